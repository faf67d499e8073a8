// Stand-in for the Vivo ad SDK's rewarded video (an ad service, not rebuilt): the video is a plain dialog
// that completes after VIDEO_MILLIS on the main looper; it is its own response and activity bridge.
package com.vivo.mobilead.video;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;

public class VivoVideoAd implements VideoAdResponse, ActivityBridge {
    public static final long VIDEO_MILLIS = 15000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = this::complete;
    private final VideoAdParams params;
    private final VideoAdListener listener;
    private Dialog dialog;
    private boolean completed;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        VivoAdError error = VivoAdManager.getInstance().loadError(params.positionId);
        if (error == null) {
            listener.onAdLoad(this);
        } else {
            listener.onAdFailed(error.getErrorMsg());
        }
    }

    public ActivityBridge getActivityBridge() {
        return this;
    }

    @Override
    public void playVideoAD(Activity activity) {
        dialog = VivoAdManager.showAdDialog(activity, "Rewarded video " + params.positionId, null, this::close);
        listener.onVideoStart();
        // No video plays here, unlike the real SDK; once onPause removes this timer nothing posts
        // it again, so that ad can no longer complete.
        handler.postDelayed(completion, VIDEO_MILLIS);
    }

    private void complete() {
        completed = true;
        listener.onVideoCompletion();
    }

    private void close() {
        handler.removeCallbacks(completion);
        dialog = null;
        listener.onVideoClose(completed ? 1 : 0);
    }

    @Override
    public void onPause() {
        if (dialog != null) {
            handler.removeCallbacks(completion);
            Log.i("VivoVideoAd", "video paused");
        }
    }

    @Override
    public boolean onBackPressed() {
        if (dialog == null) {
            return false;
        }
        dialog.dismiss();
        return true;
    }
}
