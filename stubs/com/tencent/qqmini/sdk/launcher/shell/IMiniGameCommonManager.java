package com.tencent.qqmini.sdk.launcher.shell;

// Stand-in for the mini-game SDK.
public interface IMiniGameCommonManager {

    interface OauthAppIdCallback {
        void onResp(boolean isUseOauth);
    }
}
