package org.cocos2dx.javascript;

import android.util.Log;
import android.widget.FrameLayout;

import com.welravio.hcrzzyc3.vivo.AdManager;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Holds the game activity for the SDK code, runs the script's requests as AdManager jobs on the UI
 * thread, and hands results back to the script on the engine's thread.
 */
public class SDKWrapper implements JsInterface {
    private static final String TAG = "SDKWrapper";

    /**
     * This is created when the class loads, so getInstance never returns null. mActivity stays
     * null until init, so every other method needs init to have run first.
     */
    private static SDKWrapper mInstance = new SDKWrapper();
    private Cocos2dxActivity mActivity;

    private SDKWrapper() {
    }

    public static SDKWrapper getInstance() {
        return mInstance;
    }

    /**
     * The activity is stored before AdManager is first touched, because AdManager reads the game
     * view once, when its class loads.
     */
    public void init(Cocos2dxActivity activity) {
        mActivity = activity;
        AdManager.getInstance().initContext(activity, activity);
    }

    /**
     * This is only valid after init has stored the activity.
     */
    public FrameLayout getGameView() {
        return mActivity.getGameView();
    }

    /**
     * The type numbers are the ones the README lists for the game's script; params is not used by
     * any job.
     */
    @Override
    public void call(final int type, String params) {
        // The script may call from any thread, but each job runs on the UI thread. type is read
        // there later, which is why it is final.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The manager is looked up inside each job, on the UI thread.
                AdManager adManager = AdManager.getInstance();
                switch (type) {
                    case 1:
                        adManager.showBanner(mActivity);
                        break;
                    case 2:
                        adManager.removeBanner();
                        break;
                    case 3:
                        adManager.UnifiedFloatIcon(mActivity);
                        break;
                    case 4:
                        adManager.showUnifiedFloatIcon(mActivity);
                        break;
                    case 5:
                        adManager.hideunifiedVivoFloaticonAd();
                        break;
                    case 6:
                        adManager.loadVideoAD(mActivity);
                        break;
                    case 7:
                        adManager.showRewardVideo(mActivity);
                        break;
                    case 8:
                        adManager.showNativeAd(mActivity);
                        break;
                    // An unknown type only logs a warning. Nothing is sent back to the script, so
                    // a script waiting for a result gets none.
                    default:
                        Log.w(TAG, "call: unknown type " + type);
                        break;
                }
            }
        });
    }

    /**
     * The game's script receives the reward video's result as onRewardVideoResult(true|false).
     */
    public void isRewardVideoSuccess(final boolean success) {
        // The script has to be evaluated on the engine's thread. The result is queued there, so it
        // reaches the script only after this method returns.
        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("onRewardVideoResult(" + success + ")");
            }
        });
    }
}
