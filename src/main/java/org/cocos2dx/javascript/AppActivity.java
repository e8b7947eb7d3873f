package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game activity on the engine's activity; once the engine has built its game view, it hands
 * itself to SDKWrapper so the SDK code can reach the game.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * super.onCreate has to run first: it builds the game view, which AdManager reads once when it
     * first loads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKWrapper.getInstance().init(this);
    }
}
