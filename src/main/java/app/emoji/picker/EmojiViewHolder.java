/*
 * Holds one emoji item's views, found once at creation: the image view that shows the emoji and
 * the marker that EmojiGroupAdapter shows only for emojis with variants.
 */
package app.emoji.picker;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.obrara.emojiwall.R;
import com.obrara.emojiwall.ui.widget.CustomSVGImageView;

public final class EmojiViewHolder extends RecyclerView.ViewHolder {
    public final CustomSVGImageView emojiView;
    public final AppCompatImageView diverseView;
    public EmojiViewHolder(@NonNull View itemView) {
        super(itemView);
        emojiView = itemView.findViewById(R.id.emojiIv);
        diverseView = itemView.findViewById(R.id.diverseIv);
    }
}
