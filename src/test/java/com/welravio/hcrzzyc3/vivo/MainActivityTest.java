/*
 * Drives the game screen as the player and the game's script would: the back key and its exit
 * dialog, float icon requests made from another thread, and the reward video's outcomes, each read
 * back as the scripts the engine was handed. Every test starts from a fresh game screen opened
 * after VivoAdManager was given a non-null media id, which is what lets loads succeed.
 */
package com.welravio.hcrzzyc3.vivo;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.manager.VivoAdManager;

import org.cocos2dx.javascript.JsBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity game;

    @Before
    public void openGame() {
        // The splash screen starts the ad SDK before it opens the game.
        VivoAdManager.getInstance().init(RuntimeEnvironment.getApplication(), "YOUR_VIVO_MEDIA_ID");
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void backOpensExitDialogWhoseCancelKeepsTheGameAndConfirmEndsTheProcess() {
        // The down event alone is expected to be consumed and open the dialog; the up event must
        // not open a second one, as the count of one shows.
        assertTrue(game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AlertDialog exit = Ui.latestAlert();
        Ui.press(exit, BUTTON_NEGATIVE);
        assertFalse(exit.isShowing());
        assertFalse(game.isFinishing());

        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        SecurityManager before = System.getSecurityManager();
        // checkExit turns System.exit(0) into a SecurityException carrying the status, so the test
        // survives to check it; checkPermission is emptied so installing and later restoring this
        // manager is not itself refused.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission permission) {
            }
        });
        try {
            Ui.press(Ui.latestAlert(), BUTTON_POSITIVE);
            fail("confirm did not end the process");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Restoring the earlier manager keeps the exit block out of later tests.
            System.setSecurityManager(before);
        }
    }

    @Test
    public void scriptRunsFloatIconJobsOnTheUiThread() throws InterruptedException {
        FrameLayout content = game.findViewById(android.R.id.content);
        for (int type : new int[]{3, 4}) {
            // Each request comes from a thread other than the UI thread and is joined first, so
            // the job runs only if it was posted to the UI thread; idle(0) then runs it.
            Thread engine = new Thread(() -> JsBridge.jsToJava(type, ""));
            engine.start();
            engine.join();
            Ui.idle(0);
        }
        View icon = Ui.find(content, "广告 · 悬浮");
        FrameLayout.LayoutParams at = (FrameLayout.LayoutParams) ((View) icon.getParent()).getLayoutParams();
        // The icon's wrapper is expected at left margin 680 and top margin 0.
        assertEquals(680, at.leftMargin);
        assertEquals(0, at.topMargin);

        JsBridge.jsToJava(5, "");
        Ui.idle(0);
        assertNull(Ui.find(content, "广告 · 悬浮"));
    }

    @Test
    public void rewardVideoWatchedToTheEndGivesTrueThenFalseOnClose() throws InterruptedException {
        // One second of UI time lets the game screen's preload finish before the show request.
        Ui.idle(1000);
        JsBridge.jsToJava(7, "");
        Ui.idle(0);
        View video = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Ui.scripts(game).isEmpty());

        // Five seconds lets the video play to its end, which reports true; closing it afterwards
        // reports false as well.
        Ui.idle(5000);
        assertEquals(Collections.singletonList("onRewardVideoResult(true)"), Ui.scripts(game));
        Ui.tap(video, "关闭");
        assertEquals(Arrays.asList("onRewardVideoResult(true)", "onRewardVideoResult(false)"), Ui.scripts(game));
    }

    @Test
    public void rewardVideoErrorOrNotLoadedGivesFalseAndToast() throws InterruptedException {
        JsBridge.jsToJava(7, "");
        Ui.idle(0);
        assertEquals("视频广告异常~", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("onRewardVideoResult(false)"), Ui.scripts(game));

        // This request comes with no idle, yet its own toast and a second false are already there.
        JsBridge.jsToJava(7, "");
        assertEquals("视频还没有准备好", ShadowToast.getTextOfLatestToast());
        assertEquals(2, Ui.scripts(game).size());
        // After a second of UI time the video is loaded, so the third request opens its dialog and
        // reports nothing yet.
        Ui.idle(1000);
        JsBridge.jsToJava(7, "");
        Ui.idle(0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, Ui.scripts(game).size());
    }

    @Test
    public void rewardVideoLoadFailureGivesFalseAndTheNextTapLoadsAgain() throws InterruptedException {
        // The ad SDK is not started, so the game screen's preload fails.
        VivoAdManager.getInstance().init(RuntimeEnvironment.getApplication(), null);
        // The failed preload's false reaches the script within a second of UI time.
        Ui.idle(1000);
        assertEquals(Collections.singletonList("onRewardVideoResult(false)"), Ui.scripts(game));

        VivoAdManager.getInstance().init(RuntimeEnvironment.getApplication(), "YOUR_VIVO_MEDIA_ID");
        // Once the SDK is started again, a show request starts a new load, so the next one a
        // second later opens the video.
        JsBridge.jsToJava(7, "");
        Ui.idle(1000);
        JsBridge.jsToJava(7, "");
        Ui.idle(0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
