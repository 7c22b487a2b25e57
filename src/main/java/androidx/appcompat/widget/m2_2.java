package androidx.appcompat.widget;

import android.view.MotionEvent;
import android.view.View;

import ui.colorseek.ColorSeekBar;

/**
 * Merged touch listener: the int picks the variant. 3 drags a ColorSeekBar's thumb to the touch.
 */
public final class m2_2 implements View.OnTouchListener {
    public final int a;
    public final Object b;

    public m2_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        ((ColorSeekBar) b).setThumbPosition(event.getX(), true);
        return true;
    }
}
