/*
 * put can be chained. The LinkedHashMap keeps insertion order, so toString lists the params in the
 * order first put, and a repeated key replaces its value in place.
 */
package com.qq.e.comm.plugin.report;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named values sent along with an event.
 */
public class ReportParams {
    private final Map<String, String> params = new LinkedHashMap<>();

    public ReportParams put(String key, String value) {
        params.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return params.toString();
    }
}
