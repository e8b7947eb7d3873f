/*
 * Stand-in for the vivo ad SDK, which can't be had here: there is no ad server. init marks the
 * SDK started; before it every load fails. The ads fill with the plain placeholder built here, a
 * view labelled as an ad whose body and own control answer the user's callbacks.
 */
package com.vivo.mobilead.manager;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();
    private String mediaId;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String mediaId) {
        this.mediaId = mediaId;
        Log.i("VivoAdManager", "init: mediaId=" + mediaId);
    }

    public boolean isInit() {
        return mediaId != null;
    }

    /**
     * The ad's body (a tap is a click on the ad) beside its own control (skip or close).
     */
    public static View placeholder(Context context, String label, View.OnClickListener onAdClick,
                                   String control, View.OnClickListener onControl) {
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        TextView body = new TextView(context);
        body.setText("广告 · " + label);
        body.setTextColor(Color.BLACK);
        body.setBackgroundColor(0xFFFFE082);
        body.setPadding(32, 24, 32, 24);
        body.setOnClickListener(onAdClick);
        TextView button = new TextView(context);
        button.setText(control);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(0xFF424242);
        button.setPadding(32, 24, 32, 24);
        button.setOnClickListener(onControl);
        layout.addView(body);
        layout.addView(button);
        return layout;
    }
}
