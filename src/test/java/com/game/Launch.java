/*
 * Launches MainActivity in Robolectric and drains the main looper so that work posted during
 * start-up runs. It then prints every captured log line and walks the window's view tree, printing
 * each view's class, id, text, visibility and size. Finally it renders the decor view into a PNG
 * file.
 */
package com.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Starts the app in Robolectric and prints its log and view tree; see the README. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runnables posted to the main looper during start-up, such as SDK callbacks, run only
        // when the looper is idled, so their logs and views exist only after this.
        shadowOf(getMainLooper()).idle();
        ShadowLog.getLogs().forEach(item -> System.out.println(item.tag + ": " + item.msg));
        View decor = activity.getWindow().getDecorView();
        print(decor, "");
        // createBitmap throws for a zero width or height, so this relies on setup and the idle
        // above having laid out the decor view.
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        // The path is relative to the working directory, and FileOutputStream throws when the
        // target folder doesn't exist.
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/launch.png");
    }

    /**
     * Depth-first walk that adds two spaces of indent per level; views without an id print no
     * #name.
     */
    private static void print(View view, String indent) {
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String shown = view.getVisibility() == View.VISIBLE ? "" : " hidden";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + shown
                + " " + view.getWidth() + "x" + view.getHeight());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
