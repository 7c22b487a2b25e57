package app.inputmethod;

import android.os.Bundle;

import app.common.TaggedValue;

/**
 * Receives content committed by an IME; returns true when it took the content.
 */
public interface CommitContentListener {
    boolean commitContent(TaggedValue inputContentInfo, int flags, Bundle opts);
}
