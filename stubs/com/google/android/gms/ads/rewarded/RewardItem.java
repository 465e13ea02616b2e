/*
 * Stand-in of Google's Mobile Ads SDK, which no registry reached here serves; an ad service is not
 * rebuilt. Written from its callers in the plug-in, with only the members they use.
 */
package com.google.android.gms.ads.rewarded;

/** The reward a played-through ad gives; the plug-in reads nothing of it. */
public class RewardItem {
}
