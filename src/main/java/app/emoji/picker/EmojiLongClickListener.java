/*
 * Opens a popup of an emoji's other variants on a long press. It closes any popup already showing
 * and gathers the variants whose image differs from the one shown. If any remain, it records the
 * group and slot in the presenter and shows a horizontal list of them above the pressed view. A
 * variant picked from that list is handled by EmojiClickListener, which reads the group and slot
 * stored here.
 */
package app.emoji.picker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrara.emojiwall.R;
import com.obrara.emojiwall.data.model.AdvancedEmoji;
import com.obrara.emojiwall.data.model.Emoji;
import com.obrara.emojiwall.data.model.EmojiGroup;
import com.obrara.emojiwall.ui.widget.emoji_selector.EmojiSelectorHandle;
import com.obrara.emojiwall.ui.widget.emoji_selector.EmojiSelectorView;

import java.util.LinkedList;
import java.util.List;

import app.emoji.selection.ColorSelectorPresenter;
import constraint.attr.PopupBackground;

public final class EmojiLongClickListener implements View.OnLongClickListener {
    public final EmojiSelectorHandle host;
    public final EmojiGroup group;
    public final int index;

    public EmojiLongClickListener(EmojiSelectorHandle host, EmojiGroup group, int index) {
        this.host = host;
        this.group = group;
        this.index = index;
    }

    @Override
    public final boolean onLongClick(View v) {
        EmojiSelectorHandle owner = host;
        EmojiSelectorView emojiSelectorView = owner.selector;
        PopupWindow popupWindow = emojiSelectorView.popupWindow;
        if (popupWindow != null && popupWindow.isShowing()) {
            emojiSelectorView.popupWindow.dismiss();
        }
        // Stored as the popup's anchor; this happens before the empty check, so it is updated even
        // when no popup opens.
        emojiSelectorView.groupIndicator = v;
        EmojiGroup group = this.group;
        ColorSelectorPresenter presenter = emojiSelectorView.listener;
        presenter.getClass();
        int position = index;
        AdvancedEmoji emoji = group.emojiList.get(position);
        String emojiImage = emoji.getImage();

        // Collect the variants other than the one currently shown
        LinkedList<Emoji> diverseEmojiList = new LinkedList<>();
        for (Emoji diverseEmoji : (List<Emoji>) emoji.getDiverseEmojiList()) {
            if (!diverseEmoji.image.equals(emojiImage)) {
                diverseEmojiList.add(diverseEmoji);
            }
        }

        // When every variant matches the current image, nothing is shown, but true is still
        // returned.
        if (diverseEmojiList.isEmpty())
            return true;
        // These two fields tell the later variant click which group and which slot to overwrite.
        presenter.selectedGroup = group;
        presenter.selectedPosition = position;

        EmojiSelectorView selectorView = (EmojiSelectorView) presenter.view;
        // Create a custom view for the popup window
        @SuppressLint("InflateParams")
        View popupView = ((LayoutInflater) selectorView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.widget_popup_emoji_view, null);
        // Find the RecyclerView inside the popupView
        RecyclerView diverseEmojiRV = popupView.findViewById(R.id.diverseRecyclerView);
        // Set up the RecyclerView with a horizontal LinearLayoutManager
        diverseEmojiRV.setLayoutManager(new LinearLayoutManager(selectorView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter is built in variant-list mode and given position, so each variant's click
        // targets this slot.
        diverseEmojiRV.setAdapter(new EmojiGroupAdapter(diverseEmojiList, position, new EmojiSelectorHandle(selectorView)));
        // Set the custom view to the popup window
        selectorView.popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Allow the popup window to be dismissed when clicked outside of it
        selectorView.popupWindow.setOutsideTouchable(true);
        selectorView.popupWindow.setFocusable(true);
        // Set the popup window background
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            PopupBackground.apply(selectorView.popupWindow);
        } else {
            selectorView.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        }

        View anchorView = selectorView.groupIndicator;
        // showAsDropDown puts the popup's top at the anchor's bottom, so this lifts it: a 48 px
        // anchor gives -96, which leaves the popup's top 48 px above the anchor's top.
        int yOffset = -anchorView.getHeight() * 2; // twice the anchor's height above it
        selectorView.popupWindow.showAsDropDown(anchorView, 0, yOffset);
        // Returning true keeps the long press from also counting as a click.
        return true;
    }
}
