package app.emoji.selection;

import androidx.appcompat.widget.z_2;

import com.google.android.material.datepicker.j_2;
import com.obrara.emojiwall.data.database.EmojiDatabaseDao;
import com.obrara.emojiwall.data.database.EmojiHistoryDatabaseDao;
import com.obrara.emojiwall.data.model.AdvancedEmoji;
import com.obrara.emojiwall.data.model.EmojiGroup;
import com.obrara.emojiwall.data.model.EmojiHistory;
import com.obrara.emojiwall.ui.App;
import com.obrara.emojiwall.ui.widget.emoji_selector.EmojiSelectorView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.Subject;

import java.util.LinkedList;
import java.util.List;

/**
 * The emoji selector's presenter: puts the history group (tab 0) and the stored groups into the
 * selector, makes a tapped emoji the pattern's element through the emoji source and adds it to the
 * history. selectedGroup and selectedPosition are the entry that a variant from the popup replaces.
 */
public final class ColorSelectorPresenter {
    public final EmojiSelectorView view;
    public final j_2 emojiSource;
    public final z_2 dataSource;
    public final EmojiHistoryDatabaseDao historyDao;
    public final LinkedList<EmojiGroup> groups = new LinkedList<>();
    public int selection;
    public boolean busy = true;
    public EmojiGroup selectedGroup;
    public int selectedPosition;

    public ColorSelectorPresenter(EmojiSelectorView view, j_2 emojiSource, z_2 preferences, z_2 dataSource) {
        this.view = view;
        this.emojiSource = emojiSource;
        this.dataSource = dataSource;
        this.historyDao = App.instance.historyDatabase.getEmojiHistoryDatabaseDao();
    }

    /** Reads the stored groups and the history, then shows them with the tab of selection. */
    public final void refresh() {
        Single.zip(((EmojiDatabaseDao) dataSource.b).getAllGroups(), (Single<List<EmojiHistory>>) historyDao.getAllHistory(),
                        (stored, history) -> {
                            LinkedList<EmojiGroup> all = new LinkedList<>(stored);
                            all.sort((a, b) -> a.order - b.order);
                            all.addFirst(historyGroup(history));
                            return all;
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(all -> {
                    groups.clear();
                    groups.addAll(all);
                    LinkedList<EmojiGroup> tabs = (LinkedList<EmojiGroup>) view.groupAdapter.values;
                    tabs.clear();
                    tabs.addAll(all);
                    view.groupAdapter.notifyDataSetChanged();
                    view.emojiAdapter.notifyDataSetChanged();
                    view.setSelectedGroup(selection);
                }, Throwable::printStackTrace);
    }

    /** Tab 0: the history group, read again so that it holds every recent pick. */
    public final void selectAll() {
        ((Single<List<EmojiHistory>>) historyDao.getAllHistory())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(history -> {
                    groups.set(0, historyGroup(history));
                    view.emojiAdapter.notifyDataSetChanged();
                }, Throwable::printStackTrace);
    }

    /** Another tab: the pager shows that group's page. */
    public final void filterByGroup(boolean smoothScroll) {
        view.emojiViewPager.setCurrentItem(selection, smoothScroll);
    }

    /** The emoji becomes the pattern's element and the newest history entry. */
    public final void selectEmoji(String image, boolean isDiverse) {
        EmojiHistory entry = new EmojiHistory();
        entry.image = image;
        entry.isDiverse = isDiverse;
        entry.timeStamp = System.currentTimeMillis();
        historyDao.insert(entry).subscribeOn(Schedulers.io()).subscribe(() -> { }, Throwable::printStackTrace);
        ((Subject<Object>) emojiSource.b).onNext(image);
    }

    private static EmojiGroup historyGroup(List<EmojiHistory> history) {
        LinkedList<EmojiHistory> newestFirst = new LinkedList<>(history);
        newestFirst.sort((a, b) -> Long.compare(time(b), time(a)));
        EmojiGroup group = new EmojiGroup(0);
        group.emojiList = new LinkedList<>();
        for (EmojiHistory entry : newestFirst) {
            group.emojiList.add(new AdvancedEmoji(entry.image));
        }
        return group;
    }

    private static long time(EmojiHistory entry) {
        return entry.timeStamp == null ? 0L : entry.timeStamp;
    }
}
