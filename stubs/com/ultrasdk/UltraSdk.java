/*
 * Stand-in of the host game SDK (com.ultrasdk), which the game brings and no registry serves.
 * Only the members the plug-in calls.
 */
package com.ultrasdk;

public class UltraSdk {
    private static final UltraSdk INSTANCE = new UltraSdk();

    public static UltraSdk getInstance() {
        return INSTANCE;
    }

    /**
     * The game's custom params. This stand-in reads them from the Java system property of the same
     * name, null when unset.
     */
    public String getCustomParams(String key) {
        return System.getProperty(key);
    }
}
