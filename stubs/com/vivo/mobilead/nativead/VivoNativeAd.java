/*
 * Stand-in for the vivo ad SDK's native ad loader (ad SDK, not had here): there is no ad server,
 * so a load answers with the next response that a test's or a run's own call put in the queue
 * (offer), else with no ad. Before VivoAdManager.init every load answers no ad. Answers come on
 * the UI thread.
 */
package com.vivo.mobilead.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.manager.VivoAdManager;

import java.util.Collections;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class VivoNativeAd {
    private static final Queue<NativeResponse> QUEUE = new ConcurrentLinkedQueue<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final NativeAdListener listener;

    public VivoNativeAd(Activity activity, NativeAdParams params, NativeAdListener listener) {
        this.listener = listener;
    }

    public static void offer(NativeResponse response) {
        QUEUE.add(response);
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!VivoAdManager.getInstance().isInit()) {
                    listener.onNoAD(new AdError(1, "广告SDK未初始化"));
                    return;
                }
                NativeResponse response = QUEUE.poll();
                if (response == null) {
                    listener.onNoAD(new AdError(2, "没有广告"));
                    return;
                }
                response.setListener(listener);
                listener.onADLoaded(Collections.singletonList(response));
            }
        });
    }
}
