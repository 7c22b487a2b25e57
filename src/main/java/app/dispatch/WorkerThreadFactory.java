/*
 * Creates threads for a pool, naming each with a number from a shared counter.
 */
package app.dispatch;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the background pool's threads arch_disk_io_0, arch_disk_io_1, ...
 */
public final class WorkerThreadFactory implements ThreadFactory {
    public final AtomicInteger threadId = new AtomicInteger(0);

    @Override
    public Thread newThread(Runnable task) {
        Thread thread = new Thread(task);
        // getAndIncrement gives concurrent calls distinct numbers: the first thread gets 0, the
        // second 1.
        thread.setName(String.format("arch_disk_io_%d", threadId.getAndIncrement()));
        return thread;
    }
}
