/*
 * Keeps the latest item, replays it to each new Observer, then forwards later items, completion or
 * error. Subscribers sit in an array that is never changed in place: add and remove build a new
 * copy and swap it in with compareAndSet, retrying on contention. Every update bumps version and
 * stores the value under the write lock, and a new subscriber reads both under the read lock, so
 * the pair it sees always matches. Termination is recorded once in terminal. The array is then
 * swapped for terminatedSubscribers, so later subscribers receive the terminal event directly.
 */
package app.rx.subject;

import compat.Observable;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import observers.Observer;
import io.reactivex.plugins.RxJavaPlugins;
import notifications.CompletionMarker;
import notifications.ErrorNotification;
import notifications.Notification;
import notifications.TerminalMarkers;

/**
 * A Subject that emits the most recent item it has observed
 * to Subscribers and then continues emitting events from the
 * upstream source as received.
 */
public final class BehaviorSubject extends Observable {

    /**
     * Latest item, or Notification.COMPLETE or an ErrorNotification after termination; every path
     * that writes it rejects null.
     */
    public final AtomicReference value;

    public static final Object[] emptyValues = new Object[0];

    /**
     * Shared array for no subscribers; remove falls back to it when the last one leaves.
     */
    public static final BehaviorSubscription[] emptySubscribers = new BehaviorSubscription[0];

    /**
     * Zero-length sentinel compared by identity. Because it is a separate instance from
     * emptySubscribers, add can tell a terminated subject from one with no subscribers.
     */
    public static final BehaviorSubscription[] terminatedSubscribers = new BehaviorSubscription[0];

    public final AtomicReference subscribers;
    /**
     * Null while active, then TerminalMarkers.TERMINATED or the error. Only the compareAndSet from
     * null in onComplete or onError sets it.
     */
    public final AtomicReference terminal;

    public final Lock readLock;
    public final Lock writeLock;

    /**
     * Counts updates. A subscription stores the version it read at subscribe time, so emitIfNewer
     * can skip that same update. Example: subscribe reads version 4 and its value, then the
     * concurrent onNext that made version 4 calls emitIfNewer(4, v), which is skipped.
     */
    public long version;

    /**
     * Constructs a {@link BehaviorSubject} holding the given default value, which new
     * Observers receive until a newer value arrives.
     *
     * @throws NullPointerException if {@code defaultValue} is null
     */
    public BehaviorSubject(Object defaultValue) {
        ReadWriteLock rwl = new ReentrantReadWriteLock();
        this.readLock = rwl.readLock();
        this.writeLock = rwl.writeLock();
        this.subscribers = new AtomicReference<>(emptySubscribers);
        this.value = new AtomicReference<>();
        this.terminal = new AtomicReference();

        if (defaultValue == null) {
            throw new NullPointerException("defaultValue is null");
        }
        this.value.lazySet(defaultValue);
    }

    @Override
    public final void disposeIfTerminated(BehaviorSubscription subscription) {
        if (terminal.get() != null) {
            subscription.dispose();
        }
    }

    @Override
    public final void subscribeActual(Observer observer) {
        BehaviorSubscription pp = new BehaviorSubscription(observer, this);
        // onSubscribe runs before add, so an Observer that disposes inside it is still added, then
        // removed by the cancelled check below.
        observer.onSubscribe(pp);
        // add fails only after termination, and terminal is set before the array swap, so it is
        // non-null here.
        if (!add(pp)) {
            Throwable th = (Throwable) this.terminal.get();
            if (th == TerminalMarkers.TERMINATED) {
                observer.onComplete();
            } else {
                observer.onError(th);
            }
            return;
        }

        if (pp.cancelled) {
            remove(pp);
        } else if (!pp.cancelled){
            Object value = null;
            // Uses the same monitor as emitIfNewer. Setting draining makes concurrent updates
            // queue behind the initial value, and if an emission already began, the initial value
            // is not sent.
            synchronized(pp) {
                if (!pp.cancelled && !pp.emitting) {
                    BehaviorSubject p = pp.parent;
                    Lock lock = p.readLock;
                    lock.lock();
                    pp.lastVersion = p.version;
                    value = p.value.get();
                    lock.unlock();
                    pp.draining = value != null ? true : false;
                    pp.emitting = true;
                } else {
                    return;
                }
            }

            // accept returns true on a terminal event or cancellation; only otherwise does
            // drainQueue deliver the items queued meanwhile.
            if (value != null && !pp.accept(value)) {
                pp.drainQueue();
            }

        }
    }


    /**
     * Tries to add the given subscriber to the subscribers array atomically
     * or returns false if the subject has terminated.
     * @param ps the subscriber to add
     * @return true if successful, false if the subject has terminated
     */
    private boolean add(BehaviorSubscription ps) {
        AtomicReference ref = this.subscribers;
        do {
            BehaviorSubscription[] a = (BehaviorSubscription[]) ref.get();
            if (a == terminatedSubscribers) {
                return false;
            }

            int len = a.length;
            BehaviorSubscription[] b = new BehaviorSubscription[len + 1];
            System.arraycopy(a, 0, b, 0, len);
            b[len] = ps;

            if (ref.compareAndSet(a, b)) {
                return true;
            }
        } while (true);
    }

    /**
     * Removes by identity; an absent subscriber, or an empty or terminated array, leaves things
     * unchanged. Example: with length 4 and j = 1, b[0] goes to a[0] and b[2..3] to a[1..2].
     */
    public final void remove(BehaviorSubscription rs) {
        AtomicReference ref = this.subscribers;
        do {
            BehaviorSubscription[] b = (BehaviorSubscription[])ref.get();
            int len = b.length;
            if (len == 0) {
                return;
            }

            int j = -1;
            for (int i = 0; i < len; i++) {
                if (b[i] == rs) {
                    j = i;
                    break;
                }
            }

            if (j < 0) {
                return;
            }

            BehaviorSubscription[] a;
            if (len == 1) {
                a = emptySubscribers;
            } else {
                a = new BehaviorSubscription[len - 1];
                System.arraycopy(b, 0, a, 0, j);
                System.arraycopy(b, j + 1, a, j, len - j - 1);
            }
            if (ref.compareAndSet(b, a)) {
                return;
            }
        } while (true);
    }

    @Override
    public final void onComplete() {
        Object value;
        BehaviorSubscription[] b;

        AtomicReference reference = this.terminal;
        CompletionMarker finish = TerminalMarkers.TERMINATED;
        do {
            // A second completion, or completion after an error, finds terminal already set and
            // returns.
            if (!reference.compareAndSet(null, finish)) {
                if (reference.get() != null) {
                    return;
                }

            } else {
                break ;
            }
        } while (true);

        value = Notification.COMPLETE;

        AtomicReference ref = this.subscribers;
        // Swapping first makes later add calls fail, and the returned array is the final set of
        // subscribers to notify.
        b = (BehaviorSubscription[])ref.getAndSet(terminatedSubscribers);

        if (b != terminatedSubscribers) { // this check prevents repeated next()/complete()
            Lock wl = this.writeLock;
            wl.lock();
            this.version += 1;
            this.value.lazySet(value);
            wl.unlock();
        }

        for (BehaviorSubscription s : b) {
            s.emitIfNewer(this.version, value);
        }
    }

    @Override
    public final void onNext(Object value) {
        if (value == null) {
            throw new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
        }

        if (this.terminal.get() != null) {
            return;
        }

        Lock wl = this.writeLock;
        wl.lock();
        this.version += 1;
        this.value.lazySet(value);
        wl.unlock();

        // Iterates a snapshot; a subscriber added after this read gets the new value from
        // subscribeActual instead.
        for (BehaviorSubscription s : (BehaviorSubscription[]) this.subscribers.get()) {
            s.emitIfNewer(this.version, value);
        }
    }

    @Override
    public final void onError(Throwable e) {
        if (e == null) {
            throw new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        }
        
        AtomicReference reference = this.terminal;
        do {
            if (!reference.compareAndSet(null, e)) {
                if (reference.get() != null) {
                    // A second error is not delivered; it goes to RxJavaPlugins.onError instead.
                    RxJavaPlugins.onError(e);
                    return;
                }
            } else {
                break;
            }
        } while (true);

        // Wrapping lets accept tell the stored error apart from an ordinary item.
        ErrorNotification set = new ErrorNotification(e);
        AtomicReference ref = this.subscribers;
        BehaviorSubscription[] b = (BehaviorSubscription[])ref.getAndSet(terminatedSubscribers);
        if (b != terminatedSubscribers) {
            this.writeLock.lock();
            this.version += 1;
            this.value.lazySet(set);
            this.writeLock.unlock();
        }

        for (BehaviorSubscription rs : b) {
            rs.emitIfNewer(this.version, set);
        }
    }
}
