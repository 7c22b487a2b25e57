package holders;

import androidx.appcompat.widget.z_2;

import inappreview.ReviewRequest;

/**
 * The review flow's shared state: reviewManager wraps the review manager the last FAB tap built,
 * reviewRequest holds the review request that ResultHandler(1) stored once the request succeeded.
 */
public final class ColorHolder {
    public static z_2 reviewManager;
    public static ReviewRequest reviewRequest;

    private ColorHolder() {
    }
}
