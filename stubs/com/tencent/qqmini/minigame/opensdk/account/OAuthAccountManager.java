package com.tencent.qqmini.minigame.opensdk.account;

import com.tencent.qqmini.sdk.launcher.model.AccountInfo;
import com.tencent.qqmini.sdk.launcher.model.OpenSdkLoginInfo;

import java.nio.charset.StandardCharsets;

// Stand-in for the mini-game sign-in service.
public class OAuthAccountManager {

    public static AccountInfo formatAccountInfo(OpenSdkLoginInfo info) {
        AccountInfo accountInfo = new AccountInfo();
        accountInfo.setAccount(info.openId);
        accountInfo.setLoginSig(info.code == null ? null : info.code.getBytes(StandardCharsets.UTF_8));
        return accountInfo;
    }
}
