/*
 * Static entry point that passes a numeric request type and string parameters straight to
 * SDKWrapper's shared instance.
 */
package org.cocos2dx.javascript;

public class JsBridge {


    public static void jsToJava(int type, String params){
        SDKWrapper.getInstance().call(type, params);
    }

}
