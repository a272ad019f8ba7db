/*
 * Loads the config through the shared ConfigParser on first use, then reads one placement group
 * from it.
 */
package com.oo.sdk.utils;

import android.content.Context;

import com.oo.sdk.config.ConfigParser;

import java.util.Map;

public class PlacementIdUtil {
    /**
     * The placement ids of one group of the app's config; empty for a group the config lacks.
     */
    public static Map<String, String> getPlacements(Context context, String group) {
        return ConfigParser.getInstance().load(context).getPlacements(group);
    }
}
