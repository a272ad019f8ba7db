/*
 * Game screen that binds the proxy interfaces to FormProxy, ProxyAccount, ProxyBanner and
 * ProxyFullVideo. onCreate starts SDK set-up, and its success callback runs privacy before login
 * and initializes each ad before showing or loading it. The button then plays the preloaded video
 * with a listener that only logs. A back press asks the account layer to confirm the exit.
 */
package com.game;

import android.app.Activity;
import android.os.Bundle;

import com.oo.sdk.proxy.IAccount;
import com.oo.sdk.proxy.IBannerAd;
import com.oo.sdk.proxy.IFormProxy;
import com.oo.sdk.proxy.IFullVideoAd;
import com.oo.sdk.proxy.listener.IExitProxyListener;
import com.oo.sdk.proxy.listener.IFullVideoProxyListener;
import com.oo.sdk.utils.LogUtils;
import com.yd.sdk.vivo.FormProxy;
import com.yd.sdk.vivo.ProxyAccount;
import com.yd.sdk.vivo.ProxyBanner;
import com.yd.sdk.vivo.ProxyFullVideo;

public class MainActivity extends Activity {
    private final IFormProxy formProxy = new FormProxy();
    private final IAccount account = new ProxyAccount();
    private final IBannerAd banner = new ProxyBanner();
    private final IFullVideoAd fullVideo = new ProxyFullVideo();

    private final IFullVideoProxyListener videoListener = new IFullVideoProxyListener() {
        @Override
        public void onAdShowFailed(int code, String message) {
            LogUtils.d("game video failed: " + code + " " + message);
        }

        @Override
        public void onAdShow() {
            LogUtils.d("game video show");
        }

        @Override
        public void onAdReward() {
            LogUtils.d("game video reward");
        }

        @Override
        public void onAdClose() {
            LogUtils.d("game video close");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Everything that needs the SDK waits in this callback, so account and ad calls happen
        // only after initSDK reports success.
        formProxy.initSDK(this, () -> {
            account.privacy(this);
            account.login(this, null);
            banner.initBanner(this);
            banner.showBanner();
            fullVideo.initFullVideo(this);
            fullVideo.loadFullVideo();
        });
        findViewById(R.id.btn_video).setOnClickListener((view) -> fullVideo.showFullVideo(videoListener));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back closes the activity only through
        // onExitSuccess, and a cancel keeps it open.
        account.exit(this, new IExitProxyListener() {
            @Override
            public void onExitCancel() {
            }

            @Override
            public void onExitSuccess() {
                finish();
            }
        });
    }
}
