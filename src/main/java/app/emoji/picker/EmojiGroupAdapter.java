/*
 * Binds emoji items for two kinds of list. Built from an EmojiGroup, it fills the main grid, where
 * a tap goes to SelectorClickHandler and a long press on an item with variants goes to
 * EmojiLongClickListener. Built from a list of variants, it fills the popup row, where a tap goes
 * to EmojiClickListener. Each call picks the mode by checking whether group and its list are
 * non-null, and both modes use one item layout and EmojiViewHolder.
 */
package app.emoji.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obrara.emojiwall.R;
import com.obrara.emojiwall.data.model.AdvancedEmoji;
import com.obrara.emojiwall.data.model.Emoji;
import com.obrara.emojiwall.data.model.EmojiGroup;
import com.obrara.emojiwall.ui.widget.emoji_selector.EmojiSelectorHandle;

import app.ui.selector.SelectorClickHandler;

import java.util.LinkedList;
import java.util.List;

public final class EmojiGroupAdapter extends RecyclerView.Adapter {
    public final EmojiSelectorHandle host;
    /**
     * Set only by the group constructor; null means variant-list mode.
     */
    public EmojiGroup group;
    /**
     * In variant-list mode, this is the slot in the presenter's selected group that a chosen
     * variant replaces.
     */
    public int selectedPosition = 0;
    public final List<Emoji> emojis;
    public final EmojiSelectorHandle parentHost;

    public EmojiGroupAdapter(EmojiGroup group, EmojiSelectorHandle host) {
        this.group = group;
        this.host = host;
        this.emojis = null;
        this.parentHost = null;
    }

    public EmojiGroupAdapter(LinkedList<Emoji> emojis, int selectedPosition, EmojiSelectorHandle host) {
        this.group = null;
        this.host = null;
        this.selectedPosition = selectedPosition;
        this.emojis = emojis;
        this.parentHost = host;
    }

    @Override
    public final int getItemCount() {
        if (group != null && group.emojiList != null)
            return group.emojiList.size();
        // With neither source present, the list is empty.
        return emojis != null ? emojis.size() : 0;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EmojiViewHolder viewHolder = (EmojiViewHolder)holder;
        if (group != null && group.emojiList != null) {
            AdvancedEmoji emoji = group.emojiList.get(position);
            // Holders are reused, so the long-press handler and the variant marker are reset here
            // and set again only for items that have variants.
            viewHolder.emojiView.setOnLongClickListener(null);
            viewHolder.diverseView.setVisibility(View.INVISIBLE);

            // Items whose image is "AF.svg" get no image and no click handler, so a reused
            // holder's are cleared.
            if(!emoji.getImage().equals("AF.svg")){
                viewHolder.emojiView.setImageAsset(emoji.getImage());
                viewHolder.emojiView.setOnClickListener(new SelectorClickHandler(viewHolder, host, emoji, 1));
            } else {
                viewHolder.emojiView.setImageDrawable(null);
                viewHolder.emojiView.setOnClickListener(null);
            }

            if (emoji.getDiverseEmojiList() != null && !emoji.getDiverseEmojiList().isEmpty()) {

                viewHolder.diverseView.setVisibility(View.VISIBLE);

                EmojiLongClickListener emojiLongClickListener = new EmojiLongClickListener(host, group, position);
                viewHolder.emojiView.setOnLongClickListener(emojiLongClickListener);
            }
        } else  {
            Emoji emoji = emojis.get(position);

            viewHolder.emojiView.setBackgroundColor(ContextCompat.getColor(viewHolder.emojiView.getContext(), R.color.black));

            viewHolder.emojiView.setImageAsset(emoji.image);

            // Every variant's listener carries the same selectedPosition, so whichever one is
            // chosen overwrites the single slot that was long-pressed.
            viewHolder.emojiView.setOnClickListener(new EmojiClickListener( parentHost, emoji, selectedPosition));
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final EmojiViewHolder viewHolder;
        // Inflated with attachToRoot false, because RecyclerView adds the item view itself.
        viewHolder = new EmojiViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_center_emoji, parent, false));
        return viewHolder;
    }
}
