package com.welravio.hcrzzyc3.vivo;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * What the tests do as a player would: let the UI thread run, press dialog buttons and on-screen
 * text, and read what reached the game's script.
 */
final class Ui {
    static void idle(long millis) {
        // This runs queued main-thread work and moves the clock on by millis. With 0, only work
        // already due runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void press(AlertDialog dialog, int which) {
        // The click is followed by running whatever it posted.
        dialog.getButton(which).performClick();
        idle(0);
    }

    /** The shown view whose text is exactly this, or null. */
    static View find(View root, String text) {
        // The whole text must match and the view must be shown. The first match in depth-first
        // order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void tap(View root, String text) {
        // With no shown view holding this text, find returns null and the click throws, failing
        // the test.
        find(root, text).performClick();
        idle(0);
    }

    /** The scripts the engine has been handed so far, once its thread has run them. */
    static List<String> scripts(Cocos2dxActivity game) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // Waiting for a job queued after the scripts lets the earlier ones run first. After 5 s
        // the wait gives up and the log is read as it stands.
        game.runOnGLThread(done::countDown);
        done.await(5, TimeUnit.SECONDS);
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            // The bridge logs each evaluated script under its tag with this prefix, which is
            // stripped to leave the script.
            scripts.add(item.msg.replace("evalString: ", ""));
        }
        return scripts;
    }
}
