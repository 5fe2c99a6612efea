package com.bytedance.ads.convert;

import android.content.Context;
import android.util.Log;

import com.bytedance.applog.AppLog;

// Stand-in for the ad-conversion SDK.
public class BDConvert {
    private static final BDConvert INSTANCE = new BDConvert();
    public AppLog appLog;

    public static BDConvert getInstance() { return INSTANCE; }

    public void init(Context context, AppLog appLog) {
        this.appLog = appLog;
        Log.d("BDConvert", "init " + context);
    }
}
