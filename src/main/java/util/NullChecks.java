package util;

import android.content.Context;

import app.mainthread.CompletionTask;

import java.io.IOException;
import java.io.InputStream;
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
}
