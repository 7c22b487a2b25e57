package u4;

import android.view.View;

import com.obrara.emojiwall.ui.widget.color_selector.ColorSelectorView;

/**
 * Kind 0 is the colours tab, 1 the patterns tab; selectTab takes them as enum values 1 and 2.
 */
public final class ColorTabClickListener implements View.OnClickListener {
    public final ColorSelectorView view;
    public final int kind;

    public ColorTabClickListener(ColorSelectorView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        ColorSelectorView.selectTab(view, kind + 1);
    }
}
