package com.kwai.monitor.payload;

import android.content.Context;

import com.kwai.monitor.log.TurboAgent;

// Stand-in for the TurboAgent attribution SDK: no packed APK channel here, so the agent's.
public class TurboHelper {

    public static String getChannel(Context context) {
        return TurboAgent.config == null ? null : TurboAgent.config.appChannel;
    }
}
