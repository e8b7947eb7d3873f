/*
 * Stand-in for the vivo ad SDK's splash ad (ad SDK, not had here): the placeholder ad, whose 跳过
 * skips it; left alone it times over after a few seconds. Answers come on the UI thread.
 */
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoSplashAd {
    /**
     * The splash always times over after a fixed five seconds here, not after the length the real
     * ad server sets.
     */
    private static final long SHOW_MILLIS = 5000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final UnifiedVivoSplashAdListener listener;

    /**
     * The adParams are ignored, so setSplashOrientation and setFetchTimeout have no effect in this
     * stub, as they do in the real SDK.
     */
    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams adParams) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!VivoAdManager.getInstance().isInit()) {
                    listener.onAdFailed(new VivoAdError(VivoAdError.NOT_INIT, "广告SDK未初始化"));
                    return;
                }
                listener.onAdReady(VivoAdManager.placeholder(activity, "开屏", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdClick();
                    }
                }, "跳过", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        destroy();
                        listener.onAdSkip();
                    }
                }));
                listener.onAdShow();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAdTimeOver();
                    }
                }, SHOW_MILLIS);
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
