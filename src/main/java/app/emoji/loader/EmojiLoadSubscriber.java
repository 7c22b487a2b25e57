package app.emoji.loader;

import com.obrara.emojiwall.data.model.EmojiGroup;

import java.util.List;

import completable.ScheduledCompletable;

import disposables.Disposable;

import rx.Scheduler;
import rx.SingleObserver;

import rxandroid.MainThreadSchedulers;

import schedulers.BackgroundSchedulers;

/**
 * Receives the parsed emoji groups and starts the rebuild. The groups are queued in the shared
 * state first, then the emoji table is cleared, and the mode 0 task runs after the clear.
 */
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
    public final void onNext(Object object) {
        List<EmojiGroup> result = (List<EmojiGroup>) object;
        result.size();
        // This must be filled before the mode 0 task runs, because addRecentEmoji matches against
        // these groups.
        state.pendingGroups.addAll(result);
        ScheduledCompletable emojiObservable = state.emojiDao.deleteAll().subscribeOn(BackgroundSchedulers.io);
        Scheduler mainThread = MainThreadSchedulers.mainThread();
        new ScheduledCompletable(
                        emojiObservable,
                        mainThread, 0)
                .subscribe(new EmojiLoadTask(state, 0));
    }

    @Override
    public final void onError(Throwable e) {
        e.getMessage();
    }

}
