/*
 * Two-stage start-up: applicationInit from the Application, then initSDK from an activity with a
 * success callback.
 */
package com.oo.sdk.proxy;

import android.app.Activity;
import android.content.Context;

import com.oo.sdk.proxy.listener.IInitSDKListener;

public interface IFormProxy {
    void applicationInit(Context context);

    void initSDK(Activity activity, IInitSDKListener initSDKListener);
}
