/*
 * At application start, this reads appId from the config text returned by FUtils.getFromAssets and
 * initialises both the vivo union SDK and the vivo ad manager with it. If the text does not parse
 * or has no "appId" key, appId stays empty, and both initialisations still run with it.
 */
package com.dalnora.game.ad.plugin.vivo;

import android.content.Context;

import com.dalnora.game.plugin.sdk.AdLog;
import com.dalnora.game.plugin.sdk.FUtils;
import com.dalnora.game.plugin.sdk.proxy.IApplicationProxy;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplicationProxy implements IApplicationProxy {
    private String appId = "";

    @Override
    public void applicationAttachBaseContext(Context context, Object customParameters) {

    }

    @Override
    public void onApplicationCreate(Context context, Object customParameters) {
        String configContent = FUtils.getFromAssets(context);
        AdLog.e(configContent);
        try {
            JSONObject configJson = new JSONObject(configContent);
            if (configJson.has("appId")) {
                appId = configJson.optString("appId");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The union SDK is initialised first and the ad manager second, both with the same appId.
        VivoUnionSDK.initSdk(context, appId, false);
        VivoAdManager.getInstance().init(context, appId);
    }
}
