/*
 * Receives the emoji groups from a single-value source and queues them in the shared load state.
 * It then clears the emoji table on the IO scheduler and, back on the main thread, starts
 * EmojiLoadTask in mode 0.
 */
package app.emoji.loader;

import com.obrara.emojiwall.data.model.EmojiGroup;

import java.util.List;

import io.reactivex.Completable;

import io.reactivex.disposables.Disposable;

import io.reactivex.Scheduler;
import io.reactivex.SingleObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

public final class EmojiLoadSubscriber implements SingleObserver {

    public final EmojiLoadState state;

    public EmojiLoadSubscriber(EmojiLoadState state) {
        this.state = state;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // nothing to do
    }

    @Override
    public final void onSuccess(Object object) {
        List<EmojiGroup> result = (List<EmojiGroup>) object;
        result.size();
        // The groups must be queued before the delete completes, because mode 0 of the task reads
        // them through addRecentEmoji.
        state.pendingGroups.addAll(result);
        Completable emojiObservable = state.emojiDao.deleteAll().subscribeOn(Schedulers.io());
        Scheduler mainThread = AndroidSchedulers.mainThread();
        // Mode 0 starts only after deleteAll completes, so the inserts that task makes land in an
        // empty table.
        emojiObservable.observeOn(mainThread)
                .subscribe(new EmojiLoadTask(state, 0));
    }

    @Override
    public final void onError(Throwable e) {
        e.getMessage();
    }

}
