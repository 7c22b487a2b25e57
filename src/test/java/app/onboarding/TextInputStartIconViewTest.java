/*
 * Checks TextInputStartIconView, the row that holds a text field's start icon and prefix text. The
 * row is built from a TextInputLayout and a TintTypedArray whose attribute array places the prefix
 * and icon attributes at the indices the row reads. The test then removes the icon and forces the
 * hidden flag, and checks after each change which views stay visible.
 */
package app.onboarding;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.appcompat.widget.TintTypedArray;

import com.google.android.material.textfield.TextInputLayout;
import com.obrara.emojiwall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextInputStartIconViewTest {
    @Test
    public void rowShowsAndHidesWithItsIconAndPrefix() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);
        // The row reads the text field's attributes at their indices: 59 prefix text, 66 start icon.
        int[] attrs = new int[71];
        attrs[59] = R.attr.prefixText;
        attrs[66] = R.attr.startIconDrawable;
        AttributeSet set = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.prefixText, "#")
                .addAttribute(R.attr.startIconDrawable, "@drawable/design_ic_visibility")
                .build();
        // Both attributes are set, so after construction the icon view, the prefix view and the
        // row itself are all shown.
        TextInputStartIconView row = new TextInputStartIconView(new TextInputLayout(context),
                TintTypedArray.obtainStyledAttributes(context, set, attrs));
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals(View.VISIBLE, row.startIconView.getVisibility());
        assertEquals(View.VISIBLE, row.prefixTextView.getVisibility());
        assertEquals("#", row.prefixTextView.getText().toString());

        // Removing the icon hides only the icon view; the row stays visible because the prefix
        // still has text.
        row.setStartIconDrawable(null);
        assertEquals(View.GONE, row.startIconView.getVisibility());
        assertEquals(View.VISIBLE, row.getVisibility());

        // The hidden flag is set directly and takes effect only when updateVisibility recomputes,
        // which then hides both the prefix and the whole row.
        row.hidden = true;
        row.updateVisibility();
        assertEquals(View.GONE, row.prefixTextView.getVisibility());
        assertEquals(View.GONE, row.getVisibility());
    }
}
