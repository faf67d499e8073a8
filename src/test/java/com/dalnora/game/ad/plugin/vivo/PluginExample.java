/*
 * Walks the plugin through a game's session under Robolectric, printing each step, the Android log
 * and every ad event instead of asserting anything. After application create, activity create and
 * sign-in, it installs a printing ad listener and a banner container. It then loads, checks,
 * shows, taps and closes each slot from the settings asset, and ends with pause, destroy and a
 * confirmed exit.
 */
package com.dalnora.game.ad.plugin.vivo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.dalnora.game.plugin.sdk.FAdHelper;
import com.dalnora.game.plugin.sdk.FUtils;
import com.dalnora.game.plugin.sdk.proxy.IAdvertisingProxy;
import com.vivo.mobilead.video.VivoVideoAd;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;

/** The game's part, under Robolectric: mvn -q test -Dtest=PluginExample (left out of the plain test run). */
@RunWith(RobolectricTestRunner.class)
public class PluginExample {
    private static void step(String text) {
        System.out.println("== " + text);
    }

    /**
     * Runs the tasks already queued on the main looper, so work the plugin or SDK posted happens
     * before the next step prints.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TAdapterProxy plugin = new TAdapterProxy();
        // Sends android.util.Log output to standard output; it is set before application create so
        // the SDK init lines appear among the steps.
        ShadowLog.stream = System.out;
        step("application create");
        plugin.applicationProxy().onApplicationCreate(activity.getApplication(), null);
        step("activity create; permissions " + Arrays.toString(plugin.activityProxy().requiredPermissions(activity)));
        plugin.activityProxy().onCreate(activity, null);
        AlertDialog signIn = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(signIn).getView()).setText("player1");
        step("sign in as player1");
        signIn.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        // A dynamic proxy stands in for the whole listener: each call prints the method name and
        // its first argument and returns null. This fits because every method is void and takes
        // one string.
        FAdHelper.getAdManager().setAdListener((FAdHelper.AdListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{FAdHelper.AdListener.class}, (proxy, method, args) -> {
                    System.out.println("   event " + method.getName() + " " + args[0]);
                    return null;
                }));
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        IAdvertisingProxy ads = plugin.advertisingProxy();
        ads.registerBannerContainer(activity, container, null);

        JSONArray slots = new JSONObject(FUtils.getFromAssets(activity)).getJSONArray("slots");
        for (int i = 0; i < slots.length(); i++) {
            String site = slots.getJSONObject(i).getString("siteId");
            // Here adType 2 means a banner, which decides where the ad's view is found and how it
            // is closed.
            boolean banner = slots.getJSONObject(i).getInt("adType") == 2;
            step("load " + site);
            ads.loadAd(activity, site);
            idle();
            step("available " + site + ": " + ads.adAvailable(activity, site));
            step("show " + site);
            ads.showAd(activity, site);
            // A banner's view is the container's first child; any other ad is found as the content
            // of the newest dialog.
            ViewGroup view = banner ? (ViewGroup) container.getChildAt(0)
                    : (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
            step("tap " + site);
            view.getChildAt(0).performClick();
            // Advances the main looper clock by one rewarded-video length, so a video can report
            // completion before it is closed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VivoVideoAd.VIDEO_MILLIS));
            step("close " + site);
            // The banner's second child is its close button; other ads close when their dialog is
            // dismissed.
            if (banner) {
                view.getChildAt(1).performClick();
            } else {
                ShadowDialog.getLatestDialog().dismiss();
            }
            idle();
        }
        step("pause");
        ads.pauseAd(activity, null);
        step("destroy; banner container holds " + container.getChildCount());
        ads.destroyAd(activity, null);
        step("exit: " + plugin.activityProxy().excuteSDKExit(activity, null));
        // The exit call leaves a confirm dialog, and pressing its positive button is what finishes
        // the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        step("activity finishing: " + activity.isFinishing());
    }
}
