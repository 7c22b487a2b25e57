/*
 * Checks the review request the share button makes on a device without the Play Store. Also checks
 * that a successful review request reaches the ColorHolder statics only after the main looper
 * runs. The @After step resets those statics after each test.
 */
package inappreview;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;


import app.mainthread.CompletionSource;
import app.onboarding.ResultHandler;

import com.obrara.emojiwall.R;
import com.obrara.emojiwall.ui.main.MainActivity;
import com.obrara.emojiwall.ui.main.MainScreen;

import holders.ColorHolder;



import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/**
 * The main screen's share button's review request (MainScreenActions mode 3) on a device without
 * the Play Store, and the stored request of a review that succeeds.
 */
@RunWith(RobolectricTestRunner.class)
public class InAppReviewTest {

    /**
     * ColorHolder's fields are static and would carry one test's manager or request into the next.
     */
    @After
    public void clearHolder() {
        ColorHolder.reviewManager = null;
        ColorHolder.reviewRequest = null;
    }

    @Test
    public void theShareButtonsReviewRequestFailsWithoutPlayStoreAndStoresNoRequest() {
        MainActivity activity = MainScreen.start().get();

        activity.findViewById(R.id.floating_action_button).performClick();

        // The click left a manager in ColorHolder.reviewManager, and that manager has no service
        // client.
        InAppReviewManager manager = (InAppReviewManager) ColorHolder.reviewManager.b;
        assertNull(manager.serviceClient);
        // Running the queued main-looper work still stores no request.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ColorHolder.reviewRequest);
    }

    @Test
    public void aSucceededReviewRequestIsStoredForTheReviewFlowOnlyOnTheMainLooper() {
        CompletionSource completionSource = new CompletionSource();
        completionSource.task.addListener(new ResultHandler(1));
        PendingReviewRequest request = new PendingReviewRequest(null, true);

        // Completing the source only queues delivery to the handler, so nothing is stored until
        // the looper idles.
        completionSource.trySetResult(request);

        assertNull(ColorHolder.reviewRequest);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(request, ColorHolder.reviewRequest);
        // A source completes once: after the result, an exception can no longer be set.
        assertFalse(completionSource.trySetException(new ReviewException(-1)));
    }
}
