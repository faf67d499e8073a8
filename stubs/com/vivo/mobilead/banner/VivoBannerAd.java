// Stand-in for the Vivo ad SDK's banner ad (an ad service, not rebuilt): loads on construction; its view
// is a plain text to tap and a close button; it reports a show once attached to a window.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;

public class VivoBannerAd {
    private final LinearLayout adView;
    private boolean live;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        // The refresh interval is only logged; this stub never reloads the banner, while the real
        // SDK refreshes it at that interval.
        Log.i("VivoBannerAd", params.positionId + " refresh " + params.refreshIntervalSeconds + "s");
        TextView ad = new TextView(activity);
        ad.setText("Banner ad " + params.positionId);
        ad.setOnClickListener(v -> {
            if (live) {
                listener.onAdClick();
            }
        });
        Button close = new Button(activity);
        close.setText("关闭");
        close.setOnClickListener(v -> {
            if (live) {
                destroy();
                listener.onAdClosed();
            }
        });
        adView = new LinearLayout(activity);
        adView.addView(ad);
        adView.addView(close);
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (live) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        VivoAdError error = VivoAdManager.getInstance().loadError(params.positionId);
        live = error == null;
        if (live) {
            listener.onAdReady();
        } else {
            listener.onAdFailed(error);
        }
    }

    public View getAdView() {
        return adView;
    }

    public void destroy() {
        live = false;
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
