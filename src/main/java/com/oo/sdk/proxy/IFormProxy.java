package com.oo.sdk.proxy;

import android.app.Activity;
import android.content.Context;

import com.oo.sdk.proxy.listener.IInitSDKListener;

/**
 * Channel set-up: once when the application starts, once when the game's activity starts.
 */
public interface IFormProxy {
    void applicationInit(Context context);

    void initSDK(Activity activity, IInitSDKListener initSDKListener);
}
