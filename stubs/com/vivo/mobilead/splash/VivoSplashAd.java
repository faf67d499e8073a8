// Stand-in for the Vivo ad SDK's splash ad (an ad service, not rebuilt): loads and shows a plain dialog.
package com.vivo.mobilead.splash;

import android.app.Activity;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;

public class VivoSplashAd {
    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        VivoAdError error = VivoAdManager.getInstance().loadError(params.positionId);
        if (error != null) {
            listener.onNoAD(new AdError(error.getErrorCode(), error.getErrorMsg()));
            return;
        }
        VivoAdManager.showAdDialog(activity, "Splash ad " + params.positionId, listener::onADClicked, listener::onADDismissed);
        listener.onADPresent();
    }
}
