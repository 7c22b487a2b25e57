package app.ui.selector;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.f1_2;

import com.obrara.emojiwall.R;

public final class GeometryViewHolder extends f1_2 {
    public final AppCompatImageView icon;

    public GeometryViewHolder(View view) {
        super(view);
        // The item layout must contain an AppCompatImageView with this id, or icon is null.
        this.icon = view.findViewById(R.id.item_geometry);
    }
}
