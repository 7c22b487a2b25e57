/*
 * Emoji picker made of a horizontal strip of groups and a ViewPager of emoji pages. Each adapter
 * gets its own EmojiSelectorHandle wrapping this view, and page swipes are reported through
 * EmojiPageChangeListener. setSelectedGroup brings the strip and the pager into line by moving the
 * selection indicator and the current page.
 */
package com.obrara.emojiwall.ui.widget.emoji_selector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obrara.emojiwall.R;

import app.ui.adapter.SelectorAdapter;

import app.emoji.selection.ColorSelectorPresenter;
import x4.EmojiGroupListener;
import x4.EmojiPageChangeListener;
import x4.EmojiPagerAdapter;

public class EmojiSelectorView extends ConstraintLayout implements EmojiGroupListener {
    public RecyclerView groupRecyclerView;
    public ViewPager emojiViewPager;
    public EmojiPagerAdapter emojiAdapter;
    public SelectorAdapter groupAdapter;
    public View groupIndicator;
    public PopupWindow popupWindow;
    public ColorSelectorPresenter listener;
    public final Context context;

    public EmojiSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_emoji_selector_view, this, true);
        groupRecyclerView = findViewById(R.id.groupRecyclerView);
        emojiViewPager = findViewById(R.id.emojiViewPager);
        emojiViewPager.addOnPageChangeListener(new EmojiPageChangeListener(this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        groupRecyclerView.setLayoutManager(layoutManager);

        groupAdapter = new SelectorAdapter(context, new EmojiSelectorHandle(this));
        groupRecyclerView.setAdapter(groupAdapter);

        emojiAdapter = new EmojiPagerAdapter(getContext(), new EmojiSelectorHandle(this));
        emojiViewPager.setAdapter(emojiAdapter);
    }

    @Override
    public void setSelectedGroup(int changedPosition) {
        // Indicator views are tagged "SelectedItem" plus their position; for example, moving from
        // group 2 to group 5 hides the view tagged SelectedItem2 and shows SelectedItem5.
        if (changedPosition != groupAdapter.selectedPosition) {
            View previousItem = groupRecyclerView.findViewWithTag("SelectedItem" + groupAdapter.selectedPosition);
            View newItem = groupRecyclerView.findViewWithTag("SelectedItem" + changedPosition);
            // fall back to the last remembered indicator when the previous one is not laid out
            if (previousItem != null || (previousItem = (View) groupAdapter.selectedView) != null) {
                previousItem.setVisibility(GONE);
            }
            // If the new row is not laid out, no indicator is shown now and selectedView still
            // points at the old, hidden view; selectedPosition is updated regardless.
            if (newItem != null) {
                newItem.setVisibility(VISIBLE);
                groupAdapter.selectedView = newItem;
            }
            groupAdapter.selectedPosition = changedPosition;
        }
        // Runs even when the group did not change, so the pager is always moved to the requested
        // page.
        emojiViewPager.setCurrentItem(changedPosition);
    }
}
