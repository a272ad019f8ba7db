package com.vivo.mobilead.video;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.ad.video.VideoAdListener;

/**
 * Stand-in for the vivo ad SDK, which no registry serves: a full-screen dialog stands for the
 * video, which completes after a fixed play time. No ad service is behind it.
 */
public class VivoVideoAd {
    public static final long PLAY_MILLIS = 5000;
    private final VideoAdParams adParams;
    private final VideoAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean completed;

    public VivoVideoAd(Activity activity, VideoAdParams adParams, VideoAdListener listener) {
        this.adParams = adParams;
        this.listener = listener;
    }

    public void loadAd() {
        Log.d("VivoVideoAd", "loadAd positionId=" + adParams.getPositionId());
        handler.post(() -> {
            if (TextUtils.isEmpty(adParams.getPositionId())) {
                listener.onAdFailed("video position id missing");
            } else {
                listener.onAdLoad();
                listener.onVideoCached();
            }
        });
    }

    public void showAd(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView text = new TextView(activity);
        text.setText("视频广告 " + adParams.getPositionId());
        text.setTextColor(Color.WHITE);
        Button close = new Button(activity);
        close.setText("关闭");
        layout.addView(text);
        layout.addView(close);
        dialog.setContentView(layout);

        Runnable completion = () -> {
            completed = true;
            listener.onVideoCompletion();
        };
        close.setOnClickListener((view) -> {
            handler.removeCallbacks(completion);
            dialog.dismiss();
            if (completed) {
                listener.onVideoCloseAfterComplete();
            } else {
                listener.onVideoClose(0);
            }
        });
        dialog.show();
        listener.onVideoStart();
        // Completion fires after the fixed PLAY_MILLIS because no video plays here, whereas a real
        // ad completes when its video ends; closing first cancels it, so only onVideoClose(0) is
        // reported.
        handler.postDelayed(completion, PLAY_MILLIS);
    }
}
