package androidx.recyclerview.widget;

import androidx.appcompat.widget.z_2;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/**
 * Merged observer: the int picks the variant. 0 follows the update of an emoji group in the
 * database (source is the data source) and runs the task when it is stored.
 */
public final class r1_2 implements CompletableObserver {
    public final int kind;
    public final z_2 source;
    public final z_2 task;

    public r1_2(z_2 source, int kind, z_2 task) {
        this.kind = kind;
        this.source = source;
        this.task = task;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
        task.run();
    }

    @Override
    public void onError(Throwable e) {
        e.getMessage();
    }
}
