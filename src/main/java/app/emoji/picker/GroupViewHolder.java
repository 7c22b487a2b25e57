/*
 * Keeps the two image views with ids groupIv and selectedTint from one item layout, found once
 * when the holder is made so later binds skip the lookups.
 */
package app.emoji.picker;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.obrara.emojiwall.R;

public final class GroupViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatImageView groupIcon;
    public final AppCompatImageView selectedTintView;
    public GroupViewHolder(@NonNull View itemView) {
        super(itemView);
        groupIcon = itemView.findViewById(R.id.groupIv);
        selectedTintView = itemView.findViewById(R.id.selectedTint);
    }
}
