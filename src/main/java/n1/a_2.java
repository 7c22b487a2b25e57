package n1;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * ViewPager's PagerAdapter under the short names its subclasses override: b = getCount,
 * c = instantiateItem, d = isViewFromObject, a = destroyItem.
 */
public abstract class a_2 extends PagerAdapter {

    public abstract int b();

    public abstract Object c(ViewGroup container, int position);

    public abstract boolean d(View view, Object object);

    public abstract void a(ViewGroup container, Object object);

    @Override
    public final int getCount() {
        return b();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        return c(container, position);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return d(view, object);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        a(container, object);
    }
}
