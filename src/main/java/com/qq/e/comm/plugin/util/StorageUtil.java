/*
 * Returns the image folder under java.io.tmpdir, creating it when needed; mkdirs does nothing when
 * the folder exists.
 */
package com.qq.e.comm.plugin.util;

import java.io.File;

public class StorageUtil {
    /**
     * The folder for cached images. Android points java.io.tmpdir at the app's cache dir.
     */
    public static File getCacheDir() {
        File dir = new File(System.getProperty("java.io.tmpdir"), "image");
        dir.mkdirs();
        return dir;
    }
}
