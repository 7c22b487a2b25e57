/*
 * Holds the views of the color selector's settings entry at position 0. SelectorAdapter puts a
 * drawable in the image and attaches a ColorSettingClickListener to the container, so a tap
 * anywhere in the container triggers it.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.obrara.emojiwall.R;

public final class ColorSettingViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout colorSettingContainer;
    public final AppCompatImageView colorSettingImage;

    public ColorSettingViewHolder(@NonNull View itemView) {
        super(itemView);
        colorSettingContainer = itemView.findViewById(R.id.item_color_setting_container);
        colorSettingImage = itemView.findViewById(R.id.color_setting_iv);
    }
}
