package app.pager;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager.OnPageChangeListener (viewpager 1.0.0) as the crop onboarding implements it:
 * onPageScrollInit() stands for onPageScrolled (its arguments unused) and onPageScrolling(state)
 * for onPageScrollStateChanged(state).
 */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {

    void onPageScrollInit();

    void onPageScrolling(int state);

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        onPageScrollInit();
    }

    @Override
    default void onPageScrollStateChanged(int state) {
        onPageScrolling(state);
    }
}
