/*
 * Stand-in of the host game SDK (com.ultrasdk): its error reporting.
 */
package com.ultrasdk.error;

import android.util.Log;

public class ErrorUtils {
    private static final String TAG = "ErrorUtils";

    /**
     * Logs the exception with its stack trace.
     */
    public static void printExceptionInfo(Exception e) {
        Log.e(TAG, String.valueOf(e), e);
    }
}
