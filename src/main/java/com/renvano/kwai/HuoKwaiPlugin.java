/*
 * Connects script to the Kuaishou TurboAgent library. init registers an OAID listener and then
 * starts TurboAgent with the app id, name and channel in debug mode. The other methods pass
 * registration, order, payment, activation and page lifecycle events to TurboAgent without
 * processing them. getChannel reads a channel tag through TurboHelper and returns it to script.
 */
package com.renvano.kwai;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.kwai.monitor.log.OAIDListener;
import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;
import com.kwai.monitor.payload.TurboHelper;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

public class HuoKwaiPlugin extends UniModule {
    private static final String TAG = "HuoKwaiPlugin";

    @UniJSMethod(uiThread = true)
    public void init(String appId, String appName, String appChannel) {
        // The listener is registered before TurboAgent.init runs. It posts onto the main looper,
        // so the OAID is logged on the main thread whatever thread delivers it.
        TurboAgent.registerOAIDListener(mUniSDKInstance.getContext(), new OAIDListener() {
            @Override
            public void OnOAIDValid(final String oaid) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Log.e(TAG, "OAID=" + oaid);
                    }
                });
            }
        });
        Log.e(TAG, "appid=" + appId + " appname= " + appName + "  appchannel=" + appChannel);
        // Debug mode is always enabled here; no argument from script turns it off.
        TurboAgent.init(TurboConfig.TurboConfigBuilder.create(mUniSDKInstance.getContext())
                .setAppId(appId)
                .setAppName(appName)
                .setAppChannel(appChannel)
                .setEnableDebug(true)
                .build());
    }

    @UniJSMethod(uiThread = true)
    public void onRegister() {
        // 注册事件
        TurboAgent.onRegister();
    }

    /**
     * The amount goes through as a double with no rounding or checks. This call and onOrderPayed
     * are separate events, so script sends both when an order is placed and then paid.
     */
    @UniJSMethod(uiThread = true)
    public void onPay(double money) {
        // 下单事件
        TurboAgent.onPay(money);
    }

    @UniJSMethod(uiThread = true)
    public void onOrderPayed(double money) {
        // 支付成功回传
        TurboAgent.onOrderPayed(money);
    }

    @UniJSMethod(uiThread = true)
    public void getChannel(UniJSCallback callback) {
        String channel = TurboHelper.getChannel(mUniSDKInstance.getContext());
        Log.e(TAG, "快手获取渠道标识 getChannel=" + channel);
        // With a null callback the channel is only logged.
        if (callback != null) {
            callback.invoke(channel);
        }
    }


    @UniJSMethod(uiThread = true)
    public void onAppActive() {
        TurboAgent.onAppActive();
    }

    /**
     * Resume and pause keep no state in this class; matching the calls to page changes is up to
     * the caller.
     */
    @UniJSMethod(uiThread = true)
    public void onPageResume() {
        TurboAgent.onPageResume();
    }

    @UniJSMethod(uiThread = true)
    public void onPagePause() {
        TurboAgent.onPagePause();
    }
}
