/*
 * Serves two lists, chosen by the constructor used: kind 0 is the color selector and kind 1 is the
 * emoji group strip. The fields are typed Object, so each method switches on kind and casts them
 * back to the types that constructor stored. In the color selector, position 0 is a settings item
 * and every later position is a swatch whose border and body colors come from parallel arrays
 * indexed by position. In the group strip, each item loads a preview image from assets. Selection
 * appears only when items are bound, based on selectedPosition.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.obrara.emojiwall.R;
import com.obrara.emojiwall.data.model.EmojiGroup;
import com.obrara.emojiwall.ui.widget.emoji_selector.EmojiSelectorHandle;

import app.ui.selector.SelectorClickHandler;
import picker.ColorPickerController;
import app.emoji.picker.GroupViewHolder;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

public final class SelectorAdapter extends RecyclerView.Adapter {
    // 0 for the color selector, 1 for the emoji group list
    public final int kind;
    // Border colors (int[]) for the color selector, emoji groups (List) for the group list
    public final Object values;
    /**
     * Starts at 0 for both kinds. In the color selector, position 0 is the settings item, so no
     * swatch shows as selected until this value changes.
     */
    public int selectedPosition;
    /** The group strip's shown indicator, kept for when its item is not laid out. */
    public Object selectedView;
    // Body colors (int[]) for the color selector
    public Object colors;
    // Setting drawables (Drawable[]) for the color selector, the Context for the group list
    public final Object drawables;
    /**
     * A ColorPickerController for kind 0 and an EmojiSelectorHandle for kind 1.
     */
    public final Object listener;

    /**
     * Starts the group strip with an empty LinkedList. Items appear only after groups are added to
     * values and the adapter is notified.
     */
    public SelectorAdapter(Context context, EmojiSelectorHandle actionListener) {
        kind = 1;
        values = new LinkedList<EmojiGroup>();
        selectedPosition = 0;
        colors = null;
        drawables = context;
        listener = actionListener;
    }

    /**
     * The item count comes from colors, so borderColors must be at least as long as colors, and
     * drawables needs an entry at index 0.
     */
    public SelectorAdapter(Drawable[] drawables,
                           int[] borderColors,
                           int[] colors,
                           ColorPickerController actionListener) {
        kind = 0;
        selectedPosition = 0;
        this.drawables = drawables;
        this.values = borderColors;
        this.colors = colors;
        listener = actionListener;
    }

    @Override
    public int getItemViewType(int position) {
        switch (kind) {
            case 0 -> {
                // Position 0 is the settings entry (type 0); every later position is a swatch
                // (type 1).
                return position > 0 ? 1 : 0;
            }
            default -> {
                return 0;
            }
        }
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (kind) {
            case 0 -> {
                if (viewType == 0) {
                    View itemView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_color_setting, parent, false);
                    return new ColorSettingViewHolder(itemView);
                }
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color, parent, false);
                return new ColorItemViewHolder(itemView);
            }
            default -> {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_emoji, parent, false);
                return new GroupViewHolder(itemView);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (kind) {
            case 0 -> {
                // Uses the holder's own type, so the cast below matches the holder class that
                // onCreateViewHolder built for that type.
                int viewType = holder.getItemViewType();
                if (viewType == 0) {
                    ColorSettingViewHolder itemVh = (ColorSettingViewHolder) holder;
                    // Only position 0 has view type 0, so only drawables[0] is ever read.
                    Drawable drawablePosition = ((Drawable[]) drawables)[position];
                    ColorPickerController colorListener = (ColorPickerController) listener;
                    itemVh.colorSettingImage.setImageDrawable(drawablePosition);
                    ColorSettingClickListener clickListener = new ColorSettingClickListener(colorListener);
                    itemVh.colorSettingContainer.setOnClickListener(clickListener);
                } else if (viewType == 1) {
                    ColorItemViewHolder itemVh = (ColorItemViewHolder) holder;
                    // Swatches start at position 1, so index 0 of values and colors is never read
                    // here. For example, with colors of length 5, positions 1 to 4 read indexes 1
                    // to 4.
                    int paletteColor = ((int[]) values)[position];
                    int addDrawableColor = ((int[]) colors)[position];
                    boolean isSelected = selectedPosition == position;
                    ColorPickerController colorListener = (ColorPickerController) listener;

                    View itemBody = itemVh.bodyView;
                    FrameLayout itemBorder = itemVh.borderView;

                    if (isSelected) {
                        // The selected swatch gets its palette color on the border; unselected
                        // swatches get a white border.
                        itemBorder.getBackground().setColorFilter(paletteColor, PorterDuff.Mode.SRC_ATOP);
                        // The circle background is set again because a recycled holder may still
                        // hold background_circle_color_selector from an unselected white swatch.
                        itemBody.setBackgroundResource(R.drawable.background_circle);
                        itemBody.getBackground().setColorFilter(addDrawableColor, PorterDuff.Mode.SRC_ATOP);
                    } else {
                        itemBorder.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                        // An unselected body equal to body_white uses a separate drawable and no
                        // tint; every other body is tinted with its own color.
                        if (addDrawableColor == itemVh.itemView.getContext()
                                .getResources().getColor(R.color.body_white)) {
                            itemBody.setBackgroundResource(R.drawable.background_circle_color_selector);
                        } else {
                            itemBody.setBackgroundResource(R.drawable.background_circle);
                            itemBody.getBackground().setColorFilter(addDrawableColor, PorterDuff.Mode.SRC_ATOP);
                        }
                    }
                    // The listener receives the body color, not the border color, so the body
                    // color is what a tap stores. Mode 0 selects color handling.
                    itemBorder.setOnClickListener(new ColorClickListener(itemVh, colorListener, addDrawableColor, 0));
                }
            }
            default -> {
                GroupViewHolder itemVh = (GroupViewHolder) holder;
                // In this kind, the drawables field holds the Context given to the constructor.
                Context context = (Context) drawables;
                // values is a LinkedList, so get(position) walks the list node by node.
                EmojiGroup emoji = (EmojiGroup) ((List) values).get(position);
                boolean isDisplayed = selectedPosition == position;
                EmojiSelectorHandle listener = (EmojiSelectorHandle) this.listener;

                AppCompatImageView groupIcon = itemVh.groupIcon;
                String name = "images/emoji_preview/" + emoji.image;
                // If opening or decoding the asset fails, the stack trace is printed and the icon
                // keeps whatever bitmap it already had.
                try (InputStream stream = context.getAssets().open(name)) {
                    groupIcon.setImageBitmap(BitmapFactory.decodeStream(stream));
                } catch (IOException ex) {
                    ex.printStackTrace();
                }

                // GONE rather than INVISIBLE takes the tint out of the layout when the item is not
                // selected.
                int visibility = isDisplayed ? View.VISIBLE : View.GONE;
                View tintView = itemVh.selectedTintView;
                tintView.setVisibility(visibility);
                // Tags the tint with its adapter position; for example, position 3 gives
                // "SelectedItem3".
                tintView.setTag("SelectedItem" + itemVh.getAdapterPosition());

                groupIcon.setOnClickListener(new SelectorClickHandler(
                        itemVh, listener, emoji, 2));
            }
        }
    }

    @Override
    public int getItemCount() {
        switch (kind) {
            case 0 -> {
                // The count includes the settings item at position 0, and values and drawables are
                // indexed only within this range.
                return ((int[]) colors).length;
            }
            default -> {
                return ((List) values).size();
            }
        }
    }
}
