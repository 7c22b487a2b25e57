package reviewclient;

import android.util.Log;

import java.util.Locale;

/**
 * Writes the review client's messages to the log under one tag; messages take String.format
 * arguments.
 */
public final class ReviewLogger {
    public final String tag;

    public ReviewLogger(String tag) {
        this.tag = tag;
    }

    public final void info(String message, Object... args) {
        Log.i(tag, String.format(Locale.US, message, args));
    }

    public final void debug(String message, Object... args) {
        Log.d(tag, String.format(Locale.US, message, args));
    }

    public final void error(String message, Object... args) {
        Log.e(tag, String.format(Locale.US, message, args));
    }
}
