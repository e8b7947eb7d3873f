/*
 * Stand-in for the vivo union SDK's account callback (sign-in service, not had here).
 */
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
    void onVivoAccountLogin(String vivoid, String nickname, String authtoken);

    void onVivoAccountLogout(int code);

    void onVivoAccountLoginCancel();
}
