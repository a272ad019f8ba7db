/*
 * At process start, before any activity is created, hands the application context to
 * FormProxy.applicationInit.
 */
package com.game;

import android.app.Application;

import com.yd.sdk.vivo.FormProxy;

/**
 * Does the host's part at application start: the channel's account and ad SDKs.
 */
public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        new FormProxy().applicationInit(this);
    }
}
