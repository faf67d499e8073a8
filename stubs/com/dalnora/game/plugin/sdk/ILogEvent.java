// Replacement for the game plugin SDK's event log: the ad event ids and keys, logged through AdLog.
package com.dalnora.game.plugin.sdk;

import android.content.Context;

public interface ILogEvent {
    String id_interstitial = "interstitial";
    String id_banner = "banner";
    String id_rewardedVideo = "rewarded_video";
    String key_ad_impression = "ad_impression";
    String key_ad_click = "ad_click";

    static void logAdEvent(Context context, String id, String key, String slotId) {
        AdLog.printMessage("event " + id + " " + key + " " + slotId);
    }
}
