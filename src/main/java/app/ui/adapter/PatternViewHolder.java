/*
 * Holds one pattern item's views: the border, whose visibility PatternAdapter sets to mark the
 * selection, and the image, which shows the pattern and takes the click listener.
 */
package app.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.obrara.emojiwall.R;

public final class PatternViewHolder extends RecyclerView.ViewHolder {
    public final View patternBorder;
    public final AppCompatImageView patternImage;

    public PatternViewHolder(@NonNull View itemView) {
        super(itemView);
        patternBorder = itemView.findViewById(R.id.pattern_border);
        patternImage = itemView.findViewById(R.id.pattern_iv);
    }
}
