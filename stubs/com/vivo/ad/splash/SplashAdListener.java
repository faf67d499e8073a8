// Stand-in for the Vivo ad SDK's splash callbacks (an ad service, not rebuilt).
package com.vivo.ad.splash;

import com.vivo.ad.model.AdError;

public interface SplashAdListener {
    void onNoAD(AdError adError);

    void onADPresent();

    void onADClicked();

    void onADDismissed();
}
