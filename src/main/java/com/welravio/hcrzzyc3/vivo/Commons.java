/*
 * Holds the vivo ad slot and app identifier strings that AdManager passes to the SDK parameter
 * builders, along with media, app, splash and statistics keys.
 */
package com.welravio.hcrzzyc3.vivo;

public class Commons {
    /**
     * vivo广告id的值,需要换成自己的
     */
    public final static String BANNERAD = "YOUR_BANNER_AD_ID";//广告ID
    public final static String MediaID = "YOUR_MEDIA_ID";//媒体ID
    public final static String APP_ID = "YOUR_APP_ID";//应用ID
    public final static String INTER = "YOUR_NATIVE_AD_ID";//原生信息流ID
    public final static String VIDEO = "YOUR_REWARD_VIDEO_AD_ID";//激励视频ID
    public final static String ICON = "YOUR_FLOAT_ICON_AD_ID";//悬浮
    public final static String SPLASH = "YOUR_SPLASH_AD_ID";//开屏

    public static final String UMKEY = "YOUR_UMENG_KEY";//友盟统计ID
}
