package com.tencent.qqmini.minigame.opensdk;

import android.content.Context;
import android.util.Log;

import com.tencent.qqmini.minigame.opensdk.config.OpenSdkConfig;
import com.tencent.qqmini.sdk.launcher.model.OpenSdkLoginInfo;

// Stand-in for the mini-game sign-in service.
public class OpenSdkLoginManager {
    public static OpenSdkConfig config;
    public static OpenSdkLoginInfo loginInfo;

    public static void init(OpenSdkConfig openSdkConfig) {
        config = openSdkConfig;
        Log.d("OpenSdkLoginManager", "init " + config.useOauth + " " + config.qqOpenAppId + " " + config.wxOpenAppId);
        config.callback.onResp(config.useOauth);
    }

    public static OpenSdkLoginInfo getOpenSdkLoginInfo(Context context) {
        return loginInfo == null ? new OpenSdkLoginInfo() : loginInfo;
    }
}
