package app.emoji.picker;

import androidx.appcompat.widget.z_2;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/**
 * Observer of an emoji group's update in the database: runs the task when the group is stored.
 */
public final class GroupUpdateObserver implements CompletableObserver {
    public final z_2 task;

    public GroupUpdateObserver(z_2 task) {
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
