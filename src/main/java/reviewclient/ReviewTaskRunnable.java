package reviewclient;

import android.os.IBinder;

import app.mainthread.CompletionSource;

import inappreview.InAppReviewManager;

import inappreview.ReviewException;

/**
 * Merged Runnable of the review client: the int picks the variant. 2 is the review request of a
 * manager; 0 runs the wrapped request on the service client's handler once bound; 1 closes the
 * connection; 3 takes a connection change.
 */
public final class ReviewTaskRunnable implements Runnable {
    public final Object owner;
    public final CompletionSource source;
    public final Object target;
    public final int kind;

    public ReviewTaskRunnable(Object owner, CompletionSource source, Object target, int kind) {
        this.owner = owner;
        this.source = source;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                try {
                    ((ReviewServiceClient) owner).runWhenBound((ReviewTaskRunnable) target);
                } catch (RuntimeException e) {
                    ((ReviewServiceClient) owner).logger.error("error caught in sequence: %s", e);
                    source.trySetException(e);
                }
                break;
            case 1:
                ((ReviewServiceClient) owner).unbind();
                break;
            case 2:
                // The bound service speaks the official Play Store's review protocol, which this
                // build has no client for: the request fails as it does without that Play Store.
                InAppReviewManager.LOGGER.error("Play Store app is either not installed or not the official version");
                source.trySetException(new ReviewException(-1));
                break;
            case 3:
                ((ReviewServiceClient) owner).setService((IBinder) target);
                break;
            default:
                break;
        }
    }
}
