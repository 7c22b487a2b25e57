package app.text.bidi;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.List;

import com.airbnb.lottie.value.Keyframe;

import model.ModelItem;
import model.ModelRoot;

import overlay.ContentOverlay;
import overlay.OverlayHostView;

import values.ValueList;

/**
 * <p>
 * Decides whether text is right to left, using a direction algorithm when one is set and the
 * default direction otherwise.
 */
public abstract class TextDirectionHeuristicImpl implements ValueList {

    /**
     * The type tells how data is used: 0 for a direction algorithm or null, 1 for an
     * OverlayHostView, 2 for a list, 3 for a model root.
     */
    public int type;
    public final Object data;

    /**
     * Returns the overlay held by the content view that contains the given view, creating one if
     * none exists, or null if the view is not inside a content view.
     *
     * @param view a view inside the content view
     */
    public static TextDirectionHeuristicImpl findContentOverlay(View view) {
        ViewGroup group = null;
        View tempView = view;
        // The walk stops when a parent is not a ViewGroup, so a view outside a content view
        // returns null.
        while (tempView != null) {
            if (tempView.getId() == android.R.id.content && tempView instanceof ViewGroup) {
                group = (ViewGroup) tempView;
                break;
            }
            if (tempView.getParent() instanceof ViewGroup) {
                tempView = (ViewGroup) tempView.getParent();
            } else {
                tempView = null;
            }
        }
        if (group != null) {
            final int childCount = group.getChildCount();
            // Only direct children of the content view are searched, and the first OverlayHostView
            // found is used.
            for (int index = 0; index < childCount; index++) {
                final View current = group.getChildAt(index);
                if (current instanceof OverlayHostView) {
                    return ((OverlayHostView) current)
                            .overlay;
                }
            }
            // A new ContentOverlay is created only when no host child exists.
            return new ContentOverlay(group.getContext(), group, view);
        } else {
            return null;
        }
    }

    public TextDirectionHeuristicImpl(int type, Object obj) {
        this.type = type;
        data = obj;
    }

    @Override
    public final List getList() {
        return (List) data;
    }

    public abstract boolean defaultDirection();

    public final boolean isRtlText(CharSequence str, int length) {
        // length counts from the start of str. Null str, a negative length, or a length beyond
        // str.length() throws IllegalArgumentException.
        if (str == null || length < 0 || str.length() - length < 0) {
            throw new IllegalArgumentException();
        }

        // Null data means no algorithm, so the fixed default decides; ALWAYS_LTR and ALWAYS_RTL
        // work this way. Any other data must be a DirectionAlgorithm.
        DirectionAlgorithm helper = (DirectionAlgorithm) data;
        if (helper == null) {
            return defaultDirection();
        }
        // checkRtl returns 0 for RTL and 1 for LTR. Any other value means undecided and falls back
        // to the default.
        switch (helper.checkRtl(str, length)) {
            case 0:
                return true;
            case 1:
                return false;
            default:
                return defaultDirection();
        }
    }

    public boolean accepts(ModelItem r) {
        return true;
    }

    @Override
    public final String toString() {
        switch (type) {
            case 2:
                StringBuilder sb = new StringBuilder();
                List remoteData = (List) data;
                if (!remoteData.isEmpty()) {
                    sb.append("values=");
                    sb.append(Arrays.toString(remoteData.toArray()));
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public final boolean isEmpty() {
        // A single entry that is itself static also counts as empty. data must be a non-null List
        // of Keyframe.
        return ((List) data).isEmpty() || (
                ((List) data).size() == 1 && ((Keyframe) ((List) data).get(0))
                        .isStatic());
    }

    public abstract void apply(String str);

    public TextDirectionHeuristicImpl(Context context, ViewGroup contentParent, View content) {
        type = 1;
        // The host view is built around this instance and becomes its data.
        this.data = new OverlayHostView(context, contentParent, content, this);
    }

    public TextDirectionHeuristicImpl(ModelRoot anchorPane) {
        this(3, anchorPane);
    }

}
