package x4;

import androidx.viewpager.widget.ViewPager;

/** A swipe to another page of the emoji pager selects that page's group in the group strip. */
public final class EmojiPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final EmojiGroupListener listener;

    public EmojiPageChangeListener(EmojiGroupListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageSelected(int position) {
        listener.setSelectedGroup(position);
    }
}
