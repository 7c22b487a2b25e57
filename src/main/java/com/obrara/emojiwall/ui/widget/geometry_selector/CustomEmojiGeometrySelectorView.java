/*
 * Inflates the emoji geometry selector layout and exposes its RecyclerView along with public
 * adapter and listener fields. The constructor sets no layout manager or adapter. The listener is
 * only stored by setEmojiGeometryListener and is not used within this class.
 */
package com.obrara.emojiwall.ui.widget.geometry_selector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obrara.emojiwall.R;

import app.ui.selector.GeometryAdapter;

import app.ui.list.SliderListener;

public class CustomEmojiGeometrySelectorView extends LinearLayout {
    public RecyclerView geometryRecyclerView;
    public GeometryAdapter adapter;
    public SliderListener listener;

    public CustomEmojiGeometrySelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_emoji_geometry_selector, this, true);
        geometryRecyclerView = findViewById(R.id.emoji_geometry_recycler_view);
    }

    public void setEmojiGeometryListener(SliderListener listener){
        this.listener = listener;
    }
}
