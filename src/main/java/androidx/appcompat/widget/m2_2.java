package androidx.appcompat.widget;

import android.view.MotionEvent;
import android.view.View;

import com.obrara.emojiwall.ui.widget.circular_seekbar.CustomCircularSeekBarView;

import ui.colorseek.ColorSeekBar;

/**
 * Merged touch listener: the int picks the variant, b being the view it serves. 2 turns the
 * rotation dial to the touch's angle around the dial's centre (0 at the top, clockwise, 0 to
 * 360); 3 drags a ColorSeekBar's thumb to the touch.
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
        switch (a) {
            case 2: {
                CustomCircularSeekBarView dial = (CustomCircularSeekBarView) b;
                float dx = event.getX() - v.getWidth() / 2f;
                float dy = event.getY() - v.getHeight() / 2f;
                float angle = (float) Math.toDegrees(Math.atan2(dy, dx)) + 90f;
                if (angle < 0f) angle += 360f;
                dial.setRotationAngle(angle);
                dial.applyAngle(angle);
                return true;
            }
            case 3:
                ((ColorSeekBar) b).setThumbPosition(event.getX(), true);
                return true;
            default:
                return false;
        }
    }
}
