/*
 * Stand-in of Google's Mobile Ads SDK, which no registry reached here serves; an ad service is not
 * rebuilt. Written from its callers in the plug-in, with only the members they use.
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @Override
    public String toString() {
        return "AdError(code=" + code + ", message=" + message + ", domain=" + domain + ")";
    }
}
