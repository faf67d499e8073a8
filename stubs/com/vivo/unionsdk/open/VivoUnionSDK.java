// Stand-in for the Vivo union SDK (sign-in and billing services, not rebuilt): records the app id, signs in
// on a plain dialog, logs role reports, never pays, and asks before exit.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.widget.EditText;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    private static String appId = "";
    private static VivoAccountCallback accountCallback;

    public static void initSdk(Context context, String appId, boolean debug) {
        VivoUnionSDK.appId = appId;
        Log.i(TAG, "initSdk appId=" + appId + " debug=" + debug);
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    /** Shows the sign-in dialog; the open id is derived from the app id and the typed account name. */
    public static void login(Activity activity) {
        EditText name = new EditText(activity);
        name.setHint("账号");
        new AlertDialog.Builder(activity).setTitle("vivo 账号登录").setView(name)
                .setPositiveButton("登录", (d, w) -> {
                    String account = name.getText().toString();
                    String openid = UUID.nameUUIDFromBytes((appId + "/" + account).getBytes(StandardCharsets.UTF_8)).toString();
                    accountCallback.onVivoAccountLogin(account, openid, UUID.randomUUID().toString());
                })
                .setNegativeButton("取消", (d, w) -> accountCallback.onVivoAccountLoginCancel())
                .show();
    }

    public static void reportRoleInfo(VivoRoleInfo roleInfo) {
        Log.i(TAG, "reportRoleInfo " + roleInfo);
    }

    /** Billing is not rebuilt: every order answers unpaid. */
    public static void pay(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        Log.i(TAG, "pay transNo=" + payInfo.transNo + " price=" + payInfo.productPrice);
        callback.onVivoPayResult(payInfo.transNo, false, "unpaid");
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity).setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", (d, w) -> callback.onExitConfirm())
                .setNegativeButton("取消", (d, w) -> callback.onExitCancel())
                .show();
    }
}
