/*
 * Stand-in of the host game SDK (com.ultrasdk): a plug-in package that registers its plug-ins.
 */
package com.ultrasdk.listener;

import com.ultrasdk.common.PluginUtils;

public interface IPluginInitListener {
    void registerPlugins(PluginUtils pluginUtils);
}
