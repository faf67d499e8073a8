// Stand-in for the Vivo ad SDK's interstitial parameters (an ad service, not rebuilt): the position id.
package com.vivo.mobilead.interstitial;

public class InterstitialAdParams {
    final String positionId;

    private InterstitialAdParams(String positionId) {
        this.positionId = positionId;
    }

    public static class Builder {
        private final String positionId;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public InterstitialAdParams build() {
            return new InterstitialAdParams(positionId);
        }
    }
}
