// Replacement for the game plugin SDK's ad helper: holds the listener that the game hands in.
package com.dalnora.game.plugin.sdk;

public class FAdHelper {
    private static final AdManager adManager = new AdManager();

    public static AdManager getAdManager() {
        return adManager;
    }

    public static class AdManager {
        private AdListener adListener;

        public AdListener getAdListener() {
            return adListener;
        }

        public void setAdListener(AdListener adListener) {
            this.adListener = adListener;
        }
    }

    /** The game's ad events; each gets the site id, the load error its message. */
    public interface AdListener {
        void onAdLoaded(String siteId);

        void onAdLoadError(String msg);

        void onAdImpressed(String siteId);

        void onAdCliked(String siteId);

        void onAdClosed(String siteId);

        void onAdPlayCompleted(String siteId);
    }
}
