package update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.handler.LooperHandler;
import app.mainthread.CompletionTask;
import app.mainthread.MainExecutor;
import app.mainthread.ResultDelivery;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.obrara.emojiwall.ui.main.MainActivity;
import com.obrara.emojiwall.ui.main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The main screen's update check on resume and its unregistering on destroy. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    @Test
    public void resumeChecksWithoutUpdateAndDestroyUnregistersTheHelper() {
        ActivityController<MainActivity> controller = MainScreen.start();
        MainActivity activity = controller.get();
        UpdateHelper updater = activity.historyUpdater;
        assertSame(activity, updater.activity);
        assertTrue(updater.manager.listenerRegistry.listeners.contains(updater));

        LooperHandler mainThread = MainExecutor.mainExecutor.handler;
        assertFalse(mainThread.hasMessages(0));

        controller.pause().resume();
        // The finished check took the queued UpdateTaskListener off the task's queue and posted
        // its call, with the "no update" result, to the main executor.
        ResultDelivery call = pendingOn(mainThread);
        assertNotNull(call);
        UpdateTaskListener listener = (UpdateTaskListener) call.listener.listener;
        assertSame(updater, listener.helper);
        assertEquals(0, listener.kind);
        CompletionTask task = call.task;
        assertTrue(task.listenerQueue.queue.isEmpty());
        assertEquals(AppUpdateInfo.UPDATE_NOT_AVAILABLE, ((AppUpdateInfo) task.getResult()).updateAvailability());
        MainScreen.idle();
        assertFalse(mainThread.hasCallbacks(call));
        assertNull(shadowOf(activity).getNextStartedActivity());

        controller.pause().stop().destroy();

        assertFalse(updater.manager.listenerRegistry.listeners.contains(updater));
        assertNull(updater.activity);
    }

    /**
     * The first call waiting on the main looper for the given handler; the queue's messages have
     * no public walk, so its head and links are read as Robolectric's own shadows read them.
     */
    private static ResultDelivery pendingOn(Handler handler) {
        Message message = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        while (message != null && message.getTarget() != handler) {
            message = ReflectionHelpers.getField(message, "next");
        }
        return message == null ? null : (ResultDelivery) message.getCallback();
    }
}
