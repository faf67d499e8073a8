// Replacement for the game plugin SDK's log helper: writes through android.util.Log.
package com.dalnora.game.plugin.sdk;

import android.util.Log;

public class AdLog {
    private static final String TAG = "AdLog";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void printMessage(String msg) {
        Log.i(TAG, msg);
    }
}
