/*
 * Stand-in for the vivo ad SDK's native ad (ad SDK, not had here): with no ad server, its content
 * is whatever the test or run that queues it (VivoNativeAd.offer) fills in. Registering its views
 * reports the ad shown, and a tap on them a click.
 */
package com.vivo.ad.nativead;

import android.view.View;

import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import java.util.ArrayList;
import java.util.List;

public class NativeResponse {
    public int materialMode;
    public int adType;
    public int appStatus;
    public String title;
    public String desc;
    public String iconUrl;
    public List<String> imgUrl = new ArrayList<>();
    public int[] imgDimensions = new int[2];
    public String adMarkUrl;
    public String adMarkText;
    public String adTag;
    private NativeAdListener listener;

    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public int getMaterialMode() {
        return materialMode;
    }

    public int getAdType() {
        return adType;
    }

    public int getAPPStatus() {
        return appStatus;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<String> getImgUrl() {
        return imgUrl;
    }

    public int[] getImgDimensions() {
        return imgDimensions;
    }

    public String getAdMarkUrl() {
        return adMarkUrl;
    }

    public String getAdMarkText() {
        return adMarkText;
    }

    public String getAdTag() {
        return adTag;
    }

    public void registerView(VivoNativeAdContainer container, View button) {
        registerView(container, button, null);
    }

    /**
     * This stub ignores videoView and reports the ad shown at once; the vivo SDK plays video in it
     * and reports showing on exposure.
     */
    public void registerView(VivoNativeAdContainer container, View button, NativeVideoView videoView) {
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(NativeResponse.this);
            }
        };
        container.setOnClickListener(onClick);
        if (button != null) {
            button.setOnClickListener(onClick);
        }
        listener.onAdShow(this);
    }
}
