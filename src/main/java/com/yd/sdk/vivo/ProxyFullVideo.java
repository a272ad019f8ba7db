/*
 * Wraps a vivo full-screen video ad and enforces a cooldown between showings. initFullVideo must
 * run first, to build the ad parameters and keep the activity. loadFullVideo creates and loads a
 * new VivoVideoAd, and the listener keeps isReady in step with load, cache, failure, completion
 * and close events. showFullVideo shows the ad only once the configured cooldown has passed since
 * init or the last close. Each close restarts the cooldown and loads the next ad.
 */
package com.yd.sdk.vivo;

import android.app.Activity;

import com.oo.sdk.config.ConfigParser;
import com.oo.sdk.proxy.IFullVideoAd;
import com.oo.sdk.proxy.listener.IFullVideoProxyListener;
import com.oo.sdk.utils.LogUtils;
import com.oo.sdk.utils.PlacementIdUtil;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

import java.lang.ref.WeakReference;
import java.util.Date;

public class ProxyFullVideo implements IFullVideoAd {
    private IFullVideoProxyListener mFullVideoProxyListener;
    private WeakReference<Activity> weakReference;

    private VivoVideoAd vivoVideoAd;
    private VideoAdParams adParams;
    /**
     * Epoch milliseconds of the last close, or of init before any video has been shown.
     */
    private long lastShowFullVideoTime = 0;

    //广告是否准备完成
    private boolean isReady = false;


    @Override
    public void initFullVideo(Activity activity) {
        // The clock starts at init, so the first video also has to wait out the full cooldown.
        lastShowFullVideoTime = new Date().getTime();

        weakReference = new WeakReference<>(activity);

        String placementId = PlacementIdUtil.getPlacements(activity, "vivo").get("video_id");

        adParams = new VideoAdParams.Builder(placementId)
                .build();
    }

    /**
     * 加载视频
     */
    @Override
    public void loadFullVideo() {
        LogUtils.d("加载全屏视频");

        // Each load replaces the previous ad object, and the listener is shared, so isReady
        // follows the latest load.
        vivoVideoAd = new VivoVideoAd(weakReference.get(), adParams, videoAdListener);
        vivoVideoAd.loadAd();
    }


    /**
     * 当前是否有可播放的视频数据
     *
     * @return
     */
    @Override
    public boolean isReady() {
        return isReady;
    }

    @Override
    public void showFullVideo(IFullVideoProxyListener listener)
    {
        // The listener is stored before the cooldown check, so even a refused call routes later
        // callbacks to it.
        mFullVideoProxyListener = listener;

        if (!isCanPlayFullScreen()) {
            LogUtils.d("全屏视频冷却中");
            return;
        }
        if (vivoVideoAd!=null) {
            //展示广告
            vivoVideoAd.showAd(weakReference.get());
        }
    }

    private com.vivo.ad.video.VideoAdListener videoAdListener = new com.vivo.ad.video.VideoAdListener() {
        @Override
        public void onAdLoad() {
            isReady = true;
        }

        @Override
        public void onAdFailed(String errorMsg) {
            isReady = false;
            LogUtils.d("onAdShowFailed： " + errorMsg);

            if (mFullVideoProxyListener != null) {
                // The SDK gives only a message here, so 0 is passed as the error code.
                mFullVideoProxyListener.onAdShowFailed(0, errorMsg);
            }
        }

        @Override
        public void onVideoStart() {
            LogUtils.d("onVideoStart");

            if (mFullVideoProxyListener != null) {
                mFullVideoProxyListener.onAdShow();
            }
        }

        @Override
        public void onVideoCompletion() {
            // Completion is what grants the reward, and isReady drops because this ad has been
            // used.
            isReady = false;
            LogUtils.d("onAdReward");

            if (mFullVideoProxyListener != null) {
                mFullVideoProxyListener.onAdReward();
            }
        }

        @Override
        public void onFrequency() {
            LogUtils.d("onFrequency");
        }

        @Override
        public void onVideoCached() {
            isReady = true;
            LogUtils.d("onVideoCached");
        }

        @Override
        public void onVideoClose(int errorCode) {
            // Both close callbacks do the same three things: notify the listener, restart the
            // cooldown, then preload the next ad.
            isReady = false;
            LogUtils.d("onAdClose");

            if (mFullVideoProxyListener != null) {
                mFullVideoProxyListener.onAdClose();
            }

            //播放完成
            setShowFullScreen();

            loadFullVideo();
        }

        @Override
        public void onVideoCloseAfterComplete() {
            LogUtils.d("onVideoCloseAfterComplete");
            isReady = false;

            if (mFullVideoProxyListener != null) {
                mFullVideoProxyListener.onAdClose();
            }

            //播放完成
            setShowFullScreen();

            loadFullVideo();
        }

        @Override
        public void onVideoError(String errorMsg) {
            isReady = false;
            LogUtils.d("onVideoError, errorMsg:" + errorMsg);
        }

        @Override
        public void onNetError(String errorMsg) {
            LogUtils.d("onNetError, errorMsg:" + errorMsg);
        }

        @Override
        public void onRequestLimit() {
            LogUtils.d("onRequestLimit");
        }

        @Override
        public void onRewardVerify() {
            LogUtils.d("onRewardVerify");
        }
    };

    public void setShowFullScreen() {
        lastShowFullVideoTime = new Date().getTime();
    }

    public boolean isCanPlayFullScreen() {
        // The difference is in milliseconds, so the configured cool time is compared as
        // milliseconds. With 30000 the check passes only after more than 30 s since the last
        // close.
        return new Date().getTime() - lastShowFullVideoTime > ConfigParser.getInstance().getVideoCoolTime();
    }
}
