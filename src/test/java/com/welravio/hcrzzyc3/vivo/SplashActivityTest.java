/*
 * Tests the launch screen's consent and login flow: a first launch asks for agreement to two
 * linked documents, agreeing stores it and starts the analytics and ad SDKs before the login
 * dialog, declining finishes before any SDK starts, and later launches go straight to login. After
 * login the splash ad shows until it is skipped or times out, then the game screen starts. SDK
 * starts are seen only as the log lines their init writes.
 */
package com.welravio.hcrzzyc3.vivo;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Writing the flag before the activity is built is what makes this a later launch; idle(0)
     * lets any dialog posted during start show.
     */
    private SplashActivity launch(boolean agreedBefore) {
        if (agreedBefore) {
            SdCard.putBoolean(RuntimeEnvironment.getApplication(), "agreement", true);
        }
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Ui.idle(0);
        return activity;
    }

    @Test
    public void agreeStoresAgreementAndStartsSdksAndLogin() {
        SplashActivity activity = launch(false);
        AlertDialog prompt = Ui.latestAlert();
        Ui.tap(prompt.getWindow().getDecorView(), "同意");

        assertFalse(prompt.isShowing());
        assertTrue(SdCard.getBoolean(activity, "agreement"));
        // UMConfigure and VivoAdManager log on init, so these tags show each SDK was started.
        assertFalse(ShadowLog.getLogsForTag("UMConfigure").isEmpty());
        assertFalse(ShadowLog.getLogsForTag("VivoAdManager").isEmpty());
        assertEquals("登录", Ui.latestAlert().getButton(BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void declineClosesAppBeforeAnySdkStarts() {
        SplashActivity activity = launch(false);
        AlertDialog prompt = Ui.latestAlert();
        Ui.tap(prompt.getWindow().getDecorView(), "不同意");

        assertTrue(activity.isFinishing());
        assertFalse(SdCard.getBoolean(activity, "agreement"));
        // No analytics log and only the prompt ever shown mean declining starts nothing and opens
        // no login.
        assertTrue(ShadowLog.getLogsForTag("UMConfigure").isEmpty());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void eachLinkOpensItsPageAndSureClosesOnlyTheViewer() {
        launch(false);
        AlertDialog prompt = Ui.latestAlert();
        TextView message = prompt.findViewById(R.id.pri_alert_dialog_message);
        Spanned text = (Spanned) message.getText();
        String[] pages = {"用户服务协议.docx", "隐私政策.docx"};
        // One clickable span per document, in the same order as pages.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(pages.length, links.length);
        for (int i = 0; i < links.length; i++) {
            links[i].onClick(message);
            Dialog viewer = ShadowDialog.getLatestDialog();
            WebView page = viewer.findViewById(R.id.priv_web);
            assertTrue(shadowOf(page).getLastLoadedUrl().endsWith(pages[i]));

            // The viewer's sure button closes only the viewer; the prompt stays up for the next
            // link.
            viewer.findViewById(R.id.sure).performClick();
            assertFalse(viewer.isShowing());
            assertTrue(prompt.isShowing());
        }
    }

    @Test
    public void laterLaunchGoesStraightToLogin() {
        launch(true);

        // With the flag stored, the login dialog is the only dialog ever shown.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals("登录", Ui.latestAlert().getButton(BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void loginCancelAsksToLogInAgainAndBackDoesNothing() {
        SplashActivity activity = launch(true);
        AlertDialog login = Ui.latestAlert();
        // Cancelling login opens a separate dialog whose negative button exits the game; its
        // positive button brings up a new login dialog.
        Ui.press(login, BUTTON_NEGATIVE);

        AlertDialog mustLogIn = Ui.latestAlert();
        assertNotSame(login, mustLogIn);
        assertEquals("退出游戏", mustLogIn.getButton(BUTTON_NEGATIVE).getText().toString());
        Ui.press(mustLogIn, BUTTON_POSITIVE);
        assertEquals("取消", Ui.latestAlert().getButton(BUTTON_NEGATIVE).getText().toString());
        assertNotSame(mustLogIn, Ui.latestAlert());

        // Back is consumed while login is pending and does not finish the activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void loginShowsSplashAdWhoseSkipOpensTheGame() {
        SplashActivity activity = launch(true);
        Ui.press(Ui.latestAlert(), BUTTON_POSITIVE);
        // While the ad shows, the splash layout holds exactly one child, the ad's view.
        ViewGroup splash = activity.findViewById(R.id.splash_layout);
        assertEquals(1, splash.getChildCount());

        // Skipping removes the ad, starts the game screen and finishes the splash screen.
        Ui.tap(splash, "跳过");
        assertEquals(0, splash.getChildCount());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void splashAdTimeOverOpensTheGame() {
        SplashActivity activity = launch(true);
        Ui.press(Ui.latestAlert(), BUTTON_POSITIVE);
        // Five seconds of UI time outlasts the splash ad, which then ends as a skip would.
        Ui.idle(5000);

        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.splash_layout)).getChildCount());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
