/*
 * Tests the native ad dialog that a type 8 request opens: the layout each material mode gets, how
 * the install button and app info row follow app status and ad type, where the ad mark comes from,
 * and that only one such dialog is open at a time. Each ad is built here and queued with
 * VivoNativeAd.offer before the request; a request with nothing queued opens no dialog.
 */
package com.welravio.hcrzzyc3.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.nativead.VivoNativeAd;

import org.cocos2dx.javascript.JsBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {
    @Before
    public void openGame() {
        VivoAdManager.getInstance().init(RuntimeEnvironment.getApplication(), "YOUR_VIVO_MEDIA_ID");
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * A file URI to a drawable in the app's own resources, so every icon, image and mark URL
     * points at a real image.
     */
    private static final String IMAGE = new File("src/main/res/drawable/bg_open_btn.png").toURI().toString();

    /**
     * Only material mode and ad type vary; the rest is the same filler, with three image URLs and
     * 1280 by 720 dimensions.
     */
    static NativeResponse ad(int materialMode, int adType) {
        NativeResponse ad = new NativeResponse();
        ad.materialMode = materialMode;
        ad.adType = adType;
        ad.title = "标题";
        ad.desc = "描述";
        ad.iconUrl = IMAGE;
        ad.imgUrl = Arrays.asList(IMAGE, IMAGE, IMAGE);
        ad.imgDimensions = new int[]{1280, 720};
        return ad;
    }

    /** The ad as the game's script asks for it: the dialog that shows it. */
    static Dialog request(NativeResponse ad) {
        // The ad is queued before the request takes it; the latest dialog is returned even when no
        // new one opened, which lets tests compare it with an earlier one.
        VivoNativeAd.offer(ad);
        JsBridge.jsToJava(8, "");
        Ui.idle(0);
        return ShadowDialog.getLatestDialog();
    }

    static void close(Dialog dialog) {
        // Every layout has a native_close view, and clicking it must dismiss the dialog.
        dialog.findViewById(R.id.native_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void eachMaterialModeOpensItsLayoutAndItsCloseEndsIt() {
        // Mode -1 shows the description text, 1 a row of several images, 2 one image inside a
        // RelativeLayout, and 3 one image with no app info row.
        for (int mode : new int[]{-1, 1, 2, 3}) {
            Dialog dialog = request(ad(mode, 2));
            assertTrue(dialog.isShowing());
            assertNotNull(Ui.find(dialog.getWindow().getDecorView(), "标题"));
            View image = dialog.findViewById(R.id.iv_image);
            if (mode == -1) {
                assertEquals("描述", ((TextView) dialog.findViewById(R.id.tv_desc)).getText().toString());
            } else if (mode == 1) {
                assertNotNull(dialog.findViewById(R.id.ll_multi_image));
            } else if (mode == 2) {
                assertTrue(image.getParent() instanceof RelativeLayout);
            } else {
                assertNull(dialog.findViewById(R.id.ll_app_info));
                assertNotNull(image);
            }
            close(dialog);
        }
    }

    @Test
    public void videoModeOpensTheVideoLayoutAndKeepsOthersOutUntilBackEndsIt() {
        Dialog video = request(ad(4, 2));
        assertTrue(video.isShowing());
        assertNotNull(video.findViewById(R.id.nvv_video));
        assertNotNull(Ui.find(video.getWindow().getDecorView(), "标题"));
        // While the video dialog shows, another request returns the same dialog, and the ad
        // offered with it stays queued.
        assertSame(video, request(ad(-1, 1)));

        video.onBackPressed();
        Ui.idle(0);
        assertFalse(video.isShowing());
        // Nothing is offered here: the dialog that opens holds the ad queued while the video
        // showed.
        JsBridge.jsToJava(8, "");
        Ui.idle(0);
        Dialog next = ShadowDialog.getLatestDialog();
        assertNotSame(video, next);
        close(next);
    }

    @Test
    public void installButtonFollowsAppStatusAndAppInfoFollowsAdType() {
        // Each pair is an app status and the install button's expected background: 0 install, 1
        // open, 5 detail.
        int[][] backgrounds = {{0, R.drawable.bg_install_btn}, {1, R.drawable.bg_open_btn}, {5, R.drawable.bg_detail_btn}};
        for (int[] background : backgrounds) {
            NativeResponse ad = ad(2, 2);
            ad.appStatus = background[0];
            Dialog dialog = request(ad);
            View button = dialog.findViewById(R.id.btn_install);
            assertEquals(background[1], shadowOf(button.getBackground()).getCreatedFromResId());
            close(dialog);
        }

        // An RPK ad hides the install button; a website ad hides the app info row but still shows
        // its title.
        Dialog rpk = request(ad(2, VAdType.AD_RPK));
        assertFalse(rpk.findViewById(R.id.btn_install).isShown());
        close(rpk);
        Dialog website = request(ad(2, VAdType.AD_WEBSITE));
        assertFalse(website.findViewById(R.id.ll_app_info).isShown());
        assertEquals("标题", ((TextView) website.findViewById(R.id.tv_title)).getText().toString());
        close(website);
    }

    @Test
    public void adMarkShowsLogoElseMarkTextElseTagElseDefault() {
        NativeResponse logo = ad(-1, 1);
        logo.adMarkUrl = IMAGE;
        Dialog dialog = request(logo);
        assertTrue(dialog.findViewById(R.id.iv_ad_mark_logo).isShown());
        assertFalse(dialog.findViewById(R.id.tv_ad_mark_text).isShown());
        close(dialog);

        // Each row is mark text, tag and the text expected: mark text wins over the tag, and with
        // neither the default label shows; without a mark URL the logo stays hidden.
        String[][] marks = {{"标记", "标签", "标记"}, {null, "标签", "标签"}, {null, null, "广告"}};
        for (String[] mark : marks) {
            NativeResponse ad = ad(-1, 1);
            ad.adMarkText = mark[0];
            ad.adTag = mark[1];
            dialog = request(ad);
            assertFalse(dialog.findViewById(R.id.iv_ad_mark_logo).isShown());
            assertEquals(mark[2], ((TextView) dialog.findViewById(R.id.tv_ad_mark_text)).getText().toString());
            close(dialog);
        }
    }

    @Test
    public void oneAdAtATimeAndNoAdClearsTheWay() {
        JsBridge.jsToJava(8, "");
        Ui.idle(0);
        // A request with nothing queued opens no dialog and, as the rest shows, leaves nothing in
        // the way of the next one.
        assertNull(ShadowDialog.getLatestDialog());

        Dialog first = request(ad(-1, 1));
        // With one ad open, the second request opens no new dialog, and its mode 3 ad is the one a
        // later bare request opens.
        assertSame(first, request(ad(3, 1)));
        close(first);
        JsBridge.jsToJava(8, "");
        Ui.idle(0);
        Dialog queued = ShadowDialog.getLatestDialog();
        assertNotNull(queued.findViewById(R.id.iv_image));
        close(queued);
    }
}
