/*
 * Lets a ViewPager show the selector's emoji groups, one page per group. Each page is a new
 * seven-column RecyclerView grid whose adapter holds that group and the host handle. The page view
 * is also the key that instantiateItem returns, so page lookup is a plain identity check.
 */
package x4;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import app.emoji.picker.EmojiGroupAdapter;

import com.obrara.emojiwall.ui.widget.emoji_selector.EmojiSelectorHandle;
import com.obrara.emojiwall.ui.widget.emoji_selector.EmojiSelectorView;

/** One page per emoji group of the presenter: a grid of the group's emojis. */
public final class EmojiPagerAdapter extends PagerAdapter {
    public static final int COLUMNS = 7;

    public final Context context;
    public final EmojiSelectorHandle host;

    public EmojiPagerAdapter(Context context, EmojiSelectorHandle host) {
        this.context = context;
        this.host = host;
    }

    @Override
    public int getCount() {
        // With no listener set yet, the count is 0 and the pager shows no pages instead of failing
        // on a null group list.
        EmojiSelectorView selectorView = host.selector;
        return selectorView.listener == null ? 0 : selectorView.listener.groups.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Called only for positions below getCount, so listener and groups are set here; position
        // indexes the same list that getCount measured.
        RecyclerView page = new RecyclerView(context);
        page.setLayoutManager(new GridLayoutManager(context, COLUMNS));
        page.setAdapter(new EmojiGroupAdapter(host.selector.listener.groups.get(position), host));
        // The page must be added to the container before it is returned, because the pager finds
        // pages among its children through isViewFromObject.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object page) {
        // Removes exactly the view that instantiateItem added, since that view was the returned
        // key.
        container.removeView((View) page);
    }

    @Override
    public boolean isViewFromObject(View view, Object page) {
        return view == page;
    }

    @Override
    public int getItemPosition(Object page) {
        // Pages are built again from the groups on every change
        return POSITION_NONE;
    }
}
