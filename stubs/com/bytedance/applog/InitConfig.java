package com.bytedance.applog;

// Stand-in for the AppLog analytics SDK.
public class InitConfig {
    public final String appId;
    public final String channel;
    public ILogger logger;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    /**
     * Setters here discard their argument; the real InitConfig keeps it.
     */
    public void setUriConfig(int uriConfig) { }

    public void setImeiEnable(boolean imeiEnable) { }

    public void setAutoTrackEnabled(boolean autoTrackEnabled) { }

    public void setLogEnable(boolean logEnable) { }

    public void setEnablePlay(boolean enablePlay) { }

    public void setLogger(ILogger logger) { this.logger = logger; }
}
