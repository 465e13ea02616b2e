/*
 * Stand-in of the host game SDK (com.ultrasdk): the host's plug-in registry.
 */
package com.ultrasdk.common;

import com.ultrasdk.listener.IPluginListener;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class PluginUtils {
    private final Map<PluginNode, List<IPluginListener>> plugins = new EnumMap<>(PluginNode.class);

    public void addPlugin(PluginNode node, IPluginListener plugin) {
        plugins.computeIfAbsent(node, n -> new ArrayList<>()).add(plugin);
    }

    /**
     * Runs every plug-in added under the node, in the order they were added.
     */
    public void invokePlugin(PluginNode node, Object... args) {
        for (IPluginListener plugin : plugins.getOrDefault(node, List.of())) {
            plugin.invokePlugin(args);
        }
    }
}
