package com.tencent.qqmini.minigame.opensdk.wx;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.qqmini.minigame.opensdk.OpenSdkLoginManager;
import com.tencent.qqmini.sdk.launcher.model.OpenSdkLoginInfo;

// Stand-in for the mini-game sign-in service.
public class BaseWXEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OpenSdkLoginInfo info = new OpenSdkLoginInfo();
        // Login comes from intent extras here, not a WeChat SDK response.
        info.openId = getIntent().getStringExtra("openId");
        info.code = getIntent().getStringExtra("code");
        Log.d("BaseWXEntryActivity", "WeChat response " + info);
        OpenSdkLoginManager.loginInfo = info;
        finish();
    }
}
