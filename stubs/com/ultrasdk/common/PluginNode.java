/*
 * Stand-in of the host game SDK (com.ultrasdk): the points where the host runs plug-ins.
 */
package com.ultrasdk.common;

public enum PluginNode {
    ON_APPLICATION_CREATE
}
