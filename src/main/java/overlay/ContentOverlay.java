/*
 * Builds an overlay over a content view through TextDirectionHeuristicImpl's constructor, but
 * leaves both direction methods unsupported: calling either throws UnsupportedOperationException.
 */
package overlay;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.text.bidi.TextDirectionHeuristicImpl;

/**
 * The overlay of a content view (type 1): it decides no text direction.
 */
public final class ContentOverlay extends TextDirectionHeuristicImpl {

    public ContentOverlay(Context context, ViewGroup contentParent, View content) {
        // This class keeps no state of its own; the superclass holds all of it.
        super(context, contentParent, content);
    }

    @Override
    public boolean defaultDirection() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void apply(String str) {
        throw new UnsupportedOperationException();
    }
}
