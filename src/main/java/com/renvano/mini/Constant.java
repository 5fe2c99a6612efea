/*
 * Mutable static fields shared by the whole process: initMiniGame writes the ids and secret, and
 * getAPPInfo overwrites versionName and appName, so the initial values hold only until then.
 */
package com.renvano.mini;

public class Constant {

   public static String platformID = "";
   public static String adAppId = "";
   public static String qqOpenAppID = "";
   public static String wxOpenAppID = "";
   public static String wxSecret = "";
   public static String versionName = "1.0";
   public static String appName = "游戏分享";

}
