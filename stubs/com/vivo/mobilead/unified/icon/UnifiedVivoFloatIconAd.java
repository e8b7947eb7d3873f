/*
 * Stand-in for the vivo ad SDK's float icon ad (ad SDK, not had here): once loaded, showAd puts the
 * placeholder ad on the activity's content at the given position, and its 关闭 or destroy takes it
 * off. Answers come on the UI thread.
 */
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoFloatIconAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UnifiedVivoFloatIconAdListener listener;
    private boolean loaded;
    private View view;

    /**
     * Both the activity and adParams are dropped here, so no ad is requested for their position as
     * the real SDK does; only the activity later passed to showAd is used.
     */
    public UnifiedVivoFloatIconAd(Activity activity, AdParams adParams, UnifiedVivoFloatIconAdListener listener) {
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
                loaded = true;
                listener.onAdReady();
            }
        });
    }

    public void showAd(final Activity activity, final int x, final int y) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!loaded || view != null) {
                    return;
                }
                view = VivoAdManager.placeholder(activity, "悬浮", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdClick();
                    }
                }, "关闭", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        destroy();
                        listener.onAdClose();
                    }
                });
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin = x;
                params.topMargin = y;
                ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view, params);
                listener.onAdShow();
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        loaded = false;
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
            view = null;
        }
    }
}
