/*
 * Stand-in for the vivo ad SDK's native video view (ad SDK, not had here): a labelled placeholder
 * that "plays" for a few seconds, then completes.
 */
package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.callback.MediaListener;

public class NativeVideoView extends TextView {
    /**
     * The ad always completes after a fixed five seconds in this stub, whereas a real video
     * completes when its own playback ends.
     */
    private static final long PLAY_MILLIS = 5000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaListener mediaListener;

    public NativeVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("广告视频");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFF37474F);
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void start() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                mediaListener.onVideoStart();
                mediaListener.onVideoPlay();
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mediaListener.onVideoCompletion();
            }
        }, PLAY_MILLIS);
    }
}
