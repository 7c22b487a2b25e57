package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.obrara.patternlib.PatternView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The share sheet's jobs as MainScreenActions' actions 1 and 4 chain the helpers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareHelpersTest {

    private static PatternView patternView(Activity activity) {
        PatternView view = new PatternView(activity, null);
        Bitmap element = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        element.eraseColor(Color.RED);
        view.setElement(element);
        view.setBackground(Color.BLUE);
        return view;
    }

    @Test
    public void shareSendsTheDecoratedExportAsAJpegStream() throws IOException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File file = new File(activity.getFilesDir(), "tempWallpaper.jpg");
        Bitmap bitmap = patternView(activity).customExport(2048, 2048);
        NullChecks.decorateBitmap(activity, bitmap, false);
        NullChecks.saveJpeg(bitmap, file, 80);
        NullChecks.shareImage(activity, file);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.obrara.emojiwall.fileprovider/files/tempWallpaper.jpg", stream.toString());
        try (FileInputStream in = new FileInputStream(file)) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
    }

    /**
     * Robolectric 4.18.1's ShadowWallpaperManager names API 36's WallpaperDescription and so cannot
     * load on SDK 35: this one keeps the bitmap set.
     */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        static Bitmap wallpaper;

        @Implementation
        protected void setBitmap(Bitmap bitmap) {
            wallpaper = bitmap;
        }
    }

    @Test
    @Config(shadows = WallpaperShadow.class)
    public void setWallpaperPutsTheExportOnTheHomeScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertTrue(NullChecks.setWallpaper(activity, patternView(activity), true));

        Bitmap wallpaper = WallpaperShadow.wallpaper;
        assertNotNull(wallpaper);
        assertEquals(Color.BLUE, wallpaper.getPixel(0, 0));
    }
}
