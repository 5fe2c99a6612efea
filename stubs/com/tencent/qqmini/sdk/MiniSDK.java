package com.tencent.qqmini.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.qqmini.sdk.launcher.model.AccountInfo;
import com.tencent.qqmini.sdk.launcher.model.ExtParams;
import com.tencent.qqmini.sdk.launcher.model.OpenSdkLoginInfo;

// Stand-in for the mini-game SDK.
public class MiniSDK {
    private static final String TAG = "MiniSDK";
    public static final int NO_LOGIN = 2;
    public static AccountInfo accountInfo;
    public static OpenSdkLoginInfo loginInfo;
    public static String shopChannel;
    public static Bundle lastStart;

    public interface InitCallback { void onInitComplete(boolean success); }

    public static void init(Context context, InitCallback callback) { callback.onInitComplete(true); }

    public static void setLoginInfo(Context context, AccountInfo account, OpenSdkLoginInfo info) {
        accountInfo = account;
        loginInfo = info;
        Log.d(TAG, "setLoginInfo " + account.account + " " + info);
    }

    public static void enterShop(Activity activity, String channel, boolean b) {
        shopChannel = channel;
        Log.d(TAG, "enterShop channel=" + channel);
    }

    public static void startMiniAppById(Activity activity, String appId, ExtParams extParams) {
        Bundle data = new Bundle();
        data.putString("appId", appId);
        start(data, extParams.receiver);
    }

    public static void startEmbeddedMiniGameById(Activity activity, String appId, int actionTypeId, String extraData, String gdtAppId, ResultReceiver receiver) {
        Bundle data = new Bundle();
        data.putString("appId", appId);
        data.putInt("actionTypeId", actionTypeId);
        data.putString("extraData", extraData);
        data.putString("gdtAppId", gdtAppId);
        start(data, receiver);
    }

    /**
     * Nothing is launched: the receiver gets 0 when an account is set and NO_LOGIN otherwise,
     * whereas the SDK starts the mini app.
     */
    private static void start(Bundle data, ResultReceiver receiver) {
        lastStart = data;
        int code = accountInfo == null || TextUtils.isEmpty(accountInfo.account) ? NO_LOGIN : 0;
        Log.d(TAG, "start " + data + " code=" + code);
        receiver.send(code, data);
    }
}
