/*
 * Filled through its Builder with a movie or a bitmap, the local flag and the cache file, then
 * read back through the getters.
 */
package com.qq.e.comm.plugin.image;

import android.graphics.Bitmap;
import android.graphics.Movie;

import java.io.File;

/**
 * What a load hands its listener: the image, whether it came from the local caches, and the
 * cache file.
 */
public class ImageResult {
    private Movie movie;
    private Bitmap bitmap;
    /**
     * False when this load fetched the image over the network; the tests show a repeat load of the
     * same url turning it true.
     */
    private boolean fromLocal;
    private File cacheFile;

    public Movie getMovie() {
        return movie;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public boolean isFromLocal() {
        return fromLocal;
    }

    public File getCacheFile() {
        return cacheFile;
    }

    public static class Builder {
        /**
         * build returns this same object every time, so a setter called after build still changes
         * a result that was already handed out.
         */
        private final ImageResult result = new ImageResult();

        public Builder setMovie(Movie movie) {
            result.movie = movie;
            return this;
        }

        public Builder setBitmap(Bitmap bitmap) {
            result.bitmap = bitmap;
            return this;
        }

        public Builder setFromLocal(boolean fromLocal) {
            result.fromLocal = fromLocal;
            return this;
        }

        public Builder setCacheFile(File cacheFile) {
            result.cacheFile = cacheFile;
            return this;
        }

        public ImageResult build() {
            return result;
        }
    }
}
