/*
 * Completes the review flow's task with a null result whatever the dialog reports; the result code
 * and bundle are ignored.
 */
package inappreview;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import app.mainthread.CompletionSource;

/**
 * Completes the review flow's task when the dialog activity reports back.
 */
public final class ReviewResultReceiver extends ResultReceiver {
    public final CompletionSource source;

    public ReviewResultReceiver(Handler handler, CompletionSource source) {
        // The handler decides which thread onReceiveResult runs on.
        super(handler);
        this.source = source;
    }

    @Override
    protected final void onReceiveResult(int resultCode, Bundle resultData) {
        source.trySetResult(null);
    }
}
