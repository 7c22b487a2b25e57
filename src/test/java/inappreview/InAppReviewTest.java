package inappreview;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.appcompat.widget.z_2;

import app.mainthread.CompletionTask;
import app.mainthread.d_2;
import app.onboarding.ResultHandler;

import holders.ColorHolder;

import o3.a_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.NullChecks;

/**
 * The FAB's review request (MainScreenActions mode 3, its lines reproduced until the main screen
 * compiles) on a device without the Play Store, and the stored request of a review that succeeds.
 */
@RunWith(RobolectricTestRunner.class)
public class InAppReviewTest {

    @After
    public void clearHolder() {
        ColorHolder.a = null;
        ColorHolder.b = null;
    }

    @Test
    public void reviewRequestFailsWithoutPlayStoreAndTheFailureReachesResultHandlerOnTheMainLooper() {
        Context context = RuntimeEnvironment.getApplication();
        ColorHolder.a = new z_2(new InAppReviewManager(context));
        InAppReviewManager manager = (InAppReviewManager) ColorHolder.a.b;
        assertNull(manager.serviceClient);
        CompletionTask completionTaskNull = NullChecks.failedTask(new a_2(-1, 1));

        completionTaskNull.addListener(new ResultHandler(1));

        assertTrue(completionTaskNull.isComplete());
        assertFalse(completionTaskNull.isSuccessful());
        assertTrue(completionTaskNull.listenerQueue.d.isEmpty());
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ColorHolder.b);
    }

    @Test
    public void aSucceededReviewRequestIsStoredForTheReviewFlowOnlyOnTheMainLooper() {
        d_2 completionSource = new d_2();
        completionSource.a.addListener(new ResultHandler(1));
        PendingReviewRequest request = new PendingReviewRequest(null, true);

        completionSource.trySetResult(request);

        assertNull(ColorHolder.b);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(request, ColorHolder.b);
        assertFalse(completionSource.trySetException(new a_2(-1, 1)));
    }
}
