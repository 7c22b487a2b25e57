/*
 * Checks that LineHeightTextView takes its line height from a text appearance style. It covers
 * both the attribute passed at construction and a later setTextAppearance call, and both must give
 * the same 200 px.
 */
package app.lineheight;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;

import com.obrara.emojiwall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LineHeightTextViewTest {

    /**
     * The Material theme wrapper lets the Material test style and its attributes resolve.
     */
    private final Context context = new ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);

    @Test
    public void takesItsLineHeightFromTheTextAppearance() {
        // TestStyleWithLineHeight (material) sets lineHeight to 200px.
        LineHeightTextView fromAttrs = new LineHeightTextView(context, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textAppearance, "@style/TestStyleWithLineHeight").build());
        assertEquals(200, fromAttrs.getLineHeight());

        LineHeightTextView view = new LineHeightTextView(context, null);
        // The second path matters because a style applied after construction must also update the
        // line height, not only the attributes read at construction.
        view.setTextAppearance(context, R.style.TestStyleWithLineHeight);
        assertEquals(200, view.getLineHeight());
    }
}
