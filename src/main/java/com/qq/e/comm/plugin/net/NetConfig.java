/*
 * Request settings that DownloadTask applies to its connection. The Builder writes into a single
 * instance and build returns that instance.
 */
package com.qq.e.comm.plugin.net;

/**
 * How a request is made: whether the HTTP cache may answer it, and its timeouts in milliseconds.
 */
public class NetConfig {
    /**
     * Caching stays allowed unless the builder turns it off.
     */
    private boolean useCache = true;
    /**
     * Both timeouts start at 0, which HttpURLConnection treats as no timeout, so a stalled server
     * holds the downloading thread indefinitely.
     */
    private int connectTimeout;
    private int readTimeout;

    public boolean isUseCache() {
        return useCache;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public static class Builder {
        private final NetConfig config = new NetConfig();

        public Builder setUseCache(boolean useCache) {
            config.useCache = useCache;
            return this;
        }

        public Builder setConnectTimeout(int connectTimeout) {
            config.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setReadTimeout(int readTimeout) {
            config.readTimeout = readTimeout;
            return this;
        }

        public NetConfig build() {
            return config;
        }
    }
}
