/*
 * Connects a uni-app script layer to the ByteDance AppLog and conversion libraries. init builds an
 * InitConfig from the app id and channel, starts BDConvert, attaches a logger that copies library
 * messages to Logcat, then starts AppLog and logs the OAID once it arrives. The event methods pass
 * registration, login, purchase and free-form events straight to GameReportHelper or AppLog.
 * getChannel reads a channel tag through HumeSDK and returns it to script.
 */
package com.renvano.jl;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.ads.convert.BDConvert;
import com.bytedance.ads.convert.hume.readapk.HumeSDK;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.ILogger;
import com.bytedance.applog.IOaidObserver;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.game.GameReportHelper;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import org.json.JSONException;
import org.json.JSONObject;

public class JuLiangPlugin extends UniModule {
    private static final String TAG = "JuLiangPlugin";

    /**
     * uiThread = true makes the uni-app bridge run this on the main thread, as for every exposed
     * method here.
     */
    @UniJSMethod(uiThread = true)
    public void init(String appid, String channel) {

        InitConfig config = new InitConfig(appid, channel);
        config.setUriConfig(0);
        // Turns off IMEI collection, so the library uses other identifiers such as the OAID
        // observed below.
        config.setImeiEnable(false);
        config.setAutoTrackEnabled(true);
        config.setLogEnable(true);
        // This is a static AppLog setting, not part of config, so it applies to the library as a
        // whole.
        AppLog.setEncryptAndCompress(true);
        config.setEnablePlay(true);


        BDConvert.getInstance().init(mWXSDKInstance.getContext(), AppLog.getInstance());

        // The logger is placed on config before config is passed to AppLog.init, so AppLog starts
        // with it.
        config.setLogger(new ILogger() {
            @Override
            public void log(String msg, Throwable throwable) {
                Log.d(TAG, "AppLog lpg：" + msg);
                if (throwable != null) {
                    Log.d(TAG, "AppLog throwable = " + throwable);
                }
            }
        });
        AppLog.init(mWXSDKInstance.getContext(), config);
        // The OAID arrives through this callback rather than as a return value, so it is only
        // logged whenever the library delivers it.
        AppLog.setOaidObserver(new IOaidObserver() {
            @Override
            public void onOaidLoaded(Oaid oaid) {
                Log.d(TAG, "AppLog onOaidLoaded: oaid = " + oaid.id);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void onEventRegister(String method) {
        Log.d(TAG, "onEventRegister 注册上报");
        // The fixed true flag reports every registration as successful; script cannot report a
        // failed one.
        GameReportHelper.onEventRegister(method, true);
    }

    @UniJSMethod(uiThread = true)
    public void onEventLogin(String method) {
        Log.d(TAG, "onEventLogin 登录上报");
        GameReportHelper.onEventLogin(method, true);
    }

    @UniJSMethod(uiThread = true)
    public void onEventPurchase(String orderId, String productId, String productName, int amount, String currencyType, String paymentInfo, boolean isConsumed, int extra) {
        Log.d(TAG, "onEventPurchase 支付上报");
        // All eight arguments go through unchanged; amount is an int, so script must send a whole
        // number.
        GameReportHelper.onEventPurchase(orderId, productId, productName, amount, currencyType, paymentInfo, isConsumed, extra);
    }

    @UniJSMethod(uiThread = true)
    public void onEventV3(String action, String params) {
        Log.d(TAG, "onEventV3 actionKey: " + action + "  actionJson:" + params);
        // Null or empty params sends a bare event; params that are not valid JSON also fall back
        // to a bare event. For example "{\"level\":3}" is sent with a level property, and "abc" is
        // sent as onEventV3(action).
        if (!TextUtils.isEmpty(params)) {
            try {
                AppLog.onEventV3(action, new JSONObject(params));
            } catch (JSONException e) {
                AppLog.onEventV3(action);
            }
        } else {
            AppLog.onEventV3(action);
        }
    }


    @UniJSMethod(uiThread = true)
    public void getChannel(UniJSCallback callback) {
        String channel = HumeSDK.getChannel(mUniSDKInstance.getContext());
        Log.d(TAG, "头条渠道标识 getChannel：" + channel);
        // With a null callback the channel is only logged.
        if(callback != null){
            callback.invoke(channel);
        }
    }


}
