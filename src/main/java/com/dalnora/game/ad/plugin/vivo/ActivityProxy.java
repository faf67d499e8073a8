/*
 * Connects the host activity to the vivo union SDK for account login, role reporting, payment and
 * exit. onCreate parses the config text from FUtils.getFromAssets into appId, appKey and cpId,
 * registers this object as the account callback and starts login. A successful login stores the
 * openid and sends a role report. Exit hands control to the SDK and finishes the activity only
 * when the SDK reports confirmation. The other lifecycle hooks do nothing.
 */
package com.dalnora.game.ad.plugin.vivo;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalnora.game.plugin.sdk.AdLog;
import com.dalnora.game.plugin.sdk.FUtils;
import com.dalnora.game.plugin.sdk.proxy.IActivityProxy;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityProxy implements IActivityProxy, VivoAccountCallback {
    /**
     * These keep their empty defaults unless onCreate finds the matching key in the config JSON.
     */
    private String appId = "";
    private String appKey = "";
    private String cpId = "";
    /**
     * Filled by onVivoAccountLogin from the openid the SDK reports, and empty until a login
     * succeeds.
     */
    private String mOpenId = "";
    private int mPayType = 0;

    @Override
    public String[] requiredPermissions(Activity activity) {
        return new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    @Override
    public void onCreate(Activity activity, Object customParameters) {
        // If the text is not valid JSON the exception is only printed and the fields keep their
        // current values, but callback registration and login below still run.
        String configContent = FUtils.getFromAssets(activity);
        AdLog.e(configContent);
        try {
            JSONObject configJson = new JSONObject(configContent);
            // The has() check means a missing key leaves the field as it is, rather than
            // overwriting it with the empty string that optString returns for absent keys.
            if (configJson.has("appId")) {
                appId = configJson.optString("appId");
            }
            if (configJson.has("appKey")) {
                appKey = configJson.optString("appKey");
            }
            if (configJson.has("cpId")) {
                cpId = configJson.optString("cpId");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The callback is registered before login starts, so the login result is delivered to
        // onVivoAccountLogin on this instance.
        VivoUnionSDK.registerAccountCallback(activity, this);
        VivoUnionSDK.login(activity);
    }

    @Override
    public void onStart(Activity activity, Object customParameters) {

    }

    @Override
    public void onResume(Activity activity, Object customParameters) {

    }

    @Override
    public void onPause(Activity activity, Object customParameters) {

    }

    @Override
    public void onStop(Activity activity, Object customParameters) {

    }

    @Override
    public void onRestart(Activity activity, Object customParameters) {

    }

    @Override
    public void onDestroy(Activity activity, Object customParameters) {

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent, Object customParameters) {

    }

    @Override
    public void onVivoAccountLogin(String name, String openid, String authToken) {
        AdLog.printMessage("Vivo账户 登录成功");
        // Only the openid is kept; the name and authToken are not stored.
        mOpenId = openid;
        //角色统计上报
        VivoRoleInfo roleInfo = new VivoRoleInfo("角色ID", "角色等级", "角色名称", "区服ID", "区服名称");
        // A role report is sent after each successful login, with the fixed values built just
        // above.
        VivoUnionSDK.reportRoleInfo(roleInfo);
    }

    @Override
    public void onVivoAccountLoginCancel() {

    }

    @Override
    public void onVivoAccountLogout(int i) {

    }

    /**
     * Only appId comes from this object's state. The payment result is written to the log
     * according to the success flag and is not passed on to any caller.
     */
    private void vivoPay(Activity activity) {
        VivoPayInfo.Builder builder = new VivoPayInfo.Builder();
        //以下参数请修改为cp服务器下单接口返回的真实数值
        builder.setProductName("")//商品名称
                .setProductDes("")//商品描述
                .setProductPrice("")//商品价格
                .setVivoSignature("")//vivo交易签名
                .setAppId(appId)//appId
                .setTransNo("")//订单号
                .setUid(""); // cp 的登录账号
        VivoUnionSDK.pay(activity, builder.build(), new VivoPayCallback() {
            @Override
            public void onVivoPayResult(String transactNo, boolean success, String msg) {
                if (success) {
                    AdLog.printMessage("vivo 支付成功");
                } else {
                    AdLog.printMessage("vivo 支付失败");
                }
            }
        });
    }

    @Override
    public boolean excuteSDKExit(Context context, Object extra) {
        // The context must be an Activity, because it is cast here and again when exit is
        // confirmed. Any other context throws ClassCastException.
        VivoUnionSDK.exit((Activity) context, new VivoExitCallback() {
            @Override
            public void onExitCancel() {

            }

            @Override
            public void onExitConfirm() {
                AdLog.printMessage("Vivo 退出游戏");
                ((Activity) context).finish();
            }
        });
        // Returns true at once, before either exit callback has run. The activity is finished
        // later in onExitConfirm, and a cancel leaves it running.
        return true;
    }
}
