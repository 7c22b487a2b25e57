/*
 * Observes the completable database steps of an emoji load and acts by mode. Mode 0 runs after the
 * emoji table is cleared: it parses the bundled emoji configuration asset, puts each base emoji
 * among its variants, matches it against the pending groups, and inserts each group with a mode 1
 * observer. It then collects every image name and reads the history, handing the images to
 * EmojiStateCallback. Mode 1 ignores completion. Any other mode stores the load's version in
 * shared preferences under emojiVersion.
 */
package app.emoji.loader;

import android.content.SharedPreferences;

import androidx.appcompat.widget.z_2;

import com.google.gson.Gson;
import com.obrara.emojiwall.data.model.AdvancedEmoji;
import com.obrara.emojiwall.data.model.Emoji;
import com.obrara.emojiwall.data.model.EmojiGroup;

import java.util.HashSet;
import java.util.List;

import callbacks.EmojiStateCallback;

import io.reactivex.Completable;

import io.reactivex.disposables.Disposable;

import io.reactivex.Single;

import com.google.gson.reflect.TypeToken;

import io.reactivex.CompletableObserver;
import io.reactivex.Scheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import util.NullChecks;

public final class EmojiLoadTask implements CompletableObserver {

    /**
     * 0 for the step after the delete, 1 for each group insert; any other value records the
     * version on completion.
     */
    public final int mode;
    public final EmojiLoadState state;

    public EmojiLoadTask(EmojiLoadState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final void onError(Throwable e) {
        switch (mode) {
            case 0:
                e.getMessage();
                return;
            case 1:
                e.getMessage();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // nothing to do
    }

    @Override
    public final void onComplete() {
        switch (mode) {
            case 0: {
                // Parsing runs on whatever thread delivers completion, which is the main thread
                // for the mode 0 subscription made in EmojiLoadSubscriber.
                String jsonString = NullChecks.readAsset(state.context, "json/emoji_config.json");
                Gson gson = new Gson();
                TypeToken<List<EmojiGroup>> listType = new EmojiGroupListType();
                List<EmojiGroup> emojiGroups = (List<EmojiGroup>) gson.fromJson(jsonString,
                        listType);
                emojiGroups.size();
                try {
                    for (EmojiGroup group : emojiGroups) {
                        for (AdvancedEmoji emoji : group.emojiList) {
                            // Put the base emoji first in its list of variants
                            if (emoji.getDiverseEmojiList() != null && !emoji.getDiverseEmojiList().isEmpty()) {
                                Emoji primaryEmoji = new Emoji();
                                primaryEmoji.image = emoji.getImage();
                                // This changes the parsed list in place, so the inserts and the
                                // image collection below also see the base emoji among the
                                // variants. Example: image B with variants B1, B2 becomes variants
                                // B, B1, B2.
                                emoji.getDiverseEmojiList().add(0, primaryEmoji);
                                state.addRecentEmoji(emoji);
                            }
                        }
                    }
                } catch (NullPointerException ignored) {
                    ignored.printStackTrace();
                }
                try {
                    for (EmojiGroup emojiGroup : emojiGroups) {
                        // Each insert is subscribed separately and is not awaited, so the history
                        // read below can start before the inserts finish.
                        Completable insertCompletable = state.emojiDao.insertGroup(emojiGroup);
                        Scheduler mainThread = AndroidSchedulers.mainThread();
                        insertCompletable.observeOn(mainThread).subscribeOn(Schedulers.io())
                                .subscribe(new EmojiLoadTask(state, 1));
                    }
                } catch (NullPointerException ignored) {
                    ignored.printStackTrace();
                }
                // Images of all emojis and their variants
                HashSet<String> images = new HashSet<>();
                try {
                    for (EmojiGroup group : emojiGroups) {
                        for (AdvancedEmoji emoji : group.emojiList) {
                            // The set keeps each name once; the base image, added here and again
                            // as the prepended variant, counts once.
                            images.add(emoji.getImage());
                            if (emoji.getDiverseEmojiList() != null && !emoji.getDiverseEmojiList().isEmpty()) {
                                for (Emoji diverseEmoji : (List<Emoji>) emoji.getDiverseEmojiList()) {
                                    images.add(diverseEmoji.image);
                                }
                            }
                        }
                    }
                } catch (NullPointerException ignored) {
                    ignored.printStackTrace();
                }
                Single historyFlowable = state.historyDao.getAllHistory();
                Scheduler mainThread = AndroidSchedulers.mainThread();
                // The history is read on the IO scheduler and the image set reaches the callback
                // on the main thread.
                historyFlowable.observeOn(mainThread).subscribeOn(Schedulers.io())
                        .subscribe(new EmojiStateCallback(state, 1, images));
                return;
            }
            case 1:
                return;
            // Writes state.version under emojiVersion; apply saves asynchronously.
            default:
                ((SharedPreferences) ((z_2) com.google.android.material.datepicker.j_2.preferences(state.context).b).b).edit()
                        .putLong("emojiVersion", state.version).apply();
                return;
        }
    }

}
