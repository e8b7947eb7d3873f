/*
 * Callback pair that PrivateService fires when the player accepts or declines.
 */
package com.welravio.hcrzzyc3.vivo;

public interface TermsofServiceListener {

    void onAgree();

    void onCancel();
}
