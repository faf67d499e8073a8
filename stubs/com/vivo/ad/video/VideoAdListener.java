// Stand-in for the Vivo ad SDK's rewarded video callbacks (an ad service, not rebuilt).
package com.vivo.ad.video;

public interface VideoAdListener {
    void onAdLoad(VideoAdResponse adResponse);

    void onAdFailed(String msg);

    void onVideoStart();

    void onVideoCompletion();

    void onVideoClose(int closeType);

    void onVideoCloseAfterComplete();

    void onVideoError(String msg);

    void onNetError(String msg);

    void onFrequency();

    void onRequestLimit();
}
