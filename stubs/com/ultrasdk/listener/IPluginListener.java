/*
 * Stand-in of the host game SDK (com.ultrasdk): a plug-in that the host runs at one of its nodes.
 */
package com.ultrasdk.listener;

public interface IPluginListener {
    void invokePlugin(Object... args);
}
