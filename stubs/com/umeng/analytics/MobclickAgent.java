package com.umeng.analytics;

import android.util.Log;

/**
 * Stand-in for Umeng's analytics SDK, which no registry here serves: it logs what it is given.
 */
public class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
        Log.d("MobclickAgent", "setPageCollectionMode " + mode);
    }
}
