// Replacement for the game plugin SDK's entry point into a plugin: hands out its three proxies.
package com.dalnora.game.plugin.sdk.proxy;

public interface AdapterProxy {
    IActivityProxy activityProxy();

    IAdvertisingProxy advertisingProxy();

    IApplicationProxy applicationProxy();
}
