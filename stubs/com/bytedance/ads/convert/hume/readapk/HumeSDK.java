package com.bytedance.ads.convert.hume.readapk;

import android.content.Context;

import com.bytedance.applog.AppLog;

// Stand-in for the ad-conversion SDK: no packed APK channel here, so AppLog's.
public class HumeSDK {

    public static String getChannel(Context context) {
        return AppLog.config == null ? null : AppLog.config.channel;
    }
}
