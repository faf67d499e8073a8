// Stand-in for the Vivo ad SDK's interstitial and banner callbacks (an ad service, not rebuilt).
package com.vivo.mobilead.listener;

import com.vivo.mobilead.model.VivoAdError;

public interface IAdListener {
    void onAdReady();

    void onAdShow();

    void onAdFailed(VivoAdError vivoAdError);

    void onAdClosed();

    void onAdClick();
}
