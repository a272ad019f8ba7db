package com.qq.e.comm.plugin.image;

import android.graphics.Bitmap;
import android.graphics.Movie;

/**
 * A decoded image: an animated GIF as a Movie, or a bitmap; neither for a cache-only load.
 */
public class ImageContent {
    private final Movie movie;
    private final Bitmap bitmap;

    public ImageContent() {
        this(null, null);
    }

    public ImageContent(Movie movie) {
        this(movie, null);
    }

    public ImageContent(Bitmap bitmap) {
        this(null, bitmap);
    }

    private ImageContent(Movie movie, Bitmap bitmap) {
        this.movie = movie;
        this.bitmap = bitmap;
    }

    public boolean isGif() {
        return movie != null;
    }

    public Movie getMovie() {
        return movie;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
