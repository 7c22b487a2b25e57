package inappreview;

import android.app.PendingIntent;

/**
 * A review request as the review service answers it: the intent that shows the review dialog,
 * or completeImmediately when there is nothing to show.
 */
public final class PendingReviewRequest extends ReviewRequest {
    public final PendingIntent confirmationIntent;
    public final boolean completeImmediately;

    public PendingReviewRequest(PendingIntent confirmationIntent, boolean completeImmediately) {
        this.confirmationIntent = confirmationIntent;
        this.completeImmediately = completeImmediately;
    }
}
