/*
 * Checks that a BarrierHelper set to the end side resolves to right or left depending on layout
 * direction. Also checks that each CustomAttribute type code puts its value in the matching typed
 * field, and that the copy constructor replaces the value.
 */
package constraint.attr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConstraintAttrTest {
    @Test
    public void barrierResolvesItsSideForLtrAndRtl() {
        Context context = RuntimeEnvironment.getApplication();
        ConstraintLayout layout = new ConstraintLayout(context);
        BarrierHelper barrier = new BarrierHelper(context);
        barrier.setType(6); // end
        layout.addView(barrier);
        // Measuring the layout runs the barrier's resolution with the default left-to-right
        // direction.
        layout.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        assertEquals(1, barrier.resolvedType); // right, left to right
        // Applying to its own params with true resolves the same end type again, now the other
        // way.
        barrier.applyToWidget(barrier.params, true);
        assertEquals(0, barrier.resolvedType); // left, right to left
    }

    @Test
    public void customAttributeStoresEachTypeInItsField() {
        // Type codes 1 to 8 share fields: 1 and 8 use intValue, 2 and 7 floatValue, 3 and 4
        // colorValue.
        assertEquals(7, new CustomAttribute("count", 1, 7, false).intValue);
        assertEquals(0.5f, new CustomAttribute("alpha", 2, 0.5f, false).floatValue, 0f);
        assertEquals(Color.RED, new CustomAttribute("color", 3, Color.RED, false).colorValue);
        assertEquals(Color.BLUE, new CustomAttribute("background", 4, Color.BLUE, false).colorValue);
        assertEquals("hi", new CustomAttribute("text", 5, "hi", false).stringValue);
        assertTrue(new CustomAttribute("visible", 6, true, false).boolValue);
        assertEquals(12f, new CustomAttribute("width", 7, 12f, false).floatValue, 0f);
        assertEquals(42, new CustomAttribute("image", 8, 42, false).intValue);

        CustomAttribute alpha = new CustomAttribute("alpha", 2, 0.5f, true);
        // Copies alpha with 0.25 as the new value; the copy reports hasValue false even though the
        // source was built with true.
        CustomAttribute copy = new CustomAttribute(alpha, 0.25f);
        assertEquals(0.25f, copy.floatValue, 0f);
        assertFalse(copy.hasValue);
    }
}
