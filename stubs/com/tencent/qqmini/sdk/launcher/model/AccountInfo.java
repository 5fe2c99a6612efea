package com.tencent.qqmini.sdk.launcher.model;

// Stand-in for the mini-game SDK.
public class AccountInfo {
    public String account;
    public String nickName;
    public byte[] loginSig;

    public void setAccount(String account) { this.account = account; }

    public void setNickName(String nickName) { this.nickName = nickName; }

    public void setLoginSig(byte[] loginSig) { this.loginSig = loginSig; }
}
