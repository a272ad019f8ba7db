/*
 * Load outcome: the result together with the target view, or an error code and its cause.
 */
package com.qq.e.comm.plugin.image;

import android.widget.ImageView;

public interface ImageLoadListener {
    void onLoaded(String url, ImageView view, ImageResult result);

    void onError(String url, int code, Exception e);
}
