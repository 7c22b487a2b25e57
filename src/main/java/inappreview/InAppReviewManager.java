package inappreview;

import android.content.Context;
import android.content.Intent;

import reviewclient.ReviewLogger;
import reviewclient.ReviewServiceClient;

/**
 * Asks the Play Store's review service for review requests. serviceClient stays null when no
 * review service can be bound on this device (no Play Store), and requests then fail at once.
 */
public final class InAppReviewManager {
    public static final ReviewLogger LOGGER = new ReviewLogger("ReviewService");
    static final String PLAY_STORE_PACKAGE = "com.android.vending";

    public final String packageName;
    public final ReviewServiceClient serviceClient;

    public InAppReviewManager(Context context) {
        packageName = context.getPackageName();
        Intent intent = new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE").setPackage(PLAY_STORE_PACKAGE);
        serviceClient = context.getPackageManager().resolveService(intent, 0) != null
                ? new ReviewServiceClient(context.getApplicationContext(), LOGGER, "AppReviewService", intent)
                : null;
    }
}
