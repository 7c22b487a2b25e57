package com.obrara.emojiwall.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.widget.SelectionListener;

/**
 * The main screen's floating action button; a click goes to the listener set by its screen.
 */
public class MyFloatingActionButton extends FloatingActionButton implements View.OnClickListener {
    public SelectionListener listener;

    public MyFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
