package app.emoji.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The chain the emoji loader builds: work on the io scheduler, completion on the main looper. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackgroundCompletableTest {

    @Test
    public void workRunsInTheBackgroundAndCompletesOnTheMainLooper() throws InterruptedException {
        AtomicReference<Thread> worker = new AtomicReference<>();
        AtomicReference<Thread> completedOn = new AtomicReference<>();
        Completable work = Completable.fromAction(() -> worker.set(Thread.currentThread()));

        work.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onComplete() {
                        completedOn.set(Thread.currentThread());
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
        for (int i = 0; i < 500 && worker.get() == null; i++) {
            Thread.sleep(10);
        }
        assertNull(completedOn.get());
        for (int i = 0; i < 500 && completedOn.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertNotEquals(Looper.getMainLooper().getThread(), worker.get());
        assertEquals(Looper.getMainLooper().getThread(), completedOn.get());
    }
}
