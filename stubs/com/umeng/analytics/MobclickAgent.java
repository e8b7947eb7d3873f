/*
 * Stand-in for Umeng's analytics agent, which can't be had here: it logs what it is given and
 * sends nothing.
 */
package com.umeng.analytics;

import android.util.Log;

public class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
        Log.i("MobclickAgent", "setPageCollectionMode: " + mode);
    }
}
