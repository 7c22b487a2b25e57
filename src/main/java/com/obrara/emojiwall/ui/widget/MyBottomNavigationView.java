package com.obrara.emojiwall.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.obrara.emojiwall.R;

import app.widget.NavButtonClickListener;
import app.widget.NavigationListener;

import navigation.NavButtonType;

/**
 * The main screen's bottom bar: grid, arrows, smile, slider and droplet buttons. The clicked
 * button shows as selected until clearSelection, and the listener is told its type.
 */
public class MyBottomNavigationView extends LinearLayout {
    public final AppCompatImageView[] buttons;
    public NavigationListener listener;

    public MyBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_bottom_navigation_view, this, true);
        // In NavButtonType order, so that the index given to each listener names its button.
        buttons = new AppCompatImageView[]{findViewById(R.id.nav_grid_btn), findViewById(R.id.nav_arrows_btn), findViewById(R.id.nav_smile_btn), findViewById(R.id.nav_slider_btn), findViewById(R.id.nav_droplet_btn)};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setOnClickListener(new NavButtonClickListener(this, i));
        }
    }

    public void setOnBottomNavigationButtonClickListener(NavigationListener listener) {
        this.listener = listener;
    }

    public final void clearSelection() {
        for (AppCompatImageView button : buttons) {
            button.setSelected(false);
        }
    }

    public static void onNavButtonClick(MyBottomNavigationView navView, View button, NavButtonType type) {
        navView.clearSelection();
        button.setSelected(true);
        if (navView.listener != null) {
            navView.listener.onNavigationButtonClick(type);
        }
    }
}
