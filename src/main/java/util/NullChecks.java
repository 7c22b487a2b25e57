package util;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.util.DisplayMetrics;

import app.mainthread.CompletionTask;

import androidx.core.content.FileProvider;

import com.obrara.emojiwall.R;
import com.obrara.patternlib.PatternView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The app's own helpers.
 */
public final class NullChecks {
    private NullChecks() {
    }

    /**
     * The whole text of an asset file, read as UTF-8; null when it cannot be read.
     */
    public static String readAsset(Context context, String path) {
        try (InputStream stream = context.getAssets().open(path)) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A task already failed with the given exception.
     */
    public static CompletionTask failedTask(Exception exception) {
        CompletionTask task = new CompletionTask();
        task.complete = true;
        task.exception = exception;
        return task;
    }

    /**
     * Marks a free-tier export in place: the app's name in the bottom-right corner, white over a
     * dark shadow so that it reads on any pattern. A post (Instagram) gets it twice as large.
     */
    public static void decorateBitmap(Context context, Bitmap bitmap, boolean post) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(bitmap.getWidth() / (post ? 20f : 40f));
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setShadowLayer(paint.getTextSize() / 8f, 0f, 0f, Color.BLACK);
        float margin = paint.getTextSize();
        new Canvas(bitmap).drawText(context.getString(R.string.app_name), bitmap.getWidth() - margin, bitmap.getHeight() - margin, paint);
    }

    public static void saveJpeg(Bitmap bitmap, File file, int quality) {
        try (OutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** A content URI for a file under the paths the app's FileProvider shares. */
    public static Uri getFileUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /** Offers the JPEG to the apps that take one. */
    public static void shareImage(Activity activity, File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, getFileUri(activity, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public static void shareToInstagram(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.setPackage("com.instagram.android");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /**
     * Sets the pattern, exported at the screen's size, as the home and lock wallpaper; undecorated
     * for premium. False when the wallpaper service refuses it.
     */
    public static boolean setWallpaper(Context context, PatternView patternView, boolean premium) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Bitmap bitmap = patternView.customExport(metrics.widthPixels, metrics.heightPixels);
        if (!premium) {
            decorateBitmap(context, bitmap, false);
        }
        try {
            WallpaperManager.getInstance(context).setBitmap(bitmap);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
