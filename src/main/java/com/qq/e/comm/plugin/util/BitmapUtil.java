/*
 * Decodes image files in two passes. The first reads only the header with inJustDecodeBounds, and
 * the second decodes for real: as a Movie when the file is a GIF, or as a bitmap sampled down to
 * the size getImageSize works out for the view.
 */
package com.qq.e.comm.plugin.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Movie;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;

public class BitmapUtil {
    /**
     * A Movie for a GIF file; null for anything else.
     */
    public static Movie decodeMovie(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        // The bounds-only pass fills outMimeType without allocating pixels. A file that isn't an
        // image leaves it null, so the method returns null.
        return "image/gif".equals(options.outMimeType) ? Movie.decodeFile(file.getPath()) : null;
    }

    /**
     * The image in the file, sampled down to the view's size; null when the file is no image.
     */
    public static Bitmap decodeBitmap(File file, ImageView view) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        // The defaults are 0x0, so when the view gives no size the loop never runs and the image
        // is decoded at full size.
        ImageSize size = getImageSize(view, 0, 0);
        int sampleSize = 1;
        // Doubles the sample size while a further halving still covers the view. For an 800x600
        // file and a 100x100 view it goes 1, 2, 4 and stops before 8, because 600/8=75 is below
        // 100; the result is a 200x150 bitmap.
        while (size.getWidth() > 0 && size.getHeight() > 0
                && options.outWidth / (sampleSize * 2) >= size.getWidth()
                && options.outHeight / (sampleSize * 2) >= size.getHeight()) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    /**
     * The view's size, else its layout size, else the defaults; the view may be null.
     */
    public static ImageSize getImageSize(ImageView view, int defaultWidth, int defaultHeight) {
        int width = 0;
        int height = 0;
        if (view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // A view not yet laid out reports width 0, so its layout params are used instead.
            // MATCH_PARENT and WRAP_CONTENT are negative, so they fall through to the default.
            width = view.getWidth() > 0 ? view.getWidth() : params != null ? params.width : 0;
            height = view.getHeight() > 0 ? view.getHeight() : params != null ? params.height : 0;
        }
        return new ImageSize(width > 0 ? width : defaultWidth, height > 0 ? height : defaultHeight);
    }

    public static class ImageSize {
        private final int width;
        private final int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
