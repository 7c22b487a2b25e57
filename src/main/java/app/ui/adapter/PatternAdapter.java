/*
 * Shows drawable patterns as tappable thumbnails and displays a border only on the item at
 * selectedIndex. Each bind sets the image, toggles the border and installs a ColorClickListener in
 * pattern mode that carries the drawable id. On a tap, that listener selects the item and paints
 * the pattern view.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.obrara.emojiwall.R;

import picker.ColorPickerController;

public final class PatternAdapter extends RecyclerView.Adapter {
    public final ColorPickerController listener;
    public final @DrawableRes int[] patterns;
    /**
     * Starts at 0, so the first pattern shows as selected. Only onBindViewHolder reads this value,
     * so a new value shows only after the old and new positions are rebound.
     */
    public int selectedIndex;

    public PatternAdapter(@NonNull @DrawableRes int[] patterns, ColorPickerController listener) {
        this.selectedIndex = 0;
        this.patterns = patterns;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pattern, parent, false);
        return new PatternViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PatternViewHolder itemVh = (PatternViewHolder) holder;
        @DrawableRes int addDrawableRes = patterns[position];
        boolean isSelected = selectedIndex == position;
        var listener = this.listener;
        AppCompatImageView itemImage = itemVh.patternImage;
        itemImage.setImageResource(addDrawableRes);
        // INVISIBLE rather than GONE keeps the border's space in the layout.
        int v = isSelected ? View.VISIBLE : View.INVISIBLE;
        itemVh.patternBorder.setVisibility(v);
        // A mode other than 0 makes the listener treat the value as a drawable resource id.
        itemImage.setOnClickListener(new ColorClickListener(itemVh, listener, addDrawableRes, 1));
    }

    @Override
    public int getItemCount() {
        return patterns.length;
    }
}
