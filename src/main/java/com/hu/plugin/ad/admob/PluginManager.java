/*
 * Entry point that the host SDK calls to register this plugin's hooks. It adds OnAppCreatePlugin
 * under the application-create node, which in turn starts AdMob; TAG is the log tag used across
 * the plugin.
 */
package com.hu.plugin.ad.admob;

import android.util.Log;

import com.ultrasdk.common.PluginNode;
import com.ultrasdk.common.PluginUtils;
import com.ultrasdk.listener.IPluginInitListener;

public class PluginManager implements IPluginInitListener {
    public static final String TAG = "plugin.admob";

    /**
     * 注册需要用到的插件，比如 Application 的 OnCreate 接口的插件
     */
    @Override
    public void registerPlugins(PluginUtils pluginUtils) {
        Log.d(TAG, "=>registerPlugins");

        pluginUtils.addPlugin(PluginNode.ON_APPLICATION_CREATE, new OnAppCreatePlugin());

        Log.d(TAG, "<=registerPlugins");
    }

}
