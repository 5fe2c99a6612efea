package com.renvano.mini;

import com.tencent.qqmini.minigame.opensdk.wx.BaseWXEntryActivity;

// 微信回调入口，交由 QQ 小游戏 SDK 处理
public class WXEntryActivity extends BaseWXEntryActivity {
}
