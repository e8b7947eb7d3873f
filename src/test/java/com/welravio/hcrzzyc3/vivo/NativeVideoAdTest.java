package com.welravio.hcrzzyc3.vivo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.vivo.mobilead.manager.VivoAdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The video ad's dialog has no close image: back ends it.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeVideoAdTest {
    @Test
    public void videoModeOpensTheVideoLayoutAndKeepsOthersOut() {
        VivoAdManager.getInstance().init(RuntimeEnvironment.getApplication(), "YOUR_VIVO_MEDIA_ID");
        Robolectric.buildActivity(MainActivity.class).setup();

        Dialog video = NativeAdTest.request(NativeAdTest.ad(4, 2));
        assertTrue(video.isShowing());
        assertNotNull(video.findViewById(R.id.nvv_video));
        assertNotNull(Ui.find(video.getWindow().getDecorView(), "标题"));
        assertSame(video, NativeAdTest.request(NativeAdTest.ad(-1, 1)));

        video.onBackPressed();
        Ui.idle(0);
        assertFalse(video.isShowing());
        assertNotSame(video, NativeAdTest.request(NativeAdTest.ad(-1, 1)));
    }
}
