package n1;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager's OnPageChangeListener under the short names its implementations override:
 * a = onPageScrolled (its arguments unused), b = onPageScrollStateChanged, c = onPageSelected.
 */
public interface f_2 extends ViewPager.OnPageChangeListener {

    void a();

    void b(int state);

    void c(int position);

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        a();
    }

    @Override
    default void onPageScrollStateChanged(int state) {
        b(state);
    }

    @Override
    default void onPageSelected(int position) {
        c(position);
    }
}
