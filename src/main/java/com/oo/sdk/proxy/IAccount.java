package com.oo.sdk.proxy;

import android.app.Activity;

import com.oo.sdk.proxy.listener.IExitProxyListener;
import com.oo.sdk.proxy.listener.ILoginProxyListener;

/**
 * The channel's account: login, exit and privacy consent.
 */
public interface IAccount {
    void login(Activity activity, ILoginProxyListener iLoginProxyListener);

    void exit(Activity activity, IExitProxyListener listener);

    void privacy(Activity activity);
}
