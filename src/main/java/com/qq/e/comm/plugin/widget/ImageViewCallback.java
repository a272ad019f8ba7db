/*
 * Single method through which a view is handed a Movie to play.
 */
package com.qq.e.comm.plugin.widget;

import android.graphics.Movie;

/**
 * An image view that can play an animated GIF.
 */
public interface ImageViewCallback {
    void showMovie(Movie movie);
}
