package com.tencent.qqmini.minigame.opensdk.config;

import android.content.Context;

import com.tencent.qqmini.sdk.launcher.shell.IMiniGameCommonManager;

// Stand-in for the mini-game sign-in service.
public class OpenSdkConfig {
    public boolean useOauth;
    public String qqOpenAppId, wxOpenAppId;
    public IMiniGameCommonManager.OauthAppIdCallback callback;

    public static class Builder {
        private final OpenSdkConfig config = new OpenSdkConfig();

        public Builder setUseOauth(boolean useOauth) { config.useOauth = useOauth; return this; }

        public Builder setQqOpenAppId(String qqOpenAppId) { config.qqOpenAppId = qqOpenAppId; return this; }

        public Builder setWxOpenAppId(String wxOpenAppId) { config.wxOpenAppId = wxOpenAppId; return this; }

        public OpenSdkConfig build(Context context, IMiniGameCommonManager.OauthAppIdCallback callback) {
            config.callback = callback;
            return config;
        }
    }
}
