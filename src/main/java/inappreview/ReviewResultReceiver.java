package inappreview;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import app.mainthread.d_2;

/**
 * Completes the review flow's task when the dialog activity reports back.
 */
public final class ReviewResultReceiver extends ResultReceiver {
    public final d_2 source;

    public ReviewResultReceiver(Handler handler, d_2 source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected final void onReceiveResult(int resultCode, Bundle resultData) {
        source.trySetResult(null);
    }
}
