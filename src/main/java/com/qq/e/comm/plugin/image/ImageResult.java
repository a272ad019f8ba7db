package com.qq.e.comm.plugin.image;

import android.graphics.Bitmap;
import android.graphics.Movie;

import java.io.File;

/**
 * What a load hands its listener: the image, whether it came from the local caches, and the
 * cache file.
 */
public class ImageResult {
    private final Movie movie;
    private final Bitmap bitmap;
    private final boolean fromLocal;
    private final File cacheFile;

    private ImageResult(Builder builder) {
        movie = builder.movie;
        bitmap = builder.bitmap;
        fromLocal = builder.fromLocal;
        cacheFile = builder.cacheFile;
    }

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
        private Movie movie;
        private Bitmap bitmap;
        private boolean fromLocal;
        private File cacheFile;

        public Builder setMovie(Movie movie) {
            this.movie = movie;
            return this;
        }

        public Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public Builder setFromLocal(boolean fromLocal) {
            this.fromLocal = fromLocal;
            return this;
        }

        public Builder setCacheFile(File cacheFile) {
            this.cacheFile = cacheFile;
            return this;
        }

        public ImageResult build() {
            return new ImageResult(this);
        }
    }
}
