/*
 * Checks JuLiangPlugin against the AppLog and BDConvert stubs. Each test starts from a plugin
 * initialized with app-1 and channel-1, then checks the stubs' static event list and the captured
 * log.
 */
package com.renvano.jl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.bytedance.ads.convert.BDConvert;
import com.bytedance.applog.AppLog;
import com.renvano.UniAppHost;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

public class JuLiangPluginTest extends UniAppHost {
    private final JuLiangPlugin plugin = attach(new JuLiangPlugin());

    @Before
    public void setUp() {
        plugin.init("app-1", "channel-1");
        // events is static and survives between tests, and init may record entries of its own, so
        // the list is cleared after init.
        AppLog.events.clear();
    }

    @Test
    public void initSetsUpSdkWithLoggerAndOaidObserver() {
        assertSame(AppLog.getInstance(), BDConvert.getInstance().appLog);
        // Index 0 is the init line passed through the plugin's logger and index 1 is the OAID
        // line; the stub calls the observer at once, so both exist right after init.
        assertEquals("AppLog lpg：init appId=app-1 channel=channel-1", ShadowLog.getLogsForTag("JuLiangPlugin").get(0).msg);
        assertEquals("AppLog onOaidLoaded: oaid = " + AppLog.OAID, ShadowLog.getLogsForTag("JuLiangPlugin").get(1).msg);
    }

    @Test
    public void predefinedEventsReportTheirFields() {
        plugin.onEventRegister("wechat");
        plugin.onEventLogin("phone");
        plugin.onEventPurchase("order-1", "gems-60", "60 Gems", 6, "CNY", "wechat", true, 2);
        // The stub builds params in insertion order, so the field order in the JSON text is fixed
        // and can be compared as a string.
        assertEquals(Arrays.asList("register {\"method\":\"wechat\",\"is_success\":true}",
                "log_in {\"method\":\"phone\",\"is_success\":true}", "purchase {\"order_id\":\"order-1\",\"product_id\":\"gems-60\",\"product_name\":\"60 Gems\",\"amount\":6,"
                + "\"currency_type\":\"CNY\",\"payment_info\":\"wechat\",\"is_consumed\":true,\"extra\":2}"), AppLog.events);
    }

    @Test
    public void onEventV3SendsParamsOnlyWhenTheyAreJson() {
        plugin.onEventV3("level_up", "{\"level\": 3}");
        plugin.onEventV3("bad", "{level");
        plugin.onEventV3("empty", "");
        // The space in the input is gone after parsing; invalid or empty params are expected to
        // send the bare event name rather than fail.
        assertEquals(Arrays.asList("level_up {\"level\":3}", "bad", "empty"), AppLog.events);
    }

    @Test
    public void getChannelGivesInitChannelToCallback() {
        plugin.getChannel(callback);
        // A null callback must be ignored, so answers holds only the first call's value.
        plugin.getChannel(null);
        assertEquals(Collections.<Object>singletonList("channel-1"), answers);
    }
}
