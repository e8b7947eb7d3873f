/*
 * Stand-in for the vivo ad SDK's reward video ad (ad SDK, not had here): a load takes a second; a
 * loaded ad shows the placeholder full screen, "plays" for a few seconds, then completes; its 关闭
 * closes it. Showing before the load has finished answers a video error. Answers come on the UI
 * thread.
 */
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoRewardVideoAd {
    /**
     * Loading always takes a fixed second in this stub, whereas a real load lasts as long as the
     * network request to the ad server.
     */
    private static final long LOAD_MILLIS = 1000;
    private static final long PLAY_MILLIS = 5000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener mediaListener;
    private boolean loaded;

    /**
     * The adParams are ignored, so no ad is requested for their position, unlike the real SDK.
     */
    public UnifiedVivoRewardVideoAd(Activity activity, AdParams adParams, UnifiedVivoRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!VivoAdManager.getInstance().isInit()) {
                    listener.onAdFailed(new VivoAdError(VivoAdError.NOT_INIT, "广告SDK未初始化"));
                    return;
                }
                loaded = true;
                listener.onAdReady();
            }
        }, LOAD_MILLIS);
    }

    public void showAd(final Activity activity) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!loaded) {
                    mediaListener.onVideoError(new VivoAdError(VivoAdError.NOT_LOADED, "视频未加载完成"));
                    return;
                }
                loaded = false;
                final Dialog dialog = new Dialog(activity, android.R.style.Theme_Material_NoActionBar_Fullscreen);
                dialog.setContentView(VivoAdManager.placeholder(activity, "激励视频", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdClick();
                    }
                }, "关闭", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.removeCallbacksAndMessages(null);
                        dialog.dismiss();
                        listener.onAdClose();
                    }
                }));
                dialog.setCancelable(false);
                dialog.show();
                listener.onAdShow();
                mediaListener.onVideoStart();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mediaListener.onVideoCompletion();
                        listener.onRewardVerify();
                    }
                }, PLAY_MILLIS);
            }
        });
    }
}
