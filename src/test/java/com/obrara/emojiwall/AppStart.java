/*
 * Plays the host's part in starting the app under Robolectric, writing a PNG of each screen it
 * reaches. start launches SplashActivity twice and follows each activity started from the current
 * one until none is started. For each screen, writePng lays out the window's decor view if needed
 * and draws it. drawSurfaces then paints a PatternView's export in place of its surface and
 * redraws the views above it. The screens field numbers the files across both runs.
 */
package com.obrara.emojiwall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.obrara.emojiwall.ui.splash.SplashActivity;

import com.obrara.patternlib.PatternView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The README's start command (not a test: surefire leaves it out unless named with -Dtest): does
 * the host's part of starting the app. It launches SplashActivity twice, as a first and a second
 * start, follows each activity started from it, lets the main looper run, prints what started and
 * writes a PNG of each screen reached into target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * The count grows across both runs, so every PNG name is unique.
     */
    private int screens;

    @Test
    public void start() throws Exception {
        for (int run = 1; run <= 2; run++) {
            System.out.println("Start " + run + ":");
            // The same intent the launcher sends, so the splash takes its normal start path.
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            Activity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
            while (true) {
                System.out.println("  started " + activity.getClass().getName());
                // Two idle seconds let delayed work in each screen run, such as a splash timer
                // that starts the next activity.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                writePng(activity);
                // The started intent is taken off the queue, so each intent is followed once and
                // the loop ends when none is left.
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next == null) {
                    break;
                }
                // The next activity is built from the component's class name; asSubclass throws if
                // that class is not an Activity.
                Class<? extends Activity> started = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(started, next).setup().get();
            }
        }
    }

    private void writePng(Activity activity) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // A decor view that was never laid out has zero size and could not back a bitmap, so it is
        // measured and laid out at the display size.
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            int height = activity.getResources().getDisplayMetrics().heightPixels;
            decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        drawSurfaces(decor, canvas);
        File file = new File("target", "start-" + (++screens) + "-" + activity.getClass().getSimpleName() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  wrote " + file.getPath());
    }

    /**
     * The host composes a SurfaceView's own surface under the views drawn after it: here the
     * pattern's export, then those views again.
     */
    private static void drawSurfaces(View view, Canvas canvas) {
        // A view with no children cannot contain a PatternView below it.
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Only the first PatternView with a nonzero size in a group is handled: its export is
            // drawn, then its later siblings are redrawn on top, and the return ends the walk of
            // this group.
            if (child instanceof PatternView && child.getWidth() > 0 && child.getHeight() > 0) {
                drawAt(child, canvas, ((PatternView) child).customExport(child.getWidth(), child.getHeight()));
                for (int j = i + 1; j < group.getChildCount(); j++) {
                    drawAt(group.getChildAt(j), canvas, null);
                }
                return;
            }
            // Any other child is searched in turn for a PatternView deeper down.
            drawSurfaces(child, canvas);
        }
    }

    private static void drawAt(View view, Canvas canvas, Bitmap surface) {
        // Hidden or gone views are not drawn over the export.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        int[] location = new int[2];
        // Window coordinates match the decor-sized canvas, so translating by them puts the view
        // where it was drawn; restore undoes the translation for the next view.
        view.getLocationInWindow(location);
        canvas.save();
        canvas.translate(location[0], location[1]);
        if (surface != null) {
            canvas.drawBitmap(surface, 0, 0, null);
        } else {
            view.draw(canvas);
        }
        canvas.restore();
    }
}
