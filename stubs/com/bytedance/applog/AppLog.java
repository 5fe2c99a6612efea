package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

// Stand-in for the AppLog analytics SDK.
public class AppLog {
    public static final String OAID = UUID.randomUUID().toString();
    /**
     * Events are kept in this list and logged here, whereas the SDK reports them to its analytics
     * service.
     */
    public static final List<String> events = new ArrayList<>();
    public static InitConfig config;
    private static final AppLog INSTANCE = new AppLog();

    public static AppLog getInstance() { return INSTANCE; }

    public static void setEncryptAndCompress(boolean enable) { }

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
        log("init appId=" + config.appId + " channel=" + config.channel);
    }

    public static void setOaidObserver(IOaidObserver observer) { observer.onOaidLoaded(new IOaidObserver.Oaid(OAID)); }

    public static void onEventV3(String event) { onEventV3(event, null); }

    public static void onEventV3(String event, JSONObject params) {
        String record = params == null ? event : event + " " + params;
        events.add(record);
        log("onEventV3 " + record);
    }

    private static void log(String msg) {
        if (config != null && config.logger != null) {
            config.logger.log(msg, null);
        } else {
            Log.d("AppLog", msg);
        }
    }
}
