package androidx.recyclerview.widget;

import androidx.appcompat.widget.z_2;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/**
 * Observer of an emoji group's update in the database (kind 0, the only one the app builds; source
 * is the data source): runs the task when the group is stored.
 */
public final class r1_2 implements CompletableObserver {
    public final z_2 task;

    public r1_2(z_2 source, int kind, z_2 task) {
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
