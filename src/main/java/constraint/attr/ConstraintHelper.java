package constraint.attr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * ConstraintLayout's helper view with the two hooks this package's helpers override: reading their
 * attributes, and resolving their widget for the layout direction before each layout.
 */
public abstract class ConstraintHelper extends androidx.constraintlayout.widget.ConstraintHelper {
    public ConstraintHelper(Context context) {
        super(context);
    }

    @Override
    protected void init(AttributeSet attrs) {
        readAttributes(attrs);
    }

    public void readAttributes(AttributeSet attrs) {
        super.init(attrs);
    }

    public abstract void applyToWidget(ConstraintWidget widget, boolean rtl);

    @Override
    public void updatePreLayout(ConstraintLayout container) {
        super.updatePreLayout(container);
        applyToWidget(mHelperWidget, container.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL);
    }
}
