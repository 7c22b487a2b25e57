/*
 * Checks that AppDispatcher runs work on its disk-I/O pool thread and tells that thread apart from
 * the main thread.
 */
package app.dispatch;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppDispatcherTest {

    @Test
    public void runsWorkOnThePoolAndKnowsTheMainThread() throws Exception {
        AppDispatcher dispatcher = AppDispatcher.getInstance();
        CompletableFuture<String> ran = new CompletableFuture<>();
        // The task records its own thread name and what isOnMainThread says from there.
        AppDispatcher.dispatcher.execute(() -> ran.complete(
                Thread.currentThread().getName() + " main=" + dispatcher.isOnMainThread()));

        // Waits at most five seconds for the pool to run the task.
        String result = ran.get(5, TimeUnit.SECONDS);
        assertTrue(result, result.matches("arch_disk_io_\\d+ main=false"));
        // Under Robolectric the test thread counts as the main thread.
        assertTrue(dispatcher.isOnMainThread());
    }
}
