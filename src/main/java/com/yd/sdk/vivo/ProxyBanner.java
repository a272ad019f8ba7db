/*
 * Shows a vivo banner ad in a container anchored to the bottom of the activity. initBanner must
 * run first, because it builds the ad parameters, the container and the activity reference that
 * showBanner uses. Each showBanner call destroys the previous ad, loads a new one and schedules
 * message 1 for 60 s later. The handler then hides the banner and shows it again, which repeats
 * every minute until hideBanner cancels it. onAdReady swaps the delivered view into the container.
 */
package com.yd.sdk.vivo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.oo.sdk.proxy.IBannerAd;
import com.oo.sdk.proxy.listener.IBannerProxyListener;
import com.oo.sdk.utils.LogUtils;
import com.oo.sdk.utils.PlacementIdUtil;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.lang.ref.WeakReference;

public class ProxyBanner implements IBannerAd {

    private UnifiedVivoBannerAd vivoBannerAd;
    private static final int CHECK_NETWORK = 0x11;
    private IBannerProxyListener mBannerListener;
    private WeakReference<Activity> weakReference;
    private AdParams adParams;
    private FrameLayout container;
    private View adView;

    /**
     * Runs on the main looper, so each periodic reload changes the view hierarchy on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                LogUtils.d("显示banner...");
                hideBanner();
                showBanner();
            }
            return true;
        }
    });

    /**
     * 初始化banner
     *
     * @param activity
     */
    @Override
    public void initBanner(final Activity activity) {
        weakReference = new WeakReference<Activity>(activity);

        String placementId = PlacementIdUtil.getPlacements(activity, "vivo").get("banner_id");

        AdParams.Builder builder = new AdParams.Builder(placementId);
        // This SDK refresh every 30 s is separate from the 60 s reload that showBanner schedules.
        builder.setRefreshIntervalSeconds(30);//设置刷新时间间隔(单位：秒)
        adParams = builder.build();

        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // MATCH_PARENT width, WRAP_CONTENT height and BOTTOM gravity keep the banner along the
        // bottom edge of the content area.
        containerParams.gravity = Gravity.BOTTOM;
        container = new FrameLayout(activity);
        activity.addContentView(container, containerParams);
    }

    private UnifiedVivoBannerAdListener bannerAdListener = new UnifiedVivoBannerAdListener() {

        @Override
        public void onAdShow() {
            LogUtils.d("vivo banner onAdShow");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            LogUtils.d(String.format("vivo banner onAdShowFailed: code: %1d,  msg: %2s", vivoAdError.getCode(), vivoAdError.getMsg()));
        }

        @Override
        public void onAdReady(View view) {
            LogUtils.d("vivo banner onAdReady");
            adView = view;
            if (container != null) {
                // The container is cleared first, so it holds at most one banner view.
                container.removeAllViews();
                if (view != null) {
                    container.addView(view);
                }
            }
        }

        @Override
        public void onAdClick() {
            LogUtils.d("vivo banner onAdClick");
        }

        @Override
        public void onAdClose() {
            LogUtils.d("vivo banner onAdClose");
        }

    };

    /**
     * 显示banner
     */
    @Override
    public void showBanner() {

        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
        // Needs initBanner to have run first; weakReference.get() returns null once the activity
        // has been collected.
        vivoBannerAd = new UnifiedVivoBannerAd(weakReference.get(), adParams, bannerAdListener);
        vivoBannerAd.loadAd();
        // 60秒后重新加载banner
        handler.removeMessages(1);
        // Removing any pending message before sending keeps at most one reload queued, so repeated
        // showBanner calls do not stack timers; 1 * 60 * 1000 is 60000 ms.
        handler.sendEmptyMessageDelayed(1, 1 * 60 * 1000);
    }

    /**
     * 隐藏banner
     */
    @Override
    public void hideBanner() {
        // Cancels the reload timer, so the banner stays hidden until showBanner.
        handler.removeMessages(1);
        // The ad is destroyed only when the container exists, which holds once initBanner has run.
        if (container!=null) {
            container.removeAllViews();
            if (vivoBannerAd!=null) {
                vivoBannerAd.destroy();
            }
        }
    }

    /**
     * 设置banner监听器
     */
    @Override
    public void setBannerListener(IBannerProxyListener listener) {
        this.mBannerListener = listener;
    }

    @Override
    public void setBannerContainer(ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams) {

    }

}
