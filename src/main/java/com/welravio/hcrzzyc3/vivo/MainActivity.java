/*
 * Hosts the game activity. On creation it asks AdManager to load a video ad. It sends the back key
 * to the vivo union SDK's exit dialog and ends the process only when the player confirms.
 */
package com.welravio.hcrzzyc3.vivo;

import android.os.Bundle;
import android.view.KeyEvent;

import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.cocos2dx.javascript.AppActivity;

public class MainActivity extends AppActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so the ad load gets an activity the base class has
        // already set up.
        AdManager.getInstance().loadVideoAD(this);
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first back press is handled, so neither its release nor holding the key opens
        // the exit dialog again.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            VivoUnionSDK.exit(MainActivity.this , new VivoExitCallback(){
                @Override
                public void onExitConfirm() {
                    System.exit(0);
                }
                @Override
                public void onExitCancel() {

                }
            });
            // Returning true consumes the press, so the base activity never handles back itself.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
