// Stand-in for the Vivo ad SDK's banner parameters (an ad service, not rebuilt): position id and refresh.
package com.vivo.mobilead.banner;

public class BannerAdParams {
    final String positionId;
    final int refreshIntervalSeconds;

    private BannerAdParams(Builder builder) {
        this.positionId = builder.positionId;
        this.refreshIntervalSeconds = builder.refreshIntervalSeconds;
    }

    public static class Builder {
        private final String positionId;
        private int refreshIntervalSeconds;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public Builder setRefreshIntervalSeconds(int refreshIntervalSeconds) {
            this.refreshIntervalSeconds = refreshIntervalSeconds;
            return this;
        }

        public BannerAdParams build() {
            return new BannerAdParams(this);
        }
    }
}
