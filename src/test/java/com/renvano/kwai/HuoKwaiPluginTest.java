/*
 * Checks HuoKwaiPlugin against the TurboAgent stub, which records config and events in static
 * fields; each test starts from init with app-1, Demo and channel-1 and an empty event list.
 */
package com.renvano.kwai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.kwai.monitor.log.TurboAgent;
import com.renvano.UniAppHost;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

public class HuoKwaiPluginTest extends UniAppHost {
    private final HuoKwaiPlugin plugin = attach(new HuoKwaiPlugin());

    @Before
    public void setUp() {
        plugin.init("app-1", "Demo", "channel-1");
        TurboAgent.events.clear();
    }

    @Test
    public void initSetsUpAgentAndLogsOaidOnMainThread() {
        assertEquals(Arrays.<Object>asList("app-1", "Demo", "channel-1", true), Arrays.<Object>asList(TurboAgent.config.appId,
                TurboAgent.config.appName, TurboAgent.config.appChannel, TurboAgent.config.enableDebug));
        // The stub fires the OAID listener inside init, yet only one log exists until the looper
        // runs, so the plugin is expected to post the OAID log to the main thread.
        assertEquals(1, ShadowLog.getLogsForTag("HuoKwaiPlugin").size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("OAID=" + TurboAgent.OAID, ShadowLog.getLogsForTag("HuoKwaiPlugin").get(1).msg);
    }

    @Test
    public void eventsReportedWithAmount() {
        plugin.onRegister();
        plugin.onPay(6.5);
        plugin.onOrderPayed(7.5);
        assertEquals(Arrays.asList("onRegister", "onPay 6.5", "onOrderPayed 7.5"), TurboAgent.events);
    }

    @Test
    public void lifecycleReportedInOrder() {
        plugin.onAppActive();
        plugin.onPageResume();
        plugin.onPagePause();
        assertEquals(Arrays.asList("onAppActive", "onPageResume", "onPagePause"), TurboAgent.events);
    }

    @Test
    public void getChannelGivesInitChannelToCallback() {
        plugin.getChannel(callback);
        // A null callback must be ignored, leaving exactly one answer.
        plugin.getChannel(null);
        assertEquals(Collections.<Object>singletonList("channel-1"), answers);
    }
}
