/*
 * Two-tab panel that shows either a color list or a pattern list in one horizontal RecyclerView.
 * Tab changes go through selectTab, which resets both tabs to grey and calls refreshTabs.
 * refreshTabs highlights the chosen tab and calls animateContainerHeight, which swaps the
 * RecyclerView's adapter and animates the container's height by a fixed dimension. The
 * selectedTab, initialSelection and locked fields hold the shared state. colorAdapter and
 * patternAdapter are public fields that this class only reads.
 */
package com.obrara.emojiwall.ui.widget.color_selector;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrara.emojiwall.R;

import picker.ColorPickerController;

import app.util.GeometryTypeResolver;

import u4.ColorAnimationListener;
import u4.ColorAnimationUpdateListener;
import u4.ColorSelectorCallback;
import u4.ColorTabClickListener;

import app.ui.adapter.PatternAdapter;
import app.ui.adapter.SelectorAdapter;

import sharing.ShareListener;

public class ColorSelectorView extends ConstraintLayout implements ColorSelectorCallback {
    public RecyclerView colorRecyclerView;
    public SelectorAdapter colorAdapter;
    public PatternAdapter patternAdapter;
    public RelativeLayout colorRecyclerContainer;
    public AppCompatTextView colorButton;
    public AppCompatTextView patternButton;
    public AppCompatImageView colorSelectedTint;
    public AppCompatImageView patternSelectedTint;
    public ColorPickerController colorListener;
    public ShareListener listener;
    public final Context context;
    /**
     * Starts at 1, so the refreshTabs call in the constructor runs with this value before any
     * click.
     */
    public int selectedTab = 1;
    /**
     * Lets the first refresh that lands on case 0 skip the shrink animation; it is cleared at that
     * point and never set back to true in this class.
     */
    public boolean initialSelection = true;
    /**
     * While true, selectTab ignores every tab change; this class only reads it.
     */
    public boolean locked = false;

    public ColorSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_color_selector, this, true);
        colorRecyclerContainer = findViewById(R.id.color_recycler_view_container);
        colorRecyclerView = findViewById(R.id.color_recycler_view);
        colorButton = findViewById(R.id.color_btn);
        patternButton = findViewById(R.id.pattern_btn);
        colorSelectedTint = findViewById(R.id.color_selected_tint);
        patternSelectedTint = findViewById(R.id.pattern_selected_tint);
        // Only the pattern tint is hidden here; the color tint keeps its layout visibility until
        // selectTab hides both.
        patternSelectedTint.setVisibility(INVISIBLE);
        // Each button gets its own listener instance carrying a tab number, 0 or 1, that matches
        // the case labels in refreshTabs.
        colorButton.setOnClickListener(new ColorTabClickListener(this, 0));
        patternButton.setOnClickListener(new ColorTabClickListener(this, 1));

        // Runs before the layout manager is set below, so any adapter it installs is attached
        // before the RecyclerView has a layout manager.
        refreshTabs();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        colorRecyclerView.setLayoutManager(layoutManager);
    }

    public final void refreshTabs() {
        // 0: color tab, 1: pattern tab
        switch (GeometryTypeResolver.resolve(selectedTab)) {
            case 0:
                colorButton.setTextColor(getContext().getResources().getColor(R.color.color_selector_text_color));
                colorSelectedTint.setVisibility(VISIBLE);
                // Case 0 shrinks the container by the same dimension that case 1 adds, so
                // alternating tabs returns it to its starting height; the first time case 0 is
                // reached, the shrink is skipped and only the flag is cleared.
                if (!initialSelection) {
                    animateContainerHeight(-context.getResources().getDimension(R.dimen.color_selector_main_container_increase_value), true);
                } else
                    initialSelection = false;
                break;
            case 1:
                patternButton.setTextColor(getContext().getResources().getColor(R.color.color_selector_text_color));
                patternSelectedTint.setVisibility(VISIBLE);
                // Case 1 grows the container on every call, with no first-time check.
                animateContainerHeight(context.getResources().getDimension(R.dimen.color_selector_main_container_increase_value), false);
                break;
        }
    }

    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    private void setAdapterToRecyclerView(RecyclerView.Adapter adapter) {
        colorRecyclerView.setAdapter(adapter);
    }

    /**
     * Stores the new index on the adapter and rebinds every row, so both the old and the new
     * selected items redraw.
     */
    private void setColorSelectedItem(int newSelectedItem) {
        colorAdapter.selectedPosition = newSelectedItem;
        colorAdapter.notifyDataSetChanged();
    }

    /**
     * Same as the color setter but writes the pattern adapter's selectedIndex field.
     */
    private void setPatternSelectedItem(int newSelectedItem) {
        patternAdapter.selectedIndex = newSelectedItem;
        patternAdapter.notifyDataSetChanged();
    }

    public final void animateContainerHeight(float change, boolean isColorAdapter) {
        // Animates from the current measured height to that height plus change, truncated to an
        // int; for example 200 px with a change of -48.5 ends at 151.
        ValueAnimator colorContainerHeightAnimator = ValueAnimator.ofInt(colorRecyclerContainer.getMeasuredHeight(), (int) (colorRecyclerContainer.getMeasuredHeight() + change));
        colorContainerHeightAnimator.addUpdateListener(new ColorAnimationUpdateListener(this));
        colorContainerHeightAnimator.addListener(new ColorAnimationListener(this));
        // The adapter is swapped before start(), so the new list is already shown while the
        // container is still resizing.
        setAdapterToRecyclerView(isColorAdapter ? colorAdapter : patternAdapter);
        colorContainerHeightAnimator.start();
    }


    /**
     * Static entry points that let other classes reach the private setters; they pass the position
     * on unchanged.
     */
    public static void selectColorItem(ColorSelectorView colorSelectorView, int selectedPosition) {
        colorSelectorView.setColorSelectedItem(selectedPosition);
    }

    public static void selectPatternItem(ColorSelectorView colorSelectorView, int selectedPosition) {
        colorSelectorView.setPatternSelectedItem(selectedPosition);
    }

    public static void selectTab(ColorSelectorView colorSelectorView, int type) {
        // A click on the tab that is already selected, or any click while locked, does nothing.
        if(colorSelectorView.selectedTab != type && !colorSelectorView.locked) {
            colorSelectorView.selectedTab = type;
            // Both tabs are reset to grey and both tints are hidden first, so refreshTabs only has
            // to style the newly selected tab.
            colorSelectorView.colorButton.setTextColor(colorSelectorView.getContext().getResources().getColor(R.color.primary_grey));
            colorSelectorView.patternButton.setTextColor(colorSelectorView.getContext().getResources().getColor(R.color.primary_grey));
            colorSelectorView.colorSelectedTint.setVisibility(INVISIBLE);
            colorSelectorView.patternSelectedTint.setVisibility(INVISIBLE);
            colorSelectorView.refreshTabs();
        }
    }
}
