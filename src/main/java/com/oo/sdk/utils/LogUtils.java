/*
 * Sends debug messages under one fixed tag, which tests filter on.
 */
package com.oo.sdk.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "OOSDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
