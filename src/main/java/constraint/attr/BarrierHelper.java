/*
 * Configures a barrier helper view from layout XML and passes its direction to the layout widget.
 * readAttributes builds a new ConstraintParams from the direction, gone-widget and margin
 * attributes, installs it as mHelperWidget and then validates it. applyToWidget later turns the
 * stored type into resolvedType, resolving values 5 and 6 by SDK level and layout direction, and
 * hands the result to a ConstraintParams widget. Every accessor except getType and setType reads
 * or writes the params object, so readAttributes must run before any of them.
 */
package constraint.attr;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;

import com.obrara.emojiwall.R;

import widgets.ConstraintParams;

public final class BarrierHelper extends ConstraintHelper {
    public ConstraintParams params;
    /**
     * Set only by applyToWidget, which rewrites it on every call from type.
     */
    public int resolvedType;
    public int type = 0;

    public BarrierHelper(Context context) {
        super(context);
        // The helper starts as GONE.
        setVisibility(View.GONE);
    }

    @Override
    public final void applyToWidget(ConstraintWidget widget, boolean rtl) {
        // Values other than 5 and 6 pass through unchanged. Below API 17, 5 becomes 0 and 6
        // becomes 1 whatever rtl is. On API 17 and above with rtl, the two swap: type 5 gives 1
        // and type 6 gives 0. Without rtl, they map as on old devices.
        int i = this.type;
        this.resolvedType = i;
        if (Build.VERSION.SDK_INT < 17) {
            if (i == 5) {
                this.resolvedType = 0;
            } else if (i == 6) {
                this.resolvedType = 1;
            }
        } else if (rtl) {
            if (i == 5) {
                this.resolvedType = 1;
            } else if (i == 6) {
                this.resolvedType = 0;
            }
        } else if (i == 5) {
            this.resolvedType = 0;
        } else if (i == 6) {
            this.resolvedType = 1;
        }
        // Widgets that are not ConstraintParams get no barrier type, though resolvedType is still
        // updated.
        if (widget instanceof ConstraintParams) {
            ((ConstraintParams) widget).setBarrierType(this.resolvedType);
        }
    }

    public boolean getAllowsGoneWidget() {
        return this.params.allowsGoneWidget();
    }

    public int getMargin() {
        return this.params.margin;
    }

    public int getType() {
        return this.type;
    }

    @Override
    public final void readAttributes(AttributeSet attrs) {
        super.readAttributes(attrs);
        // Each call creates a fresh ConstraintParams, which discards any margin or
        // allowsGoneWidget set earlier. It becomes mHelperWidget before validateParams runs.
        this.params = new ConstraintParams();
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BarrierHelper);
            int count = a.getIndexCount();
            for (int i = 0; i < count; i++) {
                int attr = a.getIndex(i);
                if (attr == R.styleable.BarrierHelper_barrierDirection) {
                    // Only stores the raw direction, and resolution waits for applyToWidget.
                    setType(a.getInt(attr, 0));
                } else if (attr == R.styleable.BarrierHelper_barrierAllowsGoneWidgets) {
                    this.params.setAllowsGoneWidget(a.getBoolean(attr, true));
                } else if (attr == R.styleable.BarrierHelper_barrierMargin) {
                    this.params.margin = a.getDimensionPixelSize(attr, 0);
                }
            }
            a.recycle();
        }
        // The params must be installed before validateParams runs, because validation happens
        // after this assignment.
        this.mHelperWidget = this.params;
        validateParams();
    }

    public void setAllowsGoneWidget(boolean allowsGoneWidget) {
        this.params.setAllowsGoneWidget(allowsGoneWidget);
    }

    public void setDpMargin(int margin) {
        // Converts dp to pixels and rounds to nearest: 8 dp at density 2.625 gives 21.0 + 0.5 =
        // 21.5, which truncates to 21.
        this.params.margin = (int) ((((float) margin) * getResources().getDisplayMetrics().density) + 0.5f);
    }

    public void setMargin(int margin) {
        this.params.margin = margin;
    }

    public void setType(int type) {
        this.type = type;
    }
}
