/*
 * Runs ImageLoadTask against a local HTTP server. The server answers .png paths with a generated
 * 8x6 PNG, /missing with 404, and any other path with a text body and 200. It counts requests per
 * path, which shows whether a load went to the network or was answered from the cache folder. Each
 * test calls load, which runs a task synchronously, idles the main looper and returns what the
 * listener received.
 */
package com.qq.e.comm.plugin.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.qq.e.comm.plugin.util.StorageUtil;
import com.qq.e.comm.util.FileUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoadTaskTest {
    private final Map<String, Integer> requests = new ConcurrentHashMap<>();
    private HttpServer server;

    @Before
    public void serve() throws Exception {
        // Empties the cache folder before each test, so files left by earlier runs can't make a
        // load come from local.
        for (File file : StorageUtil.getCacheDir().listFiles()) {
            file.delete();
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The width of 8 is what the first test checks on the decoded bitmap.
        Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free port, which url reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The handler runs on the server's own threads, so the count uses a ConcurrentHashMap
            // and merge.
            requests.merge(path, 1, Integer::sum);
            byte[] body = path.endsWith(".png") ? png.toByteArray() : "no image".getBytes();
            // Only /missing gets 404, so /text succeeds over HTTP with a body that is not an
            // image.
            exchange.sendResponseHeaders(path.equals("/missing") ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void pngIsDownloadedShownThenLoadedFromCache() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // First load: fetched from the network, decoded at full width because the view has no
        // size, and set into the view as a BitmapDrawable.
        ImageResult first = (ImageResult) load("/a.png", view, false);
        assertFalse(first.isFromLocal());
        assertEquals(8, first.getBitmap().getWidth());
        assertSame(first.getBitmap(), ((BitmapDrawable) view.getDrawable()).getBitmap());
        // The second load of the same url comes from local, and the server saw only one request.
        ImageResult second = (ImageResult) load("/a.png", view, false);
        assertTrue(second.isFromLocal());
        assertEquals(1, (int) requests.get("/a.png"));
    }

    @Test
    public void refusedOrUndecodableDownloadsAreErrors() {
        // An HTTP 404 reaches onError with that status as its code, and a 200 body that isn't an
        // image reaches it with code 102.
        assertEquals(404, load("/missing", null, false));
        assertEquals(102, load("/text", null, false));
    }

    @Test
    public void corruptCacheFileIsFetchedAgain() throws Exception {
        // Writes junk under the same MD5 name that the loader uses for this url, standing in for a
        // damaged cached file.
        try (FileOutputStream out = new FileOutputStream(new File(StorageUtil.getCacheDir(), FileUtil.getFileName(url("/b.png"))))) {
            out.write("broken".getBytes());
        }
        // The damaged file is not reported as local; the image is downloaded and decoded once.
        ImageResult result = (ImageResult) load("/b.png", null, false);
        assertFalse(result.isFromLocal());
        assertNotNull(result.getBitmap());
        assertEquals(1, (int) requests.get("/b.png"));
    }

    @Test
    public void cacheOnlyFetchesTheFileAndDeliversNoImage() {
        // A cache-only load fills the cache file but delivers neither bitmap nor movie.
        ImageResult result = (ImageResult) load("/c.png", null, true);
        assertNull(result.getBitmap());
        assertNull(result.getMovie());
        assertTrue(result.getCacheFile().length() > 0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /**
     * Returns the ImageResult from onLoaded, the Integer code from onError, or null when neither
     * was called. The one-element array lets the anonymous listener write a value that this method
     * can read.
     */
    private Object load(String path, ImageView view, boolean cacheOnly) {
        Object[] got = new Object[1];
        new ImageLoadTask(url(path), view, new ImageLoadListener() {
            public void onLoaded(String url, ImageView imageView, ImageResult result) {
                got[0] = result;
            }

            public void onError(String url, int code, Exception e) {
                got[0] = code;
            }
        }, cacheOnly, null).run();
        // Work the task posted to the main looper runs here, before got[0] is read.
        shadowOf(getMainLooper()).idle();
        return got[0];
    }
}
