/*
 * Holds a geometry row's view and looks up its icon once, so binding does not search the view tree
 * each time.
 */
package app.ui.selector;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.obrara.emojiwall.R;

public final class GeometryViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatImageView icon;

    public GeometryViewHolder(View view) {
        super(view);
        this.icon = view.findViewById(R.id.item_geometry);
    }
}
