// Replacement for the game plugin SDK's activity proxy: the game's Activity calls reach the plugin.
package com.dalnora.game.plugin.sdk.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface IActivityProxy {
    String[] requiredPermissions(Activity activity);

    void onCreate(Activity activity, Object customParameters);

    void onStart(Activity activity, Object customParameters);

    void onResume(Activity activity, Object customParameters);

    void onPause(Activity activity, Object customParameters);

    void onStop(Activity activity, Object customParameters);

    void onRestart(Activity activity, Object customParameters);

    void onDestroy(Activity activity, Object customParameters);

    void onNewIntent(Activity activity, Intent intent, Object customParameters);

    boolean excuteSDKExit(Context context, Object extra);
}
