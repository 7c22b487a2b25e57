package callbacks;

import app.emoji.loader.EmojiLoadState;
import app.emoji.loader.EmojiLoadTask;

import com.obrara.emojiwall.data.model.EmojiHistory;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

/**
 * Merged observer: the int picks the variant. 1 receives the history rows after an emoji rebuild,
 * deletes those whose image is no longer among the loaded images, then lets EmojiLoadTask's mode 2
 * store the emoji version.
 */
public final class EmojiStateCallback implements SingleObserver {
    public final EmojiLoadState state;
    public final HashSet<String> images;

    public EmojiStateCallback(EmojiLoadState state, int kind, HashSet<String> images) {
        this.state = state;
        this.images = images;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Object value) {
        LinkedList<String> stale = new LinkedList<>();
        for (EmojiHistory history : (List<EmojiHistory>) value) {
            if (!images.contains(history.image)) {
                stale.add(history.image);
            }
        }
        state.historyDao.delete(stale).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EmojiLoadTask(state, 2));
    }

    @Override
    public void onError(Throwable e) {
        e.getMessage();
    }
}
