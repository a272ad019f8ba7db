package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the vivo union (account) SDK, which no registry serves: it keeps and logs what it
 * is given, and asks before exit in a plain dialog. No sign-in service is behind it.
 */
public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    private static String appId;
    private static boolean privacyAgreed;

    public static void initSdk(Context context, String appId, boolean debug, VivoConfigInfo configInfo) {
        VivoUnionSDK.appId = appId;
        Log.d(TAG, "initSdk appId=" + appId + " debug=" + debug + " passPrivacy=" + configInfo.isPassPrivacy());
    }

    /**
     * Only logs, so no sign-in screen appears and no account result comes back, unlike the real
     * union SDK's login.
     */
    public static void login(Activity activity) {
        Log.d(TAG, "login appId=" + appId + " privacyAgreed=" + privacyAgreed);
    }

    public static void onPrivacyAgreed(Activity activity) {
        privacyAgreed = true;
        Log.d(TAG, "privacy agreed");
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("要离开游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .show();
    }
}
