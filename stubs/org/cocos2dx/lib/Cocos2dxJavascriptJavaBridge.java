/*
 * Stand-in for the Cocos2d-x engine's script bridge, which can't be had here: there is no script
 * engine, so the script it is handed is logged, not run.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("Cocos2dxJavascriptJavaBridge", "evalString: " + script);
    }
}
