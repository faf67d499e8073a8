// Replacement for the game plugin SDK's application proxy: the game's Application calls reach the plugin.
package com.dalnora.game.plugin.sdk.proxy;

import android.content.Context;

public interface IApplicationProxy {
    void applicationAttachBaseContext(Context context, Object customParameters);

    void onApplicationCreate(Context context, Object customParameters);
}
