/*
 * Each method only writes a debug line under the EventReporter tag. report logs the event id, and
 * reportWithParams adds the code and the params' toString.
 */
package com.qq.e.comm.plugin.report;

import android.util.Log;

/**
 * Reports events. No report server exists for this app, so events go to the log.
 */
public class EventReporter {
    private static final String TAG = "EventReporter";

    public static void report(int eventId, Object context) {
        Log.d(TAG, "event " + eventId);
    }

    public static void reportWithParams(int eventId, Object context, int code, ReportParams params) {
        Log.d(TAG, "event " + eventId + " code " + code + " " + params);
    }
}
