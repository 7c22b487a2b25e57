package overlay;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.text.bidi.TextDirectionHeuristicImpl;

/**
 * The view that an overlay adds to its content view, so that the overlay is found again there.
 */
public final class OverlayHostView extends View {
    public final TextDirectionHeuristicImpl overlay;

    public OverlayHostView(Context context, ViewGroup contentParent, View content,
                           TextDirectionHeuristicImpl overlay) {
        super(context);
        this.overlay = overlay;
        contentParent.addView(this);
    }
}
