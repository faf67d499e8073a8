// Stand-in for the Vivo ad SDK's loaded rewarded video (an ad service, not rebuilt).
package com.vivo.ad.video;

import android.app.Activity;

public interface VideoAdResponse {
    void playVideoAD(Activity activity);
}
