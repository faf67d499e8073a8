// Stand-in for the Vivo ad SDK's interstitial ad (an ad service, not rebuilt): load, then show a plain dialog.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;

public class VivoInterstitialAd {
    private final Activity activity;
    private final InterstitialAdParams params;
    private final IAdListener listener;
    private boolean ready;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void load() {
        VivoAdError error = VivoAdManager.getInstance().loadError(params.positionId);
        ready = error == null;
        if (ready) {
            listener.onAdReady();
        } else {
            listener.onAdFailed(error);
        }
    }

    public void showAd() {
        if (!ready) {
            Log.w("VivoInterstitialAd", "showAd before the ad is ready");
            return;
        }
        ready = false;
        VivoAdManager.showAdDialog(activity, "Interstitial ad " + params.positionId, listener::onAdClick, listener::onAdClosed);
        listener.onAdShow();
    }
}
