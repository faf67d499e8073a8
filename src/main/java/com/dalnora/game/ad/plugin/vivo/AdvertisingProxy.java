/*
 * Loads and shows vivo splash, interstitial, banner and rewarded-video ads for site ids resolved
 * through FUtils.findAdSlotBySite. Each SDK callback is forwarded to the shared listener from
 * FAdHelper, and impressions and clicks are also logged through ILogEvent. loadAd dispatches on
 * the slot's ad type, while showAd only handles interstitial and rewarded video, which must
 * already be cached in fields by an earlier load; adAvailable reads those same fields. Banner
 * views are attached only to a container set earlier through registerBannerContainer. pauseAd and
 * destroyAd act on the video ActivityBridge captured when a video is shown.
 */
package com.dalnora.game.ad.plugin.vivo;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.dalnora.game.plugin.sdk.AdLog;
import com.dalnora.game.plugin.sdk.FAdHelper;
import com.dalnora.game.plugin.sdk.FSlot;
import com.dalnora.game.plugin.sdk.FUtils;
import com.dalnora.game.plugin.sdk.ILogEvent;
import com.dalnora.game.plugin.sdk.proxy.IAdvertisingProxy;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

public class AdvertisingProxy extends IAdvertisingProxy {
    /**
     * Holds the most recent video ad object. Each rewarded load replaces it, and showAd reads its
     * activity bridge.
     */
    private VivoVideoAd videoAD;
    /**
     * Holds a loaded video that has not been played yet. While it is non-null, new video loads are
     * skipped and adAvailable reports true. showAd clears it once playback starts.
     */
    private VideoAdResponse mVideoADResponse;
    /**
     * 插屏广告
     */
    private VivoInterstitialAd mVivoInterstialAd;
    /**
     * Holds the current banner, which is destroyed and replaced on each banner load.
     */
    private VivoBannerAd mVivoBanner;
    /**
     * Holds the splash ad, rebuilt on each splash load.
     */
    private VivoSplashAd vivoSplashAd;
    /**
     * Stays null until the first rewarded video is shown, and then keeps that video's bridge.
     */
    private ActivityBridge mActivityBridge;
    /**
     * videoSite and interSite hold the last site id loaded or shown. Callbacks after a load resolve
     * their slot from them and fall back to the slot captured when loading; load failures report
     * the slot being loaded.
     */
    private String videoSite = null;
    private String interSite = null;
    /**
     * Set by registerBannerContainer. While it is null, banner ads are still created, but their
     * view is never attached.
     */
    private FrameLayout bannerContainer;

    @Override
    public void loadAd(final Context context, Object extra) {
        // The extra is turned into a site id with String.valueOf, so a null extra is looked up as
        // "null". An unknown site returns without firing any listener callback.
        final FSlot slot = FUtils.findAdSlotBySite(context, String.valueOf(extra));
        if (slot == null) {
            return;
        }
        // 0: 开屏, 1: 插屏, 2: 横幅, 3: 激励视频
        switch (slot.getAdType()) {
            // Any ad type other than 0 to 3 matches no case, so nothing is loaded.
            case 0:
                loadLaunchAd(context, slot);
                break;
            case 2:
                loadBannerAd(context, slot);
                break;
            case 3:
                loadRewardedVideoAd(context, slot);
                break;
            case 1:
                loadInterstitialAd(context, slot);
                break;
        }
    }

    private void loadLaunchAd(Context context, final FSlot slot) {
        // Each loader needs an Activity. With any other context nothing is created and no callback
        // fires.
        if (context instanceof Activity) {
            vivoSplashAd = new VivoSplashAd((Activity) context, new SplashAdListener() {
                @Override
                public void onNoAD(AdError adError) {//广告获取失败回调
                    AdLog.printMessage("onNoAD：" + adError.getErrorCode() + "---" + adError.getErrorMsg() + "---" + slot.getSiteId());

                    // The load error carries only the SDK message, with no site id. The
                    // rewarded-video failure path, by contrast, prefixes the site id.
                    FAdHelper.getAdManager().getAdListener().onAdLoadError(adError.getErrorMsg());
                }

                @Override
                public void onADPresent() {//广告展示回调
                    AdLog.printMessage("onADPresent：" + slot.getSiteId());
                    FAdHelper.getAdManager().getAdListener().onAdImpressed(slot.getSiteId());
                }

                @Override
                public void onADClicked() {//广告被点击时的回调
                    AdLog.printMessage("onADClicked：" + slot.getSiteId());
                    FAdHelper.getAdManager().getAdListener().onAdCliked(slot.getSiteId());
                }

                @Override
                public void onADDismissed() {//广告消失时的回调
                    AdLog.printMessage("onADDismissed：" + slot.getSiteId());
                    FAdHelper.getAdManager().getAdListener().onAdClosed(slot.getSiteId());
                }
            }, new SplashAdParams.Builder(slot.getSlotId()).build());
        }
    }

    private void loadInterstitialAd(final Context context, final FSlot slot) {
        // Only one interstitial is held at a time. While the field is non-null, a new load for any
        // site is skipped until the current ad is closed or fails.
        if (context instanceof Activity && mVivoInterstialAd == null) {
            mVivoInterstialAd = new VivoInterstitialAd((Activity) context, new InterstitialAdParams.Builder(slot.getSlotId()).build(), new IAdListener() {
                @Override
                public void onAdReady() {
                    // interSite is set on ready, so the callbacks below report this slot unless
                    // showAd has since set interSite to another site.
                    interSite = slot.getSiteId();
                    AdLog.printMessage("onAdReady：" + interSite);

                    FAdHelper.getAdManager().getAdListener().onAdLoaded(interSite);
                }

                @Override
                public void onAdShow() {//成功展示广告
                    // The slot is resolved from interSite first. For example, after loading for
                    // site "A", a call to showAd("B") with an interstitial slot makes this
                    // impression report "B"; the captured slot is used only if the lookup fails.
                    FSlot tslot = FUtils.findAdSlotBySite(context, interSite);
                    if (tslot == null) {
                        tslot = slot;
                    }
                    AdLog.printMessage("onAdShow：" + tslot.getSiteId());

                    FAdHelper.getAdManager().getAdListener().onAdImpressed(tslot.getSiteId());
                    // The analytics event carries the slot id, while the listener above receives
                    // the site id.
                    ILogEvent.logAdEvent(context, ILogEvent.id_interstitial, ILogEvent.key_ad_impression, tslot.getSlotId());
                }

                @Override
                public void onAdFailed(VivoAdError vivoAdError) {//广告加载错误回调
                    AdLog.printMessage("onAdFailed：" + vivoAdError.getErrorCode() + "---" + vivoAdError.getErrorMsg() + "---" + slot.getSiteId());
                    FAdHelper.getAdManager().getAdListener().onAdLoadError(vivoAdError.getErrorMsg());
                    // A failed ad is dropped so that the next load can try again.
                    mVivoInterstialAd = null;
                }

                @Override
                public void onAdClosed() {
                    FSlot tslot = FUtils.findAdSlotBySite(context, interSite);
                    if (tslot == null) {
                        tslot = slot;
                    }

                    AdLog.printMessage("onAdClosed：" + tslot.getSiteId());
                    // For interstitials a close is reported as onAdPlayCompleted, not as
                    // onAdClosed.
                    FAdHelper.getAdManager().getAdListener().onAdPlayCompleted(tslot.getSiteId());
                    // Dropping the ad lets the next loadInterstitialAd build a new one.
                    if (mVivoInterstialAd != null) {
                        mVivoInterstialAd = null;
                    }
                }

                @Override
                public void onAdClick() {//广告点击回调
                    FSlot tslot = FUtils.findAdSlotBySite(context, interSite);
                    if (tslot == null) {
                        tslot = slot;
                    }
                    AdLog.printMessage("onAdClick：" + tslot.getSiteId());
                    FAdHelper.getAdManager().getAdListener().onAdCliked(tslot.getSiteId());
                    ILogEvent.logAdEvent(context, ILogEvent.id_interstitial, ILogEvent.key_ad_click, tslot.getSlotId());
                }
            });

            // 开始加载广告（调用该方法后，媒体需要等待广告回调）
            mVivoInterstialAd.load();
        }
    }

    private void loadBannerAd(Context context, final FSlot slot) {
        if (context instanceof Activity) {
            BannerAdParams.Builder builder = new BannerAdParams.Builder(slot.getSlotId());
            // The banner refreshes itself every 30 seconds.
            builder.setRefreshIntervalSeconds(30);
            // The previous banner is destroyed before it is replaced, so only the newest banner
            // stays referenced.
            if (mVivoBanner != null) {
                mVivoBanner.destroy();
            }
            mVivoBanner = new VivoBannerAd((Activity) context, builder.build(), new IAdListener() {
                @Override
                public void onAdReady() {

                    AdLog.printMessage("onAdReady：" + slot.getSiteId());
                    FAdHelper.getAdManager().getAdListener().onAdLoaded(slot.getSiteId());
                }

                @Override
                public void onAdShow() {//成功展示广告时回调
                    AdLog.printMessage("onAdShow：" + slot.getSiteId());
                    FAdHelper.getAdManager().getAdListener().onAdImpressed(slot.getSiteId());
                    ILogEvent.logAdEvent(context, ILogEvent.id_banner, ILogEvent.key_ad_impression, slot.getSlotId());
                }

                @Override
                public void onAdFailed(VivoAdError vivoAdError) {//广告加载错误回调
                    AdLog.printMessage("onAdFailed：" + vivoAdError.getErrorCode() + "---" + vivoAdError.getErrorMsg() + "---" + slot.getSiteId());
                    FAdHelper.getAdManager().getAdListener().onAdLoadError(vivoAdError.getErrorMsg());
                }

                @Override
                public void onAdClosed() {//广告被关闭的时的回调
                    AdLog.printMessage("onAdClosed：" + slot.getSiteId());
                    FAdHelper.getAdManager().getAdListener().onAdClosed(slot.getSiteId());
                }

                @Override
                public void onAdClick() {  //广告被点击时的回调
                    AdLog.printMessage("onAdClick：" + slot.getSiteId());
                    FAdHelper.getAdManager().getAdListener().onAdCliked(slot.getSiteId());
                    ILogEvent.logAdEvent(context, ILogEvent.id_banner, ILogEvent.key_ad_click, slot.getSlotId());
                }
            });

            // getAdView may return null, in which case nothing is attached. Otherwise the
            // container is emptied first, so this banner view ends up as its only child.
            View adView = mVivoBanner.getAdView();
            if (adView != null) {
                if (bannerContainer != null) {
                    if (bannerContainer.getChildCount() > 0) {
                        bannerContainer.removeAllViews();
                    }
                    bannerContainer.addView(adView);
                }
            }
        }
    }

    private void loadRewardedVideoAd(Context context, final FSlot slot) {
        if (context instanceof Activity) {
            // While a loaded video is still unplayed, a new load returns at once without any
            // listener callback. The caller therefore gets no onAdLoaded for this request.
            if (mVideoADResponse != null) {
                return;
            }

            // 创建视频广告参数类
            VideoAdParams.Builder builder = new VideoAdParams.Builder(slot.getSlotId());
            // 创建视频拉取监听实例
            VideoAdListener listener = new VideoAdListener() {

                // 广告加载成功回调（返回视频广告对象 VideoAdResponse）
                @Override
                public void onAdLoad(VideoAdResponse adResponse) {
                    // The response is kept for showAd, and videoSite is set to the loading site,
                    // so later video callbacks report it unless showAd changes it.
                    mVideoADResponse = adResponse;
                    videoSite = slot.getSiteId();
                    AdLog.printMessage("onAdLoad：" + videoSite);

                    FAdHelper.getAdManager().getAdListener().onAdLoaded(videoSite);
                }

                // 广告加载失败回调
                @Override
                public void onAdFailed(String msg) {
                    AdLog.printMessage("onAdFailed：" + "error: " + msg + "---" + slot.getSiteId());
                    // A load failure fires three things in order: a load error, then a close, then
                    // a toast. For example, site "s1" with message "x" reports the load error "s1
                    // error: x", then a close for "s1".
                    FAdHelper.getAdManager().getAdListener().onAdLoadError(slot.getSiteId() + " error: " + msg);
                    FAdHelper.getAdManager().getAdListener().onAdClosed(slot.getSiteId());
                    Toast.makeText(context, "暂时无广告,请稍后！", Toast.LENGTH_SHORT).show();
                }

                // 视频广告开始播放时回调
                @Override
                public void onVideoStart() {
                    // As with interstitials, the slot comes from videoSite first and falls back to
                    // the slot captured at load time.
                    FSlot tslot = FUtils.findAdSlotBySite(context, videoSite);
                    if (tslot == null) {
                        tslot = slot;
                    }

                    AdLog.printMessage("onVideoStart = " + tslot.getSiteId());
                    FAdHelper.getAdManager().getAdListener().onAdImpressed(tslot.getSiteId());
                    ILogEvent.logAdEvent(context, ILogEvent.id_rewardedVideo, ILogEvent.key_ad_impression, tslot.getSlotId());
                }

                // 视频播放完成回调
                @Override
                public void onVideoCompletion() {

                    FSlot tslot = FUtils.findAdSlotBySite(context, videoSite);
                    if (tslot == null) {
                        tslot = slot;
                    }
                    AdLog.printMessage("onVideoCompletion = " + tslot.getSiteId());

                    // A finished playback is reported as onAdPlayCompleted, separately from the
                    // close event that follows.
                    FAdHelper.getAdManager().getAdListener().onAdPlayCompleted(tslot.getSiteId());
                }

                // 视频广告关闭回调
                @Override
                public void onVideoClose(int closeType) {
                    FSlot tslot = FUtils.findAdSlotBySite(context, videoSite);
                    if (tslot == null) {
                        tslot = slot;
                    }

                    AdLog.printMessage("onVideoClose：" + closeType + "---" + tslot.getSiteId());
                    FAdHelper.getAdManager().getAdListener().onAdClosed(tslot.getSiteId());
                }

                //视频播放完成后点击了关闭按钮
                @Override
                public void onVideoCloseAfterComplete() {
                    AdLog.printMessage("onVideoCloseAfterComplete: 视频播放完成，点击了弹窗框的关闭按钮");
                }

                // 视频加载/播放错误回调
                @Override
                public void onVideoError(String msg) {
                    FSlot tslot = FUtils.findAdSlotBySite(context, videoSite);
                    if (tslot == null) {
                        tslot = slot;
                    }

                    AdLog.printMessage("onVideoError：" + msg + "---" + tslot.getSiteId());
                    // A playback error is reported to the listener as a close, not as a load
                    // error, and also shows a toast.
                    FAdHelper.getAdManager().getAdListener().onAdClosed(tslot.getSiteId());
                    Toast.makeText(context, "暂时无广告,请稍后！", Toast.LENGTH_SHORT).show();
                }

                // 网络错误回调
                @Override
                public void onNetError(String msg) {
                    // Network errors, request-frequency limits and request limits are only logged.
                    // The listener hears nothing about these three cases.
                    AdLog.printMessage("onNetError：" + msg);
                }

                // 请求过于频繁回调
                @Override
                public void onFrequency() {
                    AdLog.printMessage("onFrequency：频繁请求广告(一分钟内只能请求一次)！");
                }

                // 视频请求受限回调
                @Override
                public void onRequestLimit() {
                    AdLog.printMessage("onRequestLimit：限制视频请求，比如视频播放过程中禁止再次请求视频！");
                }
            };
            // Each load builds a new VivoVideoAd, replacing videoAD, and starts loading it at
            // once.
            videoAD = new VivoVideoAd((Activity) context, builder.build(), listener);
            videoAD.loadAd();
        }
    }

    public void setActivityBridge(ActivityBridge activityBridge) {
        this.mActivityBridge = activityBridge;
    }

    @Override
    public void showAd(Context context, Object extra) {
        // An unknown site is only logged. Splash and banner sites match no case below, so nothing
        // is shown for them.
        final FSlot slot = FUtils.findAdSlotBySite(context, String.valueOf(extra));
        if (slot == null) {
            AdLog.printMessage("slot 不可用....");
            return;
        }
        switch (slot.getAdType()) {
            case 1:
                // interSite is set before showing, so the impression, click and close callbacks
                // resolve to the requested site.
                interSite = String.valueOf(extra);
                // If no interstitial is held, the call does nothing and gives no feedback.
                if (mVivoInterstialAd != null) {
                    mVivoInterstialAd.showAd();
                }
                break;
            case 3:
                videoSite = String.valueOf(extra);
                if (mVideoADResponse != null) {
                    // videoAD is non-null here, because mVideoADResponse is only set by the
                    // listener of the videoAD created in loadRewardedVideoAd. Its bridge is kept
                    // for pauseAd and destroyAd.
                    setActivityBridge(videoAD.getActivityBridge());
                    // The context must be an Activity for this cast.
                    mVideoADResponse.playVideoAD((Activity) context);
                    // Clearing the response makes adAvailable false and allows the next video load
                    // to proceed.
                    mVideoADResponse = null;
                } else {
                    Toast.makeText(context, "暂时无广告,请稍后！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void pauseAd(Context context, Object extra) {
        // This only pauses the kept video bridge, and it does nothing until a video has been
        // shown.
        if (mActivityBridge != null) {
            mActivityBridge.onPause();
        }
    }

    @Override
    public void destroyAd(Context context, Object extra) {
        if (mActivityBridge != null) {
            // When the bridge's onBackPressed returns true, this method returns early and the
            // banner is left in place.
            if (mActivityBridge.onBackPressed()) {
                return;
            }
        }

        // The banner is removed and destroyed only when a container has been registered.
        if (bannerContainer != null) {
            bannerContainer.removeAllViews();

            if (mVivoBanner != null) {
                mVivoBanner.destroy();
            }
        }
    }

    @Override
    public void registerBannerContainer(Context context, FrameLayout container, Object extra) {
        this.bannerContainer = container;
    }

    @Override
    public boolean adAvailable(Context context, String siteId) {
        FSlot slot = FUtils.findAdSlotBySite(context, siteId);
        if (slot == null) {
            return false;
        }

        // Splash and banner slots match no case, so they always report false.
        switch (slot.getAdType()) {
            case 1:
                // This is true from construction onward, not only after onAdReady, until a close or
                // a failed load.
                return mVivoInterstialAd != null;
            case 3:
                // This is true only between onAdLoad and the showAd that plays the video.
                return mVideoADResponse != null;
        }
        return false;
    }
}
