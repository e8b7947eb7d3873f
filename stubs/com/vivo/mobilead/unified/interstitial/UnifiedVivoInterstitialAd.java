/*
 * Stand-in for the vivo ad SDK's interstitial ad (ad SDK, not had here): the game only declares a
 * field of this type.
 */
package com.vivo.mobilead.unified.interstitial;

public class UnifiedVivoInterstitialAd {
}
