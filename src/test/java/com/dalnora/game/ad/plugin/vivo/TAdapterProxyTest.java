/*
 * Tests the plugin against the stubbed game and Vivo SDKs, each test on a fresh activity under
 * Robolectric. Every listener call is recorded as its method name plus first argument, and expect
 * checks the exact ordered list since the last check. Captured log lines show what the SDKs were
 * asked. Tests drive ads by loading and showing them, tapping or dismissing the dialogs they open,
 * and idling or advancing the main looper so posted callbacks run before the next check.
 */
package com.dalnora.game.ad.plugin.vivo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.dalnora.game.plugin.sdk.FAdHelper;
import com.dalnora.game.plugin.sdk.proxy.IAdvertisingProxy;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.video.VivoVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class TAdapterProxyTest {
    /**
     * Toast text the plugin shows when a rewarded video is asked for with none ready, as after a
     * failed load.
     */
    private static final String NO_AD = "暂时无广告,请稍后！";
    /**
     * Filled by the listener proxy with "method firstArg" strings in call order, and emptied by
     * expect.
     */
    private final List<String> events = new ArrayList<>();
    private final TAdapterProxy plugin = new TAdapterProxy();
    private Activity activity;
    private IAdvertisingProxy ads;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The listener is installed before application create so setup reports are caught; the
        // helper is static, so each test replaces the previous listener.
        FAdHelper.getAdManager().setAdListener((FAdHelper.AdListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{FAdHelper.AdListener.class}, (proxy, method, args) -> events.add(method.getName() + " " + args[0])));
        // Application create calls init with the settings' app id, as the logged line checked
        // below shows, so each test starts with loads able to succeed.
        plugin.applicationProxy().onApplicationCreate(activity, null);
        ads = plugin.advertisingProxy();
    }

    /**
     * Compares the exact ordered events since the last call and then clears them, so each expect
     * covers only what the preceding steps caused; an empty expect() asserts that nothing was
     * reported.
     */
    private void expect(String... expected) {
        assertEquals(Arrays.asList(expected), events);
        events.clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String logs() {
        return ShadowLog.getLogs().stream().map(log -> log.msg).collect(Collectors.joining("\n"));
    }

    /**
     * Clicks the first child of the newest dialog's content, which in the stubbed dialogs is the
     * ad's text view and counts as a click.
     */
    private static void tapLatestDialog() {
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0).performClick();
    }

    /**
     * Idles after dismissing so close callbacks posted by the dismissal run before the next
     * expect.
     */
    private static void dismissLatestDialog() {
        ShadowDialog.getLatestDialog().dismiss();
        idle();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    @Test
    public void eachProxyIsMadeOnceAndReused() {
        TAdapterProxy fresh = new TAdapterProxy();
        assertTrue(fresh.activityProxy() instanceof ActivityProxy);
        assertSame(fresh.activityProxy(), fresh.activityProxy());
        assertSame(fresh.advertisingProxy(), fresh.advertisingProxy());
        assertSame(fresh.applicationProxy(), fresh.applicationProxy());
    }

    @Test
    public void applicationCreateInitialisesBothSdksWithTheSettingsAppId() {
        assertTrue(logs().contains("initSdk appId=105000001"));
        assertTrue(logs().contains("init appId=105000001"));
    }

    @Test
    public void activityCreateStartsSignInAndNamesThePermissions() {
        plugin.activityProxy().onCreate(activity, null);
        // onCreate opens the sign-in prompt, and the permissions must come back in exactly this
        // order.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                plugin.activityProxy().requiredPermissions(activity));
    }

    @Test
    public void signingInReportsTheRole() {
        plugin.activityProxy().onCreate(activity, null);
        AlertDialog signIn = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(signIn).getView()).setText("player1");
        press(signIn, AlertDialog.BUTTON_POSITIVE);
        assertTrue(logs().contains("Vivo账户 登录成功"));
        assertTrue(logs().contains("reportRoleInfo 角色ID/角色等级/角色名称/区服ID/区服名称"));
    }

    @Test
    public void exitFinishesTheActivityOnlyWhenConfirmed() {
        // The first call is answered with the negative button, which must leave the activity
        // running; only the second, confirmed with the positive button, finishes it.
        assertTrue(plugin.activityProxy().excuteSDKExit(activity, null));
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        plugin.activityProxy().excuteSDKExit(activity, null);
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void splashShowsAndReportsPresentClickAndDismiss() {
        // A splash shows on load without any showAd call, so its first event is an impression
        // rather than onAdLoaded.
        ads.loadAd(activity, "splash");
        expect("onAdImpressed splash");
        tapLatestDialog();
        expect("onAdCliked splash");
        dismissLatestDialog();
        expect("onAdClosed splash");
    }

    @Test
    public void interstitialLoadsShowsAndCanLoadAgainAfterClose() {
        ads.loadAd(activity, "interstitial");
        expect("onAdLoaded interstitial");
        assertTrue(ads.adAvailable(activity, "interstitial"));
        ads.showAd(activity, "interstitial");
        expect("onAdImpressed interstitial");
        assertTrue(logs().contains("event interstitial ad_impression pos_inter_001"));
        tapLatestDialog();
        expect("onAdCliked interstitial");
        assertTrue(logs().contains("event interstitial ad_click pos_inter_001"));
        dismissLatestDialog();
        // Closing an interstitial is reported as onAdPlayCompleted, not onAdClosed, and nothing is
        // available again until the next load.
        expect("onAdPlayCompleted interstitial");
        assertFalse(ads.adAvailable(activity, "interstitial"));
        ads.loadAd(activity, "interstitial");
        expect("onAdLoaded interstitial");
    }

    @Test
    public void bannerGoesIntoTheContainerUntilDestroyed() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        ads.registerBannerContainer(activity, container, null);
        ads.loadAd(activity, "banner");
        idle();
        expect("onAdLoaded banner", "onAdImpressed banner");
        ViewGroup banner = (ViewGroup) container.getChildAt(0);
        banner.getChildAt(0).performClick();
        expect("onAdCliked banner");
        banner.getChildAt(1).performClick();
        expect("onAdClosed banner");
        // Loading after a close must leave one banner in the container, not two; destroyAd then
        // empties it.
        ads.loadAd(activity, "banner");
        assertEquals(1, container.getChildCount());
        ads.destroyAd(activity, null);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void rewardedVideoPlaysToItsEndOnce() {
        ads.loadAd(activity, "video");
        expect("onAdLoaded video");
        assertTrue(ads.adAvailable(activity, "video"));
        ads.showAd(activity, "video");
        expect("onAdImpressed video");
        // A shown video stops counting as available, so a second showAd after it closes gets the
        // no-ad toast.
        assertFalse(ads.adAvailable(activity, "video"));
        // Advancing by one video length lets the stub's completion fire, which is reported as
        // onAdPlayCompleted before the close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VivoVideoAd.VIDEO_MILLIS));
        expect("onAdPlayCompleted video");
        dismissLatestDialog();
        expect("onAdClosed video");
        ads.showAd(activity, "video");
        assertEquals(NO_AD, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void waitingAdsBlockNewLoadsAndOtherContextsLoadNothing() {
        ads.loadAd(activity.getApplication(), "interstitial");
        expect();
        // Each site is loaded twice, and a loaded ad still waiting to be shown blocks the second
        // load, so only one onAdLoaded per site is expected; the earlier load with the Application
        // reported nothing.
        for (String site : new String[]{"interstitial", "video", "interstitial", "video"}) {
            ads.loadAd(activity, site);
        }
        expect("onAdLoaded interstitial", "onAdLoaded video");
    }

    @Test
    public void pauseAndDestroyReachThePlayingVideoAndSpareTheBanner() {
        FrameLayout container = new FrameLayout(activity);
        ads.registerBannerContainer(activity, container, null);
        ads.loadAd(activity, "banner");
        ads.loadAd(activity, "video");
        ads.showAd(activity, "video");
        events.clear();
        // After pause, idling past the whole video length must report nothing, because the
        // completion no longer fires.
        ads.pauseAd(activity, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VivoVideoAd.VIDEO_MILLIS));
        expect();
        ads.destroyAd(activity, null);
        idle();
        // destroyAd closes the playing video's dialog but keeps the banner that was loaded into
        // the container.
        expect("onAdClosed video");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void unknownSiteLoadsAndShowsNothing() {
        ads.loadAd(activity, "nope");
        ads.showAd(activity, "nope");
        expect();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(ads.adAvailable(activity, "nope"));
    }

    @Test
    public void failedLoadsReachTheListener() {
        // An empty app id makes every stubbed load fail with the not-initialised message.
        VivoAdManager.getInstance().init(activity, "");
        for (String site : new String[]{"splash", "interstitial", "banner"}) {
            ads.loadAd(activity, site);
        }
        // Splash, interstitial and banner failures pass only the SDK's message, with no site id.
        expect("onAdLoadError ad SDK not initialised", "onAdLoadError ad SDK not initialised", "onAdLoadError ad SDK not initialised");
        assertFalse(ads.adAvailable(activity, "interstitial"));
        VivoAdManager.getInstance().init(activity, "105000001");
        ads.loadAd(activity, "interstitial");
        expect("onAdLoaded interstitial");
        VivoAdManager.getInstance().init(activity, "");
        ads.loadAd(activity, "video");
        // A video failure is reported differently: its message is prefixed with "video error: ",
        // it is followed by onAdClosed, and the no-ad toast is shown.
        expect("onAdLoadError video error: ad SDK not initialised", "onAdClosed video");
        assertEquals(NO_AD, ShadowToast.getTextOfLatestToast());
    }
}
