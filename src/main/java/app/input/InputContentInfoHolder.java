/*
 * Adapts the platform InputContentInfo to ContentInfo by forwarding each call to the held object,
 * and returns that object itself as the info object.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoHolder implements ContentInfo
{
    public final InputContentInfo info;

    /**
     * Accepts any object but casts it at once, so a non-InputContentInfo argument fails here with
     * ClassCastException.
     */
    public InputContentInfoHolder(final Object info) {
        this.info = (InputContentInfo)info;
    }

    public InputContentInfoHolder(final Uri contentUri, final ClipDescription description, final Uri linkUri) {
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }

    @Override
    public void requestPermission() {
        this.info.requestPermission();
    }

    @Override
    public Uri getLinkUri() {
        return this.info.getLinkUri();
    }

    @Override
    public ClipDescription getDescription() {
        return this.info.getDescription();
    }

    @Override
    public Object getInfoObject() {
        return this.info;
    }

    @Override
    public Uri getContentUri() {
        return this.info.getContentUri();
    }
}
