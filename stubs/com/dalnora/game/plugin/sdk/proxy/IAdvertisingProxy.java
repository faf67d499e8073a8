// Replacement for the game plugin SDK's advertising proxy: the game's ad calls reach the plugin.
package com.dalnora.game.plugin.sdk.proxy;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class IAdvertisingProxy {
    public abstract void loadAd(Context context, Object extra);

    public abstract void showAd(Context context, Object extra);

    public abstract void pauseAd(Context context, Object extra);

    public abstract void destroyAd(Context context, Object extra);

    public abstract void registerBannerContainer(Context context, FrameLayout container, Object extra);

    public abstract boolean adAvailable(Context context, String siteId);
}
