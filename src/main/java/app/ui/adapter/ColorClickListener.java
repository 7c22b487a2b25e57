/*
 * Handles a tap on an item in the color or pattern list by marking the tapped position as selected
 * in the picker's ColorSelectorView and then applying the item's value. Mode 0 treats the value as
 * a color int, which it stores and emits through the subject. Any other mode treats it as a
 * drawable resource id, which it decodes and sets as the pattern view's background before that
 * view's worker thread starts. The adapters create one instance per bound item, passing the
 * holder, the ColorPickerController and the value.
 */
package app.ui.adapter;

import android.graphics.BitmapFactory;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.z_2;
import androidx.recyclerview.widget.RecyclerView;

import com.obrara.emojiwall.ui.widget.color_selector.ColorSelectorView;
import com.obrara.patternlib.PatternView;

import app.mainscreen.MainScreenActions;

import picker.ColorPickerController;
import app.rx.subject.BehaviorSubject;

public final class ColorClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder viewHolder;
    /**
     * Always a ColorPickerController, because the only constructor takes one, and onClick casts it
     * back to that type.
     */
    public final Object source;
    /**
     * A color int when mode is 0; otherwise a drawable resource id for
     * BitmapFactory.decodeResource.
     */
    public final int value;
    // 0 for a color item, otherwise a pattern item
    public final int mode;

    public ColorClickListener(@NonNull RecyclerView.ViewHolder viewHolder,
                              @NonNull ColorPickerController source, int value, int mode) {
        this.mode = mode;
        this.viewHolder = viewHolder;
        this.source = source;
        this.value = value;
    }

    @Override
    public void onClick(@NonNull View v) {
        switch (mode) {
            case 0 -> {
                // The position is read at click time, not captured at bind, so it follows the item
                // if the list has shifted since binding.
                int clickedIndex = ((ColorItemViewHolder) viewHolder).getAdapterPosition();
                ColorSelectorView cv = ((ColorPickerController) source).selector;
                ColorSelectorView.selectColorItem(cv, clickedIndex);
                // Store the picked color and hand it to the color callback
                z_2 colorState = (z_2) ((z_2) cv.colorListener.state).c;
                // Boxed once, so the same Integer is stored in b and passed to onNext.
                Integer color = value;
                colorState.b = color;
                ((BehaviorSubject) colorState.c).onNext(color);
            }
            default -> {
                int clickedIndex = ((PatternViewHolder) viewHolder).getAdapterPosition();
                var cv = ((ColorPickerController) source).selector;
                ColorSelectorView.selectPatternItem(cv, clickedIndex);
                // The picked pattern tiles the wallpaper's background
                PatternView patternView = ((MainScreenActions) cv.listener).screen.patternView;
                patternView.setBackground(BitmapFactory.decodeResource(cv.getResources(), value));
                patternView.startWorkerThread();
            }
        }
    }
}
