/*
 * Downloads a url into a file over HttpURLConnection, using the cache and timeout settings from
 * NetConfig. run keeps trying until it gets a 2xx status or has used maxAttempts tries. The last
 * status code and message stay readable after it returns.
 */
package com.qq.e.comm.plugin.net.download;

import com.qq.e.comm.plugin.net.NetConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Fetches a url into a file, in up to maxAttempts tries; the last one's outcome stays. */
public class DownloadTask implements Runnable {
    /** The code when the connection or the file failed. */
    public static final int CODE_IO_ERROR = -1;
    private final String url;
    private final File file;
    private final int maxAttempts;
    private final NetConfig netConfig;
    private int code;
    private String message;

    public DownloadTask(String url, File file, int maxAttempts, NetConfig netConfig) {
        this.url = url;
        this.file = file;
        this.maxAttempts = maxAttempts;
        this.netConfig = netConfig;
    }

    @Override
    public void run() {
        // The loop stops as soon as isSuccess holds, but a non-2xx answer such as 404 is tried
        // again. With maxAttempts 0 nothing runs, and code stays 0 and message null.
        for (int attempt = 0; attempt < maxAttempts && !isSuccess(); attempt++) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setUseCaches(netConfig.isUseCache());
                connection.setConnectTimeout(netConfig.getConnectTimeout());
                connection.setReadTimeout(netConfig.getReadTimeout());
                code = connection.getResponseCode();
                message = connection.getResponseMessage();
                if (isSuccess()) {
                    save(connection.getInputStream());
                }
            } catch (IOException e) {
                // Any IO failure, including one during the write, replaces the status with
                // CODE_IO_ERROR and deletes the file so no truncated copy is left.
                code = CODE_IO_ERROR;
                message = e.toString();
                file.delete();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }

    /**
     * Streams the body through an 8 KB buffer, overwriting the file, and closes both streams even
     * on failure.
     */
    private void save(InputStream in) throws IOException {
        try (InputStream body = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = body.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
    }

    public boolean isSuccess() {
        return code >= 200 && code < 300;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
