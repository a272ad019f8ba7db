/*
 * The account layer reports the outcome of an exit prompt through one of these two callbacks.
 */
package com.oo.sdk.proxy.listener;

public interface IExitProxyListener {
    void onExitCancel();

    void onExitSuccess();
}
