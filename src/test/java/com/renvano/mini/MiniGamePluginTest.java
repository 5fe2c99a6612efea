/*
 * Checks MiniGamePlugin and WXEntryActivity against the mini-game stubs, whose static fields carry
 * login state from call to call. A WeChat login is simulated by creating WXEntryActivity with
 * extras. The init, login info, shop and start calls are then checked through those fields and the
 * answers list.
 */
package com.renvano.mini;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.renvano.UniAppHost;
import com.tencent.qqmini.minigame.opensdk.OpenSdkLoginManager;
import com.tencent.qqmini.sdk.MiniSDK;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class MiniGamePluginTest extends UniAppHost {
    private final MiniGamePlugin plugin = attach(new MiniGamePlugin());

    /**
     * Only create runs, which is enough for the entry activity to store the login and call finish.
     */
    private static Activity wxLogin(String openId, String code) {
        Intent intent = new Intent().putExtra("openId", openId).putExtra("code", code);
        return Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
    }

    @Test
    public void wxEntryActivityHandsLoginOnAndFinishes() {
        Activity entry = wxLogin("wx-open-1", "c0de");
        assertEquals("wx-open-1 c0de", OpenSdkLoginManager.loginInfo.openId + " " + OpenSdkLoginManager.loginInfo.code);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void initMiniGameUsesOauthOnlyWithoutIds() {
        // Leaves a WeChat openId in the sign-in manager's static login info for the next init to
        // use.
        wxLogin("wx-open-1", "c0de");
        plugin.initMiniGame("", "", "secret", "ad-1", "platform-1", callback);
        // With both open app ids empty, init is expected to copy its arguments into Constant and
        // fill the account from the WeChat openId.
        assertEquals(Arrays.asList("", "", "secret", "ad-1", "platform-1"), Arrays.asList(Constant.qqOpenAppID,
                Constant.wxOpenAppID, Constant.wxSecret, Constant.adAppId, Constant.platformID));
        assertEquals(activity.getPackageName(), Constant.appName);
        assertNull(Constant.versionName);
        assertEquals("wx-open-1", MiniSDK.accountInfo.account);
        plugin.initMiniGame("qq-1", "", "secret", "ad-1", "platform-1", callback);
        // The sign-in init reports whether OAuth is used: true for the first call with no ids,
        // false once a QQ id is given.
        assertEquals(Arrays.<Object>asList(true, false), answers);
        assertEquals("qq-1", OpenSdkLoginManager.config.qqOpenAppId);
    }

    @Test
    public void setMiniGameLoginInfoKeepsFullLoginAndClearsPartOne() throws Exception {
        plugin.setMiniGameLoginInfo("player-1", "玩家", "签名");
        assertEquals("player-1 玩家", MiniSDK.accountInfo.account + " " + MiniSDK.accountInfo.nickName);
        assertArrayEquals("签名".getBytes("UTF-8"), MiniSDK.accountInfo.loginSig);
        // The same account with an empty nickname is expected to clear the account rather than
        // keep a partial login.
        plugin.setMiniGameLoginInfo("player-1", "", "签名");
        assertNull(MiniSDK.accountInfo.account);
    }

    @Test
    public void enterShopOpensShopForChannel() {
        plugin.enterShop("home");
        assertEquals("home", MiniSDK.shopChannel);
    }

    @Test
    public void startGamesAnswersCodeToJs() {
        plugin.initMiniGame("qq-1", "wx-1", "secret", "ad-1", "platform-1", null);
        plugin.setMiniGameLoginInfo("player-1", "Player", "sig");
        plugin.startEmbeddedMiniGameById("game-2", 3, "{}", "gdt-1", callback);
        assertEquals("3 {} gdt-1", MiniSDK.lastStart.getInt("actionTypeId") + " " + MiniSDK.lastStart.getString("extraData") + " "
                + MiniSDK.lastStart.getString("gdtAppId"));
        plugin.startMiniAppById("game-1", callback);
        // Clearing the login makes the next start report MiniSDK.NO_LOGIN instead of 0.
        plugin.setMiniGameLoginInfo("", "", null);
        plugin.startMiniAppById("game-1", callback);
        // Lets any results posted to the main looper reach the callback before answers is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.<Object>asList(0, 0, MiniSDK.NO_LOGIN), answers);
    }
}
