/*
 * Connects one Observer to a BehaviorSubject. The subject calls emitIfNewer on each update, and
 * accept turns the stored value into onNext, onComplete or onError. While the initial value from
 * subscribe is being delivered, add buffers updates and drainQueue later replays them in order.
 * This object's monitor guards the flags and queue, and cancelled is volatile so the unlocked
 * checks see a dispose.
 */
package app.rx.subject;

import androidx.activity.result.i_2;

import disposables.Disposable;
import notifications.ErrorNotification;
import notifications.Notification;
import observers.Observer;

public final class BehaviorSubscription implements Disposable {

    public final Observer actual;
    public final BehaviorSubject parent;

    public i_2 queue;

    public volatile boolean cancelled;

    public boolean emitting;
    /**
     * While true, emitIfNewer queues values instead of delivering them.
     */
    public boolean draining;
    /**
     * Once true, emitIfNewer delivers directly without taking the lock.
     */
    public boolean emitted;
    public long lastVersion;

    public BehaviorSubscription(Observer actual, BehaviorSubject parent) {
        this.actual = actual;
        this.parent = parent;
    }

    /**
     * Only the first call removes from the parent; repeated calls do nothing.
     */
    @Override
    public final void dispose() {
        if (!cancelled) {
            cancelled = true;

            parent.remove(this);
        }
    }

    /**
     * Add the {@code value} to the internal queue.
     *
     * @param value the value to add
     */
    /* package */void add(Object value) {
        // synchronized (this) is held
        i_2 fifo = this.queue;
        if (fifo == null) {
            fifo = new i_2((Object) null);
            this.queue = fifo;
        }

        // When the last chunk is full, link a new one from its final slot
        int capacity = fifo.a;
        int offset = fifo.b;
        // When the chunk is full, a new one with capacity + 1 slots is stored in the old chunk's
        // slot at index capacity and becomes current. Example: with capacity 4, after slots 0 to 3
        // fill, the fifth value goes to index 0 of a new 5-slot chunk linked from index 4.
        if (offset == capacity) {
            Object[] next = new Object[capacity + 1];
            ((Object[]) fifo.d)[capacity] = next;
            fifo.d = next;
            offset = 0;
        }
        ((Object[]) fifo.d)[offset] = value;
        fifo.b = offset + 1;
    }

    /**
     * Emits the contained value if it was updated since the last check {@code version}.
     *
     * @param version the version to check.
     */
    public final void emitIfNewer(long version, Object value) {
        if (cancelled) {
            return;
        }
        
        if (!emitted) {
            synchronized (this) {
                if (cancelled) {
                    return;
                }

                if (lastVersion == version) {
                    return;
                }

                // Queued so that items cannot overtake the initial value still being delivered.
                if (draining) {
                    add(value);
                    return;
                }

                emitting = true;
            }

            emitted = true;
        }

        accept(value);
    }

    /**
     * Returns true once the Observer got a terminal event, or when cancelled, so callers stop.
     */
    public final boolean accept(Object o) {
        if (!cancelled) {
            Observer emit = this.actual;

            boolean terminated = false;
            if (o == Notification.COMPLETE) {
                emit.onComplete();
                terminated = true;
            } else if (o instanceof ErrorNotification) {
                ErrorNotification er = (ErrorNotification) o;
                emit.onError(er.error);
                terminated = true;
            } else {
                emit.onNext(o);
            }

            return terminated;
        }

        return true;
    }

    /**
     * Drains the queued items.
     */
    public final void drainQueue() {
        drain:
        do {
            if (cancelled) {
                return;
            }
            i_2 q;


            synchronized (this) {
                q = this.queue;
                // An empty queue ends draining under the lock, so later emitIfNewer calls deliver
                // directly.
                if (q == null) {
                    this.draining = false;
                    return;
                }
                this.queue = null;
            }

            Object[] array = (Object[]) q.c;
            int start = q.a;
            while (array != null) {
                for (int i = 0; i < start; i++) {
                    Object value = array[i];

                    if (value == null) {
                        break ;
                    }

                    if (accept(value)) {
                        continue drain;
                    }

                }

                // Follows the link that add stored at index start, until it is null.
                array = (Object[])array[start];
            }
        } while (true);
    }
}
