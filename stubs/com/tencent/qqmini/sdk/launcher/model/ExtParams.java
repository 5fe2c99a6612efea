package com.tencent.qqmini.sdk.launcher.model;

import android.os.ResultReceiver;

// Stand-in for the mini-game SDK.
public class ExtParams {
    public final ResultReceiver receiver;

    public ExtParams(ResultReceiver receiver) { this.receiver = receiver; }
}
