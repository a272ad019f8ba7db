package com.qq.e.comm.plugin.net;

/**
 * How a request is made: whether the HTTP cache may answer it, and its timeouts in milliseconds.
 */
public class NetConfig {
    private final boolean useCache;
    private final int connectTimeout;
    private final int readTimeout;

    private NetConfig(Builder builder) {
        useCache = builder.useCache;
        connectTimeout = builder.connectTimeout;
        readTimeout = builder.readTimeout;
    }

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
        private boolean useCache = true;
        private int connectTimeout;
        private int readTimeout;

        public Builder setUseCache(boolean useCache) {
            this.useCache = useCache;
            return this;
        }

        public Builder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public NetConfig build() {
            return new NetConfig(this);
        }
    }
}
