package com.oo.sdk.config;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The app's config, assets/config.json, read once on the first load.
 */
public class ConfigParser {
    private static final String CONFIG_FILE = "config.json";
    private static final ConfigParser instance = new ConfigParser();
    private JSONObject config = new JSONObject();
    private boolean loaded;

    public static ConfigParser getInstance() {
        return instance;
    }

    public synchronized ConfigParser load(Context context) {
        if (!loaded) {
            try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                config = new JSONObject(out.toString("UTF-8"));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("can't read " + CONFIG_FILE, e);
            }
            loaded = true;
        }
        return this;
    }

    /**
     * Milliseconds between two full-screen videos; 0 when the config gives none.
     */
    public long getVideoCoolTime() {
        return config.optLong("video_cool_time", 0);
    }

    public Map<String, String> getPlacements(String group) {
        Map<String, String> placements = new HashMap<>();
        JSONObject groups = config.optJSONObject("placements");
        JSONObject ids = groups == null ? null : groups.optJSONObject(group);
        if (ids != null) {
            for (Iterator<String> keys = ids.keys(); keys.hasNext(); ) {
                String key = keys.next();
                placements.put(key, ids.optString(key));
            }
        }
        return placements;
    }
}
