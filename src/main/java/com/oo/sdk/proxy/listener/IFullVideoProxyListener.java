/*
 * Receives a video's show failure with code and message, or its show, reward and close.
 */
package com.oo.sdk.proxy.listener;

public interface IFullVideoProxyListener {
    void onAdShowFailed(int code, String message);

    void onAdShow();

    void onAdReward();

    void onAdClose();
}
