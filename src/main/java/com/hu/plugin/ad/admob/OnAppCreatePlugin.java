/*
 * Runs when the host application is created, as registered by PluginManager. It passes the
 * Application from the first argument to AdSdk.init, and any failure, such as a missing or wrongly
 * typed argument, is only reported.
 */
package com.hu.plugin.ad.admob;

import android.app.Application;
import android.util.Log;

import com.ultrasdk.error.ErrorUtils;
import com.ultrasdk.listener.IPluginListener;

public class OnAppCreatePlugin implements IPluginListener {


    @Override
    public void invokePlugin(Object... args) {
        try {
            Application context = (Application)args[0];
            Log.d(PluginManager.TAG, "call OnAppCreatePlugin");
            AdSdk.init(context);


        } catch (Exception e){
            ErrorUtils.printExceptionInfo(e);
        }
    }

}
