/*
 * Wraps an InputConnection so that content committed by an input method is first offered to an
 * InputContentHandler. The wrapped connection receives it only when the handler declines.
 */
package app.input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import app.common.TaggedValue;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final InputContentHandler handler;

    public ContentInputConnection(final InputConnection target, final InputContentHandler handler) {
        super(target, false);
        this.handler = handler;
    }

    @Override
    public boolean commitContent(final InputContentInfo inputContentInfo, final int flags, final Bundle opts) {
        final TaggedValue compatContentInfo;

        // Below API 25, or when no info is given, the handler receives null instead of a wrapper.
        if (inputContentInfo == null || Build.VERSION.SDK_INT < 25) {
            compatContentInfo = null;
        } else {
            compatContentInfo = new TaggedValue(15, new InputContentInfoHolder(inputContentInfo));
        }

        return handler.commitContent(compatContentInfo, flags, opts) || super.commitContent(inputContentInfo, flags, opts);
    }
}
