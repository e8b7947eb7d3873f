/*
 * Stand-in for the vivo union SDK's exit callback (sign-in service, not had here).
 */
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitConfirm();

    void onExitCancel();
}
