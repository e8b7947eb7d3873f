/*
 * Contract for handlers taking the same type-and-params pair that jsToJava forwards.
 */
package org.cocos2dx.javascript;

public interface JsInterface {
    void call(int type, String params);
}
