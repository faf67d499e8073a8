// Stand-in for the Vivo ad SDK's video activity bridge (an ad service, not rebuilt).
package com.vivo.ad.video;

public interface ActivityBridge {
    /** Pauses a playing video. */
    void onPause();

    /** Closes a playing video and returns true; false when none plays. */
    boolean onBackPressed();
}
