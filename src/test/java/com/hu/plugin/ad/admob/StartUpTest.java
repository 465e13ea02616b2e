package com.hu.plugin.ad.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.os.Process;

import com.ultrasdk.common.PluginNode;
import com.ultrasdk.common.PluginUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    /**
     * Robolectric's Application for this test; in the main-process test its process list is left
     * unset.
     */
    private final Application application = RuntimeEnvironment.getApplication();
    private final PluginUtils pluginUtils = new PluginUtils();

    @Before
    public void registerPlugins() {
        new PluginManager().registerPlugins(pluginUtils);
    }

    @Test
    public void applicationCreateInitializesMobileAdsInMainProcess() {
        pluginUtils.invokePlugin(PluginNode.ON_APPLICATION_CREATE, application);

        assertTrue(mobileAdsInitialized());
    }

    @Test
    public void secondaryProcessSkipsInitialization() {
        // Giving the current pid a process name with a :remote suffix makes this process look like
        // a secondary one of the same package.
        ActivityManager.RunningAppProcessInfo remote = new ActivityManager.RunningAppProcessInfo(
                application.getPackageName() + ":remote", Process.myPid(), null);
        shadowOf(application.getSystemService(ActivityManager.class)).setProcesses(List.of(remote));

        pluginUtils.invokePlugin(PluginNode.ON_APPLICATION_CREATE, application);

        assertFalse(mobileAdsInitialized());
    }

    @Test
    public void missingOrNonApplicationArgumentIsLoggedNotThrown() {
        // One call passes no argument and one a String; each is expected to be caught and logged
        // once, so ErrorUtils holds two entries.
        pluginUtils.invokePlugin(PluginNode.ON_APPLICATION_CREATE);
        pluginUtils.invokePlugin(PluginNode.ON_APPLICATION_CREATE, "not an Application");

        assertFalse(mobileAdsInitialized());
        assertEquals(2, ShadowLog.getLogsForTag("ErrorUtils").size());
    }

    private static boolean mobileAdsInitialized() {
        return !ShadowLog.getLogsForTag("MobileAds").isEmpty();
    }
}
