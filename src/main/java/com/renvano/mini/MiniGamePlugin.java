/*
 * Connects script to the Tencent QQ mini-game SDK. initMiniGame copies package info and the given
 * ids into Constant, starts MiniSDK, then sets up OpenSdkLoginManager in OAuth mode when both open
 * app ids are empty, or with the given ids otherwise. The OauthAppIdCallback reports the chosen
 * mode back to script. setMiniGameLoginInfo gives MiniSDK either a real account or empty login
 * objects. enterShop, startMiniAppById and startEmbeddedMiniGameById open SDK screens, and the two
 * start methods return result codes through main-thread ResultReceivers. Each call casts the
 * uni-app context to Activity, so the module must run in an Activity context or the cast throws.
 */
package com.renvano.mini;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.qqmini.minigame.opensdk.OpenSdkLoginManager;
import com.tencent.qqmini.minigame.opensdk.account.OAuthAccountManager;
import com.tencent.qqmini.minigame.opensdk.config.OpenSdkConfig;
import com.tencent.qqmini.sdk.MiniSDK;
import com.tencent.qqmini.sdk.launcher.model.AccountInfo;
import com.tencent.qqmini.sdk.launcher.model.ExtParams;
import com.tencent.qqmini.sdk.launcher.model.OpenSdkLoginInfo;
import com.tencent.qqmini.sdk.launcher.shell.IMiniGameCommonManager;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import java.nio.charset.StandardCharsets;

public class MiniGamePlugin extends UniModule {
    private final String TAG = "MiniGamePlugin";

    @UniJSMethod(uiThread = true)
    public void initMiniGame(String qqOpenAppID, String wxOpenAppID, String wxSecret, String adAppId, String platformID, final UniJSCallback callback) {
        // Declared final so the anonymous OAuth callback below can capture it.
        final Activity mActivity = ((Activity) mUniSDKInstance.getContext());
        // Runs before the ids are stored and replaces the default versionName and appName in
        // Constant.
        getAPPInfo(mActivity);
        Constant.platformID = platformID;
        Constant.adAppId = adAppId;
        Constant.qqOpenAppID = qqOpenAppID;
        Constant.wxOpenAppID = wxOpenAppID;
        Constant.wxSecret = wxSecret;
        Log.e(TAG, "mActivity=" + mActivity);
        // SDK 初始化
        MiniSDK.init(mActivity, new MiniSDK.InitCallback() {
            @Override
            public void onInitComplete(boolean success) {
                Log.e(TAG, "MiniSDK onInitComplete=" + success);
            }
        });
        // OAuth is used only when both ids are null or empty. If only one is given, for example
        // qqOpenAppID "" with a WeChat id, the else branch runs and passes the empty QQ id along.
        if (TextUtils.isEmpty(qqOpenAppID) && TextUtils.isEmpty(wxOpenAppID)) {
            //开启传oauth
            OpenSdkConfig openSdkConfig = new OpenSdkConfig.Builder().setUseOauth(true).build(mActivity, new IMiniGameCommonManager.OauthAppIdCallback() {
                @Override
                public void onResp(boolean isUseOauth) {
                    // Script receives only the isUseOauth flag, not the login data read below.
                    if (callback != null) {
                        callback.invoke(isUseOauth);
                    }
                    Log.e(TAG, "OpenSdkLoginManager UseOauth  OauthAppIdCallback== setUseOauth true");
                    // The login info is read, turned into an AccountInfo and given to MiniSDK on
                    // every response, whatever the flag's value.
                    OpenSdkLoginInfo openSdkLoginInfo = OpenSdkLoginManager.getOpenSdkLoginInfo(mActivity);
                    Log.e(TAG, "OpenSdkLoginManager UseOauth  OpenSdkLoginInfo=" + openSdkLoginInfo);
                    AccountInfo accountInfo = OAuthAccountManager.formatAccountInfo(openSdkLoginInfo);
                    MiniSDK.setLoginInfo(mActivity, accountInfo, openSdkLoginInfo);
                }
            });
            OpenSdkLoginManager.init(openSdkConfig);
        } else {
            // This branch sets no login info; in this class that comes from setMiniGameLoginInfo.
            OpenSdkConfig openSdkConfig = new OpenSdkConfig.Builder()
                    //关闭传oauth
                    .setUseOauth(false)
                    .setQqOpenAppId(qqOpenAppID)
                    .setWxOpenAppId(wxOpenAppID)
                    .build(mActivity, new IMiniGameCommonManager.OauthAppIdCallback() {
                        @Override
                        public void onResp(boolean isUseOauth) {
                            if (callback != null) {
                                callback.invoke(isUseOauth);
                            }
                            Log.e(TAG, "OpenSdkLoginManager OauthAppIdCallback= setUseOauth false");
                        }
                    });
            // SDK 初始化
            OpenSdkLoginManager.init(openSdkConfig);
        }
    }

    /**
     * Reads the host app's own package. If the lookup fails, the stack trace is printed and
     * Constant keeps its earlier values.
     */
    private void getAPPInfo(Activity mActivity) {
        PackageManager pm = mActivity.getPackageManager();
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo(mActivity.getPackageName(), 0);
            Constant.versionName = pi.versionName;
            int versionCode;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = (int) pi.getLongVersionCode();
            } else {
                versionCode = pi.versionCode;
            }
            // The label comes from PackageManager, so it reflects the app's resources and current
            // locale rather than a fixed string.
            Constant.appName = pm.getApplicationLabel(pi.applicationInfo).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }


    @UniJSMethod(uiThread = true)
    public void setMiniGameLoginInfo(String account, String nickName, String loginSig) {
        Activity mActivity = ((Activity) mUniSDKInstance.getContext());
        AccountInfo accountInfo = new AccountInfo();
        accountInfo.setAccount(account);
        accountInfo.setNickName(nickName);
        // Encodes the signature as UTF-8 bytes; a null loginSig stays null instead of causing a
        // NullPointerException.
        accountInfo.setLoginSig(loginSig == null ? null : loginSig.getBytes(StandardCharsets.UTF_8));
        // The signature is masked as "***" in the log, or left blank when empty.
        Log.e(TAG, "setQQGameLoginInfo account=" + account + "nickName=" + nickName + "loginSig=" + (TextUtils.isEmpty(loginSig) ? "" : "***"));
        // If any of the three fields is null or empty, MiniSDK receives fresh empty AccountInfo
        // and OpenSdkLoginInfo objects. For example account "1001" with nickName "" takes this
        // path, and the built accountInfo is discarded.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(nickName) || TextUtils.isEmpty(loginSig)) {
            MiniSDK.setLoginInfo(mActivity, new AccountInfo(), new OpenSdkLoginInfo());
        } else {
            // The script-supplied account is paired with the login info held by
            // OpenSdkLoginManager.
            OpenSdkLoginInfo openSdkLoginInfo = OpenSdkLoginManager.getOpenSdkLoginInfo(mActivity);
            MiniSDK.setLoginInfo(mActivity, accountInfo, openSdkLoginInfo);
        }
    }

    /**
     * 打开小游戏商城
     *
     * @param channel 来源
     */
    @UniJSMethod(uiThread = true)
    public void enterShop(String channel) {
        Activity mActivity = ((Activity) mUniSDKInstance.getContext());
        Log.e(TAG, "openQQGame channel=" + channel);
        MiniSDK.enterShop(
                mActivity,
                channel,
                true);
    }


    /**
     * 开始游戏
     *
     * @param miniAppId 游戏id
     */
    @UniJSMethod(uiThread = true)
    public void startMiniAppById(String miniAppId, final UniJSCallback callback) {
        // The ResultReceiver's Handler uses the main looper, so onReceiveResult and the script
        // callback run on the main thread. Only resultCode reaches script; the Bundle is only
        // logged.
        MiniSDK.startMiniAppById(
                ((Activity) mUniSDKInstance.getContext()),
                miniAppId,
                new ExtParams(new ResultReceiver(new Handler(Looper.getMainLooper())) {
                    @Override
                    protected void onReceiveResult(int resultCode, Bundle resultData) {
                        super.onReceiveResult(resultCode, resultData);
                        Log.e(TAG, "startMiniAppById onReceiveResult= resultCode" + resultCode + "   resultData=" + resultData);
                        if (callback != null) {
                            callback.invoke(resultCode);
                        }
                    }
                }));
    }


    /**
     * 开始游戏
     */
    @UniJSMethod(uiThread = true)
    public void startEmbeddedMiniGameById(String miniAppId, int actionTypeId, String extraData, String gdtAppId, final UniJSCallback callback) {
        // The same result pattern as startMiniAppById, but the receiver is passed directly instead
        // of inside ExtParams. actionTypeId, extraData and gdtAppId go through unchanged.
        MiniSDK.startEmbeddedMiniGameById(
                ((Activity) mUniSDKInstance.getContext()),
                miniAppId,
                actionTypeId,
                extraData,
                gdtAppId,
                new ResultReceiver(new Handler(Looper.getMainLooper())) {
                    @Override
                    protected void onReceiveResult(int resultCode, Bundle resultData) {
                        super.onReceiveResult(resultCode, resultData);
                        Log.e(TAG, "startEmbeddedMiniGameById onReceiveResult= resultCode" + resultCode + "   resultData=" + resultData);
                        if (callback != null) {
                            callback.invoke(resultCode);
                        }
                    }
                });
    }

}
