/*
 * Keeps the parsed config in one shared instance. load parses the file once and returns the parser
 * so calls can be chained, and the getters read the video cool-down and one placement group from
 * it.
 */
package com.oo.sdk.config;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Scanner;

/**
 * The app's config, assets/config.json, read on the first load.
 */
public class ConfigParser {
    private static final ConfigParser instance = new ConfigParser();
    private JSONObject config;

    public static ConfigParser getInstance() {
        return instance;
    }

    /**
     * Synchronized so that concurrent first calls parse only once. A read or parse failure leaves
     * config null, so the next call tries again.
     */
    public synchronized ConfigParser load(Context context) {
        if (config == null) {
            try (InputStream in = context.getAssets().open("config.json")) {
                // The \\A delimiter matches only the start of input, so next() returns the whole
                // file as one string.
                config = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("can't read config.json", e);
            }
        }
        return this;
    }

    /**
     * Milliseconds between two full-screen videos; 0 when the config gives none or isn't loaded.
     */
    public long getVideoCoolTime() {
        return config == null ? 0 : config.optLong("video_cool_time", 0);
    }

    /**
     * Copies the group's keys into a new map, reading each value as a string. load must have run
     * first.
     */
    public Map<String, String> getPlacements(String group) {
        Map<String, String> placements = new HashMap<>();
        JSONObject ids = config.optJSONObject("placements").optJSONObject(group);
        if (ids != null) {
            for (Iterator<String> keys = ids.keys(); keys.hasNext(); ) {
                String key = keys.next();
                placements.put(key, ids.optString(key));
            }
        }
        return placements;
    }
}
