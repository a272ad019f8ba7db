/*
 * Account operations the game calls: privacy set-up, login with an optional listener, and exit
 * confirmation through IExitProxyListener.
 */
package com.oo.sdk.proxy;

import android.app.Activity;

import com.oo.sdk.proxy.listener.IExitProxyListener;
import com.oo.sdk.proxy.listener.ILoginProxyListener;

public interface IAccount {
    void login(Activity activity, ILoginProxyListener iLoginProxyListener);

    void exit(Activity activity, IExitProxyListener listener);

    void privacy(Activity activity);
}
