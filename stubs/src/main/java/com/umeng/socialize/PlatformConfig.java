// Stand-in for the Umeng share SDK (com.umeng.socialize.PlatformConfig); share SDKs get plain stand-ins. Called
// members only.
package com.umeng.socialize;

/** The app keys of the share platforms, as the app registers them. */
public class PlatformConfig {
    private static String weixinId;
    private static String weixinSecret;
    private static String qqZoneId;
    private static String qqZoneKey;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }

    public static void setQQZone(String id, String key) {
        qqZoneId = id;
        qqZoneKey = key;
    }
}
