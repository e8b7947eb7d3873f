/*
 * Stand-in for the vivo ad SDK's native ad request parameters (ad SDK, not had here): with no ad
 * server there is nothing to ask, so the position is taken and not used.
 */
package com.vivo.mobilead.nativead;

public class NativeAdParams {
    public static class Builder {
        public Builder(String positionId) {
        }

        public NativeAdParams build() {
            return new NativeAdParams();
        }
    }
}
