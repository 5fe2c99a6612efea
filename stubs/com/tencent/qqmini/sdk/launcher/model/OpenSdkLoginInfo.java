package com.tencent.qqmini.sdk.launcher.model;

// Stand-in for the mini-game SDK.
public class OpenSdkLoginInfo {
    public String openId;
    public String code;

    @Override
    public String toString() {
        return "OpenSdkLoginInfo{openId=" + openId + ", code=" + code + "}";
    }
}
