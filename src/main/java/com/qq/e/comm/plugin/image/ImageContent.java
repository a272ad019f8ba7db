/*
 * The constructor chosen decides whether a Movie or a Bitmap is held. isGif only checks for a
 * Movie, so a bitmap and an empty instance both give false.
 */
package com.qq.e.comm.plugin.image;

import android.graphics.Bitmap;
import android.graphics.Movie;

/**
 * A decoded image: an animated GIF as a Movie, or a bitmap; neither for a cache-only load.
 */
public class ImageContent {
    private Movie movie;
    private Bitmap bitmap;

    public ImageContent() {
    }

    public ImageContent(Movie movie) {
        this.movie = movie;
    }

    public ImageContent(Bitmap bitmap) {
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
