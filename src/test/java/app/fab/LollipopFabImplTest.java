/*
 * Checks that LollipopFabImpl builds a floating action button's background, pads the button up to
 * its minimum touch size and installs elevation animators. One impl is created on a real
 * FloatingActionButton, and the test then calls updateBackground, getPadding and setElevations in
 * order, reading the impl's fields after each call.
 */
package app.fab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.ContextThemeWrapper;

import com.google.android.material.datepicker.j_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.obrara.emojiwall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LollipopFabImplTest {
    @Test
    public void buildsBackgroundPaddingAndElevationAnimators() {
        // FloatingActionButton reads Material Components theme attributes, so it is built inside a
        // theme wrapper rather than on the bare application context.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);
        FloatingActionButton fab = new FloatingActionButton(context);
        // The button starts with no animator, so the later same-instance check can only pass if
        // setElevations installed the impl's own animator.
        fab.setStateListAnimator(null);
        LollipopFabImpl impl = new LollipopFabImpl(fab, new j_2(14, fab));
        impl.shapeAppearance = ShapeAppearanceModel.builder().setAllCornerSizes(20).build();

        // The first colour list becomes the border's tint and 3 its width; the result is a ripple
        // whose first layer holds the border under the shape.
        impl.updateBackground(ColorStateList.valueOf(Color.RED), null, ColorStateList.valueOf(Color.BLUE), 3);
        LayerDrawable layers = (LayerDrawable) ((RippleDrawable) impl.fabBackground).getDrawable(0);
        assertSame(impl.borderDrawable, layers.getDrawable(0));
        assertSame(impl.shapeDrawable, layers.getDrawable(1));
        assertEquals(3f, impl.borderDrawable.borderWidth, 0f);
        assertEquals(Color.RED, impl.borderDrawable.currentTintColor);

        // A button 40 px short of its touch target is padded by 20 px on each side.
        impl.compatPadding = true;
        impl.minSize = impl.getSizeDimension() + 40;
        Rect padding = new Rect();
        impl.getPadding(padding);
        assertEquals(new Rect(20, 20, 20, 20), padding);

        impl.setElevations(6, 8, 12);
        assertSame(impl.stateListAnimator, fab.getStateListAnimator());
        // setElevations also applies the compat padding to the view, so the 20 px from the rect
        // above shows up as the button's top padding.
        assertEquals(20, fab.getPaddingTop());

        // An animator someone else set on the button is left in place.
        StateListAnimator custom = new StateListAnimator();
        fab.setStateListAnimator(custom);
        impl.setElevations(2, 3, 4);
        assertSame(custom, fab.getStateListAnimator());
    }
}
