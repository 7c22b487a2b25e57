/*
 * Handles a tap on one variant in the variant popup: it closes any popup that is showing, writes
 * the variant's image into one slot of the presenter's selected group, then saves that whole group
 * through the DAO's update Completable. The slot is the index given at construction, which
 * EmojiGroupAdapter passes from the position the long-click handler recorded, so a long press has
 * to come before this click.
 */
package app.emoji.picker;

import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.z_2;

import com.obrara.emojiwall.data.database.EmojiDatabaseDao;
import com.obrara.emojiwall.data.model.Emoji;
import com.obrara.emojiwall.data.model.EmojiGroup;
import com.obrara.emojiwall.ui.widget.emoji_selector.EmojiSelectorHandle;
import com.obrara.emojiwall.ui.widget.emoji_selector.EmojiSelectorView;

import app.emoji.selection.ColorSelectorPresenter;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class EmojiClickListener implements View.OnClickListener {
    public final EmojiSelectorHandle host;
    public final Emoji emoji;
    public final int index;

    public EmojiClickListener(EmojiSelectorHandle host, Emoji emoji, int index) {
        this.host = host;
        this.emoji = emoji;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        EmojiSelectorHandle owner = host;
        EmojiSelectorView emojiSelectorView = owner.selector;
        PopupWindow popupWindow = emojiSelectorView.popupWindow;
        if (popupWindow != null && popupWindow.isShowing()) {
            emojiSelectorView.popupWindow.dismiss();
        }
        ColorSelectorPresenter presenter = emojiSelectorView.listener;
        String newValue = emoji.image;
        // The in-memory change comes before the save, so the group handed to update already
        // carries the new image.
        presenter.selectedGroup.emojiList.get(index).setImage(newValue);
        EmojiGroup group = presenter.selectedGroup;
        z_2 task = new z_2(presenter, newValue, 25);
        z_2 databaseHandler = presenter.dataSource;
        Completable update = ((EmojiDatabaseDao) databaseHandler.b).update(group);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        // Throws NullPointerException here if the DAO returned null, before any subscription is
        // made.
        update.getClass();
        // Store the group in the background and report back on the main thread
        update.observeOn(mainThread)
                .subscribeOn(Schedulers.io())
                .subscribe(new GroupUpdateObserver(task));
    }
}
