/*
 * Binds a list of EmojiGeometry entries to icon rows in a RecyclerView and tints the icon at one
 * selected position. selectedIndex is the shared selection state. SelectorClickHandler can
 * overwrite it on a click and call notifyDataSetChanged, and each bind compares it with the row
 * position.
 */
package app.ui.selector;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.j_2;
import com.obrara.emojiwall.R;
import com.obrara.emojiwall.data.model.EmojiGeometry;

import java.util.List;

public final class GeometryAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List geometries;
    public final j_2 listener;
    /**
     * A value outside 0..size-1, such as -1, leaves every icon untinted.
     */
    public int selectedIndex;

    public GeometryAdapter(Context context, List list, j_2 listener, int selectedIndex) {
        this.context = context;
        this.geometries = list;
        this.listener = listener;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final int getItemCount() {
        return this.geometries.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GeometryViewHolder geometryViewHolder = (GeometryViewHolder) holder;
        EmojiGeometry geometry = (EmojiGeometry) this.geometries.get(position);
        boolean selected = this.selectedIndex == position;
        // geometry.order is used as the drawable resource id for the row's icon.
        Drawable drawable = ContextCompat.getDrawable(context, geometry.order);
        AppCompatImageView appCompatImageView = geometryViewHolder.icon;
        appCompatImageView.setImageDrawable(drawable);
        // Both branches are needed because recycled holders keep the color filter from the row
        // they showed before.
        if (selected) {
            appCompatImageView.setColorFilter(ContextCompat.getColor(context, R.color.geometry_selected_icon_color), PorterDuff.Mode.SRC_IN);
        } else {
            appCompatImageView.clearColorFilter();
        }
        // A new listener of kind 0 is attached on every bind. It carries the holder so the click
        // reads the row's current adapter position.
        appCompatImageView.setOnClickListener(new SelectorClickHandler(geometryViewHolder, listener, geometry, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_emoji_geometry, recyclerView, false);
        return new GeometryViewHolder(inflate);
    }
}
