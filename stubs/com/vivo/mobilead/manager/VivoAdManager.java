// Stand-in for the Vivo ad SDK's manager (an ad service, not rebuilt): init marks ads ready for an app id;
// loads fail while there is none or when the position id is empty. Ads show as plain dialogs.
package com.vivo.mobilead.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.vivo.mobilead.model.VivoAdError;

public class VivoAdManager {
    private static final String TAG = "VivoAdManager";
    private static final VivoAdManager instance = new VivoAdManager();
    private String appId = "";

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Context context, String appId) {
        this.appId = appId == null ? "" : appId;
        Log.i(TAG, "init appId=" + appId);
    }

    /** Why a load of that position fails, or null when it succeeds. */
    public VivoAdError loadError(String positionId) {
        Log.i(TAG, "load positionId=" + positionId);
        if (appId.isEmpty()) {
            return new VivoAdError(402, "ad SDK not initialised");
        }
        if (positionId == null || positionId.isEmpty()) {
            return new VivoAdError(401, "empty position id");
        }
        return null;
    }

    /** Shows an ad as a plain dialog: tapping its text is a click (when onClick is given), dismissing it a close. */
    public static Dialog showAdDialog(Activity activity, String text, Runnable onClick, Runnable onClose) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setPadding(48, 48, 48, 48);
        if (onClick != null) {
            view.setOnClickListener(v -> onClick.run());
        }
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
        return dialog;
    }
}
