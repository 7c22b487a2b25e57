/*
 * Row of four arrangement icons, tinted one at a time through selectOption to mark the current
 * choice. All four share a single LinkClickListener built from the code 7 and this view.
 * selectOption clears every filter before tinting the given icon, and the first option is selected
 * when the view is built. The ClickListener field is stored by setEmojiOrientationListener and is
 * not read in this class.
 */
package com.obrara.emojiwall.ui.widget.orientation_selector;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import buttons.ClickListener;

import com.obrara.emojiwall.R;

import e.LinkClickListener;

public class CustomEmojiOrientationSelectorView extends ConstraintLayout {
    public AppCompatImageView arrangementOption1;
    public AppCompatImageView arrangementOption2;
    public AppCompatImageView arrangementOption3;
    public AppCompatImageView arrangementOption4;
    public ClickListener listener;

    public CustomEmojiOrientationSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created before inflation but only attached to the icons after they are found below.
        LinkClickListener optionsListener = new LinkClickListener(7, this);
        LayoutInflater.from(context).inflate(R.layout.widget_emoji_orientation_selector, this, true);
        arrangementOption1 = findViewById(R.id.arrangement_option_1);
        arrangementOption2 = findViewById(R.id.arrangement_option_2);
        arrangementOption3 = findViewById(R.id.arrangement_option_3);
        arrangementOption4 = findViewById(R.id.arrangement_option_4);

        arrangementOption1.setOnClickListener(optionsListener);
        arrangementOption2.setOnClickListener(optionsListener);
        arrangementOption3.setOnClickListener(optionsListener);
        arrangementOption4.setOnClickListener(optionsListener);
        selectOption(arrangementOption1);
    }

    public final void selectOption(AppCompatImageView option) {
        arrangementOption1.clearColorFilter();
        arrangementOption2.clearColorFilter();
        arrangementOption3.clearColorFilter();
        arrangementOption4.clearColorFilter();
        // SRC_IN paints the icon's opaque pixels in the selection color and keeps its outline.
        option.setColorFilter(ContextCompat.getColor(getContext(),R.color.geometry_selected_icon_color), PorterDuff.Mode.SRC_IN);
    }

    public void setEmojiOrientationListener(ClickListener listener){
        this.listener = listener;
    }
}
