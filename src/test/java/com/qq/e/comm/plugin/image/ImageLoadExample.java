/*
 * Runs ImageLoadTask twice, synchronously, on the -Durl address with the same ImageView. After
 * each run it idles the main looper so that posted callbacks are delivered. It prints what each
 * load delivered, whether the result was local, and the cache file, so the second line shows
 * whether the cache answered.
 */
package com.qq.e.comm.plugin.image;

import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Loads -Durl twice into an ImageView and prints what each load got; see the README. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoadExample {
    @Test
    public void load() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        for (int i = 1; i <= 2; i++) {
            String load = "load " + i + ": ";
            // System.getProperty gives null when -Durl isn't passed. The false argument is the
            // cacheOnly flag, so each load decodes the image.
            new ImageLoadTask(System.getProperty("url"), view, new ImageLoadListener() {
                public void onLoaded(String url, ImageView imageView, ImageResult result) {
                    // A movie is checked first; a null bitmap then means the load produced no
                    // image, otherwise the bitmap's size is printed.
                    String image = result.getMovie() != null ? "movie"
                            : result.getBitmap() == null ? "no image"
                            : "bitmap " + result.getBitmap().getWidth() + "x" + result.getBitmap().getHeight();
                    System.out.println(load + image + ", fromLocal " + result.isFromLocal() + ", " + result.getCacheFile());
                }

                public void onError(String url, int code, Exception e) {
                    System.out.println(load + "error " + code + ": " + e.getMessage());
                }
            }, false, null).run();
            // Delivers any callback the task posted to the main thread before the next load
            // starts.
            shadowOf(getMainLooper()).idle();
        }
    }
}
