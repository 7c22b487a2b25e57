/*
 * Edit text that paints its tag string as a fixed prefix and shifts typed text to start after it;
 * the tag must be a non-null String before the first measure.
 */
package com.obrara.emojiwall.ui.widget.color_picker.support;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PrefixEditText extends AppCompatEditText {
    public float prefixOffset = -1;

    public PrefixEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawText((String) getTag(), prefixOffset, getLineBounds(0, null), getPaint());
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // -1 marks the offset as not yet computed, so padding is widened once; a 30 px prefix with
        // 16 px compound padding gives 46.
        if (prefixOffset == -1) {
            String prefix = (String) getTag();
            float[] widths = new float[prefix.length()];
            getPaint().getTextWidths(prefix, widths);

            float textWidth = 0;
            for (float w : widths) {
                textWidth += w;
            }
            prefixOffset = this.getCompoundPaddingLeft();
            int padding = (int) (textWidth + prefixOffset);
            setPadding(padding, getPaddingTop(), getPaddingRight(), getPaddingBottom());
        }
    }

}
