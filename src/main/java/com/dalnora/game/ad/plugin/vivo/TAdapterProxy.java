/*
 * Supplies the plugin framework with the vivo application, activity and advertising proxies. Each
 * one is created on its first request, and the same instance is returned on every later call.
 */
package com.dalnora.game.ad.plugin.vivo;

import com.dalnora.game.plugin.sdk.proxy.AdapterProxy;
import com.dalnora.game.plugin.sdk.proxy.IActivityProxy;
import com.dalnora.game.plugin.sdk.proxy.IAdvertisingProxy;
import com.dalnora.game.plugin.sdk.proxy.IApplicationProxy;

public class TAdapterProxy implements AdapterProxy {
    private IApplicationProxy applicationProxy;
    private IActivityProxy activityProxy;
    private IAdvertisingProxy advertisingProxy;

    @Override
    public IActivityProxy activityProxy() {
        // Creating the proxy only once keeps per-instance state alive across calls, such as the
        // cached ads in AdvertisingProxy and the openid in ActivityProxy.
        if (activityProxy == null) {
            activityProxy = new ActivityProxy();
        }
        return activityProxy;
    }

    @Override
    public IAdvertisingProxy advertisingProxy() {
        if (advertisingProxy == null) {
            advertisingProxy = new AdvertisingProxy();
        }
        return advertisingProxy;
    }

    @Override
    public IApplicationProxy applicationProxy() {
        if (applicationProxy == null) {
            applicationProxy = new ApplicationProxy();
        }
        return applicationProxy;
    }
}
