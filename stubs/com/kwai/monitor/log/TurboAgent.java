package com.kwai.monitor.log;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

// Stand-in for the TurboAgent attribution SDK.
public class TurboAgent {
    private static final String TAG = "TurboAgent";
    public static final String OAID = UUID.randomUUID().toString();
    public static final List<String> events = new ArrayList<>();
    public static OAIDListener listener;
    public static TurboConfig config;

    public static void registerOAIDListener(Context context, OAIDListener oaidListener) { listener = oaidListener; }

    public static void init(TurboConfig turboConfig) {
        config = turboConfig;
        Log.d(TAG, "init " + config.appId + " " + config.appName + " " + config.appChannel);
        if (listener != null) {
            listener.OnOAIDValid(OAID);
        }
    }

    public static void onRegister() { record("onRegister"); }

    public static void onPay(double money) { record("onPay " + money); }

    public static void onOrderPayed(double money) { record("onOrderPayed " + money); }

    public static void onAppActive() { record("onAppActive"); }

    public static void onPageResume() { record("onPageResume"); }

    public static void onPagePause() { record("onPagePause"); }

    /**
     * Events are only kept in this list and logged, whereas the SDK reports them to its
     * attribution service.
     */
    private static void record(String event) {
        events.add(event);
        Log.d(TAG, event);
    }
}
