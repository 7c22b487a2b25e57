/*
 * Serves two roles around one target object. As an activity-result callback it treats target as a
 * MainFragment. Given a granted permission result, it exports the fragment's pattern as a JPEG
 * into DCIM/EmojiWall and reports the outcome in a toast. As a commit-content listener it treats
 * target as a View, turns committed input-method content into a ContentInfoCompat and hands it to
 * the view's receive-content pipeline.
 */
package app.input;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.common.TaggedValue;
import app.mainscreen.MainFragment;
import util.NullChecks;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class InputContentHandler implements app.inputmethod.CommitContentListener, androidx.activity.result.ActivityResultCallback {
    /**
     * Must be a MainFragment when used as an activity-result callback and a View when used for
     * committed content; any other type fails with ClassCastException.
     */
    public final Object target;

    @Override
    public final void onActivityResult(Object o) {
        final MainFragment fragment = (MainFragment) target;
        // The result is unboxed as a Boolean, so a null or non-Boolean result throws.
        final boolean b = (boolean) o;

        if (b) {
            String status = "External storage cannot be accessed. Please check your storage.";

            // Without mounted external storage the default failure message is shown and nothing is
            // written.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                SimpleDateFormat s = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
                String formattedN = s.format(new Date());
                String fileName = "EmojiWall_" + formattedN;

                // With actionPending the export is a 4096-pixel square saved at quality 99;
                // otherwise it is a 2048 square, is also passed to NullChecks.decorateBitmap, and is
                // saved at quality 90.
                Bitmap emojiWallpaper = fragment.patternView.customExport(fragment.actionPending ? 4096 : 2048,
                        fragment.actionPending ? 4096 : 2048);
                if (!fragment.actionPending) {
                    NullChecks.decorateBitmap(fragment.getContext(), emojiWallpaper, false);
                }

                Context ctx = fragment.getContext();

                boolean result = false;
                final boolean sendToPicker = fragment.actionPending;

                try {
                    int tq = sendToPicker ? 99 : 90;

                    OutputStream fileOutputStream;
                    File f2 = null;

                    // From Android Q the image is inserted through MediaStore with a relative
                    // path; older versions write a file directly under the public DCIM directory.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ContentResolver resolver = ctx.getContentResolver();

                        ContentValues contentValues = new ContentValues();
                        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/EmojiWall");
                        Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                        fileOutputStream = resolver.openOutputStream(imageUri);
                    } else {
                        String folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString()
                                + File.separator + "EmojiWall";
                        File f = new File(folderPath);

                        if (!f.exists()) {
                            // When the folder can't be created, the FileOutputStream constructor
                            // throws an IOException and the save is reported as failed.
                            f.mkdir();
                        }

                        f2 = new File(folderPath, fileName + ".jpg");
                        fileOutputStream = new FileOutputStream(f2);
                    }

                    // result is true only when compress reports success, and it decides which
                    // message is shown.
                    result = emojiWallpaper.compress(Bitmap.CompressFormat.JPEG, tq, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();

                    // Only the pre-Q file path needs a media scan for the gallery to list the new
                    // file; the MediaStore insert registers it directly.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && f2 != null) {
                        MediaScannerConnection.scanFile(ctx,
                                new String[]{f2.getAbsolutePath()},
                                new String[]{"image/jpeg"}, null);
                    }
                } catch (IOException e) {
                    // Errors are only logged, and the message then depends on whatever value
                    // result had reached.
                    e.printStackTrace();
                }

                if (result) {
                    // Only a successful save collapses the share sheet.
                    fragment.collapseShareSheet();
                    status = "Wallpaper picture saved to gallery.";
                } else {
                    status = "Unable to save wallpaper picture.";
                }
            }

            Toast.makeText(fragment.getContext(), status, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(fragment.getContext(), "Please allow permission to save picture.", Toast.LENGTH_SHORT).show();
        }
    }
    
    public final boolean commitContent(TaggedValue inputContentInfoCompat, int flags, Bundle opts) {
        View target = (View) this.target;

        // Flag bit 1 asks for read permission on the content URI. The permission is requested
        // before the content is forwarded, and a failed request aborts with false.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                ((ContentInfo) inputContentInfoCompat.value).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }

            Parcelable create = (Parcelable) ((ContentInfo) inputContentInfoCompat.value).getInfoObject();
            // The caller's bundle is copied rather than modified before the platform info object
            // is added under the AndroidX extra key.
            opts = opts == null ? new Bundle() : new Bundle(opts);
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", create);
        }

        ContentInfoCompat.Builder compatBuilder;
        final ClipData clip = new ClipData(
                ((ContentInfo) inputContentInfoCompat.value).getDescription(),
                new ClipData.Item(((ContentInfo) inputContentInfoCompat.value).getContentUri()));

        if (Build.VERSION.SDK_INT >= 31) {
            // Source 2 marks the content as coming from an input method.
            compatBuilder = new ContentInfoCompat.Builder(clip, 2);
        } else {
            compatBuilder = new ContentInfoCompat.Builder(clip, 2);
        }

        compatBuilder.setLinkUri(((ContentInfo) inputContentInfoCompat.value).getLinkUri());
        compatBuilder.setExtras(opts);
        // performReceiveContent returns whatever the view did not consume, so null means all
        // content was accepted and the commit counts as handled.
        return ViewCompat.performReceiveContent(target, compatBuilder.build()) == null;
    }

    public InputContentHandler(Object o) {
        target = o;
    }
}
