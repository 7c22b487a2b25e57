/*
 * Holds one color swatch's views: the border, which SelectorAdapter tints to show selection and
 * which takes the click, and the body, which is tinted with the swatch color.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrara.emojiwall.R;

public final class ColorItemViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout borderView;
    public final View bodyView;

    public ColorItemViewHolder(@NonNull View itemView) {
        super(itemView);
        borderView = itemView.findViewById(R.id.item_color_border);
        bodyView = itemView.findViewById(R.id.item_color_body);
    }
}
