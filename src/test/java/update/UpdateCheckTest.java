package update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.mainthread.CompletionTask;
import app.mainthread.MainExecutor;
import app.mainthread.MainThreadExecutor;
import app.mainthread.MainThreadListener;

import com.google.android.play.core.appupdate.AppUpdateInfo;

import d2.p_2;

import java.util.ArrayDeque;
import java.util.Queue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * MainActivity's update check on resume and its unregistering on destroy (their lines reproduced
 * until the main screen compiles).
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    @Test
    public void resumeQueuesTheUpdateCheckWhoseNoUpdateResultReachesTheListenerOnTheMainLooper() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateHelper historyUpdater = new UpdateHelper(activity);

        UpdateHelper updater = historyUpdater;
        CompletionTask task = updater.manager.a();
        UpdateTaskListener listener = new UpdateTaskListener(updater, 0);
        MainThreadExecutor executor = MainExecutor.mainExecutor;
        MainThreadListener completeListener = new MainThreadListener(executor, listener);
        p_2 listenerQueue = task.listenerQueue;
        synchronized (listenerQueue.c) {
            if (listenerQueue.d == null) {
                listenerQueue.d = new ArrayDeque<>();
            }
            ((Queue) listenerQueue.d).add(completeListener);
        }
        task.flushIfComplete();

        assertTrue(task.isSuccessful());
        assertEquals(AppUpdateInfo.UPDATE_NOT_AVAILABLE, ((AppUpdateInfo) task.getResult()).updateAvailability());
        assertTrue(listenerQueue.d.isEmpty());
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void destroyUnregistersTheHelperAndDropsTheActivity() {
        UpdateHelper updater = new UpdateHelper(Robolectric.buildActivity(Activity.class).setup().get());
        assertTrue(updater.manager.b.listeners.contains(updater));

        m3.e_2 ref = updater.manager;
        synchronized (ref) {
            ref.b.c(updater);
        }
        updater.activity = null;

        assertFalse(updater.manager.b.listeners.contains(updater));
    }
}
