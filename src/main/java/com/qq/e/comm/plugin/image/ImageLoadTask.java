/*
 * Loads one image from a url into an ImageView, running as a background Runnable and posting every
 * outcome to the main thread. run checks three sources in order: an in-memory bitmap cache keyed
 * by url and view size, then a file in the storage cache directory, then a network download into
 * that file, which is then decoded. Tasks for the same url coordinate through a per-url lock
 * object in a shared map. A task waits briefly for a running download, and downloads of that url
 * run on that lock. The view is tagged with the url, so bitmap results are applied only to a view
 * still bound to it.
 */
package com.qq.e.comm.plugin.image;

import android.graphics.Bitmap;
import android.graphics.Movie;
import android.util.LruCache;
import android.widget.ImageView;

import com.game.R;
import com.qq.e.comm.plugin.net.NetConfig;
import com.qq.e.comm.plugin.net.NetException;
import com.qq.e.comm.plugin.net.download.DownloadTask;
import com.qq.e.comm.plugin.report.EventReporter;
import com.qq.e.comm.plugin.report.ReportParams;
import com.qq.e.comm.plugin.util.BitmapUtil;
import com.qq.e.comm.plugin.util.MainThread;
import com.qq.e.comm.plugin.util.StorageUtil;
import com.qq.e.comm.plugin.widget.ImageViewCallback;
import com.qq.e.comm.util.FileUtil;

import java.io.File;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

final class ImageLoadTask implements Runnable {
    /**
     * Maps a url to the monitor used while that url downloads; an entry exists only between
     * putIfAbsent in run and the remove in its finally block.
     */
    private static final ConcurrentHashMap<String, Object> loadingLocks = new ConcurrentHashMap<>();
    /**
     * Shared download settings: response caching off, and 10000 ms connect and read timeouts.
     */
    private static final NetConfig netConfig = new NetConfig.Builder().setUseCache(false).setConnectTimeout(10000).setReadTimeout(10000).build();
    /**
     * sizeOf is not overridden, so LruCache counts entries and holds at most 5 decoded bitmaps;
     * the soft references let the VM reclaim them under memory pressure before eviction.
     */
    private static final LruCache<String, SoftReference<Bitmap>> bitmapCache = new LruCache<>(5);
    private final String url;
    /**
     * Held weakly so a pending task does not keep a discarded view alive; every use must allow
     * get() to return null.
     */
    private final WeakReference<ImageView> viewRef;
    private final ImageLoadListener listener;
    private final File cacheFile;
    /**
     * When true, run skips the memory cache and tryLoadLocal delivers an empty ImageContent
     * instead of decoding the file.
     */
    private final boolean cacheOnly;

    public ImageLoadTask(String url, ImageView view, ImageLoadListener callback, boolean cacheOnly, Bitmap placeHolder) {
        this.url = url;
        // The placeholder is applied here in the constructor, on the caller's thread, before the
        // task runs.
        applyBitmap(view, placeHolder);
        this.viewRef = new WeakReference<>(view);
        this.listener = callback;
        // The file name comes from the url, so every task for one url reads and writes the same
        // file.
        this.cacheFile = new File(StorageUtil.getCacheDir(), FileUtil.getFileName(url));
        this.cacheOnly = cacheOnly;
    }

    /**
     * Tries an animated Movie first and falls back to a Bitmap sized for the current view. Only
     * bitmaps go into the memory cache, so animated images are decoded from the file each time.
     * Returns null when neither decoder produces a result.
     */
    private ImageContent decodeImage() throws OutOfMemoryError {
        Movie movie = BitmapUtil.decodeMovie(this.cacheFile);
        ImageContent imageContent;
        if (movie != null) {
            imageContent = new ImageContent(movie);
        } else {
            Bitmap bitmap = BitmapUtil.decodeBitmap(this.cacheFile, this.viewRef.get());
            if (bitmap != null) {
                bitmapCache.put(this.cacheKey(), new SoftReference<>(bitmap));
                imageContent = new ImageContent(bitmap);
            } else {
                imageContent = null;
            }
        }

        return imageContent;
    }

    private void reportError(final int errorCode, final Exception error) {
        MainThread.post(new Runnable() {
            public void run() {
                if (ImageLoadTask.this.listener != null) {
                    ImageLoadTask.this.listener.onError(ImageLoadTask.this.url, errorCode, error);
                }

            }
        });
    }

    /**
     * Sets the bitmap and tags the view with this url only if the view is not already tagged with
     * it, so a view already showing this url keeps its image; showDrawable relies on this tag
     * later.
     */
    private void applyBitmap(ImageView view, Bitmap bitmap) {
        if (view != null) {
            Object oldUrl = view.getTag(R.raw.ksad_detail_loading_amin_new);
            if (oldUrl == null || !oldUrl.equals(this.url)) {
                view.setImageBitmap(bitmap);
                view.setTag(R.raw.ksad_detail_loading_amin_new, this.url);
            }
        }

    }

    /**
     * Runs on the main thread. A movie is handed over only to views implementing
     * ImageViewCallback. A bitmap is set only while the view's tag still equals this url, so a
     * view rebound to another url in the meantime is left alone.
     */
    private void showDrawable(ImageView imageView, ImageContent content) {
        if (imageView != null) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            if (content.isGif() && imageView instanceof ImageViewCallback) {
                ((ImageViewCallback)imageView).showMovie(content.getMovie());
            } else if (content.getBitmap() != null) {
                Object oldUrl = imageView.getTag(R.raw.ksad_detail_loading_amin_new);
                if (oldUrl != null && oldUrl.equals(this.url)) {
                    imageView.setImageBitmap(content.getBitmap());
                }
            }
        }

    }

    /**
     * The view is read again at delivery time and can be null by then; fromLocal reaches the
     * listener through ImageResult.
     */
    private void deliver(final ImageContent imageContent, final boolean fromLocal) {
        MainThread.post(new Runnable() {
            public void run() {
                ImageView view = ImageLoadTask.this.viewRef.get();
                ImageLoadTask.this.showDrawable(view, imageContent);
                if (ImageLoadTask.this.listener != null) {
                    ImageResult result = new ImageResult.Builder().setMovie(imageContent.getMovie()).setBitmap(imageContent.getBitmap()).setFromLocal(fromLocal).setCacheFile(ImageLoadTask.this.cacheFile).build();
                    ImageLoadTask.this.listener.onLoaded(ImageLoadTask.this.url, view, result);
                }

            }
        });
    }

    /**
     * retryOnFailure is true for a file that existed before this run and false right after a
     * download, and it doubles as the fromLocal flag. Returns false only when a pre-existing file
     * fails to decode, after deleting it, which makes run download the image again. Every other
     * outcome, errors included, returns true.
     */
    private boolean tryLoadLocal(boolean retryOnFailure) {
        if (this.cacheOnly) {
            this.deliver(new ImageContent(), retryOnFailure);
        } else {
            try {
                ImageContent content = this.decodeImage();
                if (content != null) {
                    this.deliver(content, retryOnFailure);
                } else if (retryOnFailure) {
                    // Corrupt local file: drop it so it gets downloaded again
                    this.cacheFile.delete();
                    return false;
                }

                // Reached with a null result only after a fresh download, because the retry case
                // has already returned above.
                if (content == null && !retryOnFailure) {
                    this.reportError(102, new Exception("DecodeFailed"));
                }
            } catch (OutOfMemoryError oom) {
                this.reportError(101, new Exception(oom));
            } catch (Exception e) {
                this.reportError(102, new Exception("DecodeFailed"));
            }
        }

        return true;
    }

    /**
     * DownloadTask runs synchronously on this thread. Event 1402201 is reported after every
     * attempt. A failure also reports 1402202 with the url and the task's code, then throws a
     * NetException, which run passes to the listener.
     */
    private void download() throws NetException {
        DownloadTask downloadTask = new DownloadTask(this.url, this.cacheFile, 1, netConfig);
        downloadTask.run();
        EventReporter.report(1402201, null);
        if (!downloadTask.isSuccess()) {
            ReportParams reportParams = new ReportParams();
            reportParams.put("rs", this.url);
            EventReporter.reportWithParams(1402202, null, downloadTask.getCode(), reportParams);
            throw new NetException(downloadTask.getCode(), downloadTask.getMessage());
        }
    }

    /**
     * The view's size is part of the key, so one url decoded for different sizes gets separate
     * entries; a 200 by 100 size gives the url followed by "_200_100".
     */
    private String cacheKey() {
        BitmapUtil.ImageSize size = BitmapUtil.getImageSize(this.viewRef.get(), 0, 0);
        return this.url + "_" + size.getWidth() + "_" + size.getHeight();
    }

    /**
     * Drops the entry when its soft reference was cleared or the bitmap was recycled, so the next
     * caller decodes again.
     */
    private Bitmap getCachedBitmap() {
        String cacheKey = this.cacheKey();
        SoftReference<Bitmap> softReference = bitmapCache.get(cacheKey);
        Bitmap bitmap = softReference != null ? softReference.get() : null;
        if (bitmap != null && !bitmap.isRecycled()) {
            return bitmap;
        } else {
            bitmapCache.remove(cacheKey);
            return null;
        }
    }

    // Waits up to 5s while another task is downloading the same url
    private void waitForPendingLoad() {
        Object lock = loadingLocks.get(this.url);
        if (lock != null) {
            synchronized(lock) {
                // Looks the lock up again under the monitor. The downloader may have removed it
                // and called notifyAll before this thread got the monitor, and waiting then would
                // take the full 5 s; a new download's lock is not the monitor held here.
                Object sameLock = loadingLocks.get(this.url);
                if (sameLock == lock) {
                    // The wait is bounded; an interrupt ends it early and is ignored, and the task
                    // then goes on to its own cache checks.
                    try {
                        sameLock.wait(5000L);
                    } catch (InterruptedException ignored) {
                    }
                }

            }
        }
    }

    @Override
    public void run() {
        // Waiting first lets a download already running for this url finish, so the memory or file
        // cache below can serve this task.
        this.waitForPendingLoad();
        if (!this.cacheOnly) {
            Bitmap cached = this.getCachedBitmap();
            if (cached != null) {
                this.deliver(new ImageContent(cached), true);
                return;
            }
        }

        // The download path is taken when the file is missing, or when it exists but tryLoadLocal
        // deleted it after a failed decode.
        if (!this.cacheFile.exists() || !this.tryLoadLocal(true)) {
            // putIfAbsent hands back the lock already there, so every task for this url ends up on
            // the same lock object, and downloads of one url run one after another.
            Object newLock = new Object();
            Object running = loadingLocks.putIfAbsent(this.url, newLock);
            Object lock = running != null ? running : newLock;
            synchronized(lock) {
                try {
                    this.download();
                    this.tryLoadLocal(false);
                } catch (NetException e) {
                    this.reportError(e.getCode(), e);
                } finally {
                    // The entry is removed before notifyAll, so woken waiters that look the map up
                    // again find no download running; this runs on success and on failure alike.
                    loadingLocks.remove(this.url);
                    lock.notifyAll();
                }
            }

        }
    }
}
