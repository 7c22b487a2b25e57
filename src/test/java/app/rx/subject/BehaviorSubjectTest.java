/*
 * Checks BehaviorSubject's delivery rules. Recorder logs values, errors and completion in one
 * list, so order across kinds can be asserted. The tests cover replay of the latest value to new
 * observers, disposal, repeated terminal calls, errors that arrive after the subject has
 * terminated, and values sent from inside an onNext. The RxJava error handler is reset after each
 * test so a handler set in one test cannot reach another.
 */
package app.rx.subject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import disposables.Disposable;
import observers.Observer;

import org.junit.After;
import org.junit.Test;

public class BehaviorSubjectTest {

    /** Writes down each event it receives. */
    static class Recorder implements Observer {
        final List<Object> events = new ArrayList<>();
        /**
         * Kept so a test can dispose of this observer's subscription mid-stream.
         */
        Disposable subscription;

        @Override
        public void onSubscribe(Disposable d) {
            subscription = d;
        }

        @Override
        public void onNext(Object value) {
            events.add(value);
        }

        @Override
        public void onError(Throwable e) {
            // Errors share the list with values, so an error's place after the values is checked
            // too.
            events.add(e);
        }

        @Override
        public void onComplete() {
            events.add("complete");
        }
    }

    @After
    public void resetPlugins() {
        RxJavaPlugins.reset();
    }

    @Test
    public void newObserverGetsLatestValueThenLaterValuesThenOneCompletion() {
        // 1 is replaced by 2 before anyone subscribes, so the first observer's first event is 2,
        // not 1.
        BehaviorSubject subject = new BehaviorSubject(1);
        subject.onNext(2);
        Recorder first = new Recorder();
        subject.subscribe(first);
        subject.onNext(3);
        Recorder second = new Recorder();
        subject.subscribe(second);
        // Disposed after receiving 3, the second observer misses 4 and the completion.
        second.subscription.dispose();
        subject.onNext(4);
        subject.onComplete();
        // The repeated onComplete and the onNext(5) after completion reach no one; a later
        // subscriber gets only the completion.
        subject.onComplete();
        subject.onNext(5);
        Recorder late = new Recorder();
        subject.subscribe(late);

        assertEquals(Arrays.asList(2, 3, 4, "complete"), first.events);
        assertEquals(Arrays.asList(3), second.events);
        assertEquals(Arrays.asList("complete"), late.events);
    }

    @Test
    public void errorReachesObserversOnceAndASecondErrorGoesToThePlugins() {
        List<Throwable> undelivered = new ArrayList<>();
        // Errors that no observer can receive are collected here, so the test can count them.
        RxJavaPlugins.setErrorHandler(undelivered::add);
        BehaviorSubject subject = new BehaviorSubject("colour");
        Recorder observer = new Recorder();
        subject.subscribe(observer);
        IllegalStateException failure = new IllegalStateException("first");
        IllegalStateException second = new IllegalStateException("second");
        subject.onError(failure);
        // The subject already failed, so this second error goes to the plugin handler instead of
        // to the observers.
        subject.onError(second);
        // onComplete after an error changes nothing; the late subscriber is still replayed the
        // first failure.
        subject.onComplete();
        Recorder late = new Recorder();
        subject.subscribe(late);

        assertEquals(Arrays.asList("colour", failure), observer.events);
        assertEquals(Arrays.asList(failure), late.events);
        assertEquals(1, undelivered.size());
        assertSame(second, undelivered.get(0));
    }

    @Test
    public void valuesSentDuringTheFirstDeliveryFollowItInOrder() {
        BehaviorSubject subject = new BehaviorSubject(0);
        Recorder observer = new Recorder() {
            @Override
            public void onNext(Object value) {
                super.onNext(value);
                // Values sent during delivery of the replayed 0 must not interleave; they are
                // delivered after 0 returns, in the order sent.
                if (value.equals(0)) {
                    for (int i = 1; i <= 6; i++) {
                        subject.onNext(i);
                    }
                }
            }
        };
        subject.subscribe(observer);
        subject.onNext(7);

        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7), observer.events);
    }
}
