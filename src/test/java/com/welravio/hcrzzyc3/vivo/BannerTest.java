/*
 * Checks the banner in one run: a type 1 request adds one view at the bottom centre of the game
 * view, and a type 2 request or a tap on its close control takes it away. After either removal,
 * another type 1 request shows it again.
 */
package com.welravio.hcrzzyc3.vivo;

import static org.junit.Assert.assertEquals;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.vivo.mobilead.manager.VivoAdManager;

import org.cocos2dx.javascript.JsBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * In a JVM of its own: AdManager keeps the game view of the first game screen it sees.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    @Test
    public void bannerShowsAtTheBottomCentreAndGoesOnRemoveOrItsCloseThenShowsAgain() {
        // VivoAdManager counts as started once init gets a non-null media id, so banner loads can
        // succeed.
        VivoAdManager.getInstance().init(RuntimeEnvironment.getApplication(), "YOUR_VIVO_MEDIA_ID");
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        FrameLayout gameView = game.getGameView();

        JsBridge.jsToJava(1, "");
        Ui.idle(0);
        assertEquals(1, gameView.getChildCount());
        FrameLayout.LayoutParams at = (FrameLayout.LayoutParams) gameView.getChildAt(0).getLayoutParams();
        assertEquals(Gravity.CENTER | Gravity.BOTTOM, at.gravity);

        JsBridge.jsToJava(2, "");
        Ui.idle(0);
        assertEquals(0, gameView.getChildCount());

        JsBridge.jsToJava(1, "");
        Ui.idle(0);
        assertEquals(1, gameView.getChildCount());
        // tap runs the close control's handler and then drains the UI queue, so the count can be
        // checked with no further idle.
        Ui.tap(gameView, "关闭");
        assertEquals(0, gameView.getChildCount());

        JsBridge.jsToJava(1, "");
        Ui.idle(0);
        assertEquals(1, gameView.getChildCount());
    }
}
