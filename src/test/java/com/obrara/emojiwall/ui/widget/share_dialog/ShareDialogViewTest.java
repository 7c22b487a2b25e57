/*
 * Builds the sheet alone in a themed context and records every listener call in one list. It lays
 * the sheet out, clicks four rows and both buttons, and compares the list in order.
 */
package com.obrara.emojiwall.ui.widget.share_dialog;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obrara.emojiwall.R;

import d5.ColorListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sheet's rows run share actions 1 to 4 (normal list) and 5 to 8 (premium list); its close and try-it-now clicks reach its listener. */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogViewTest {

    @Test
    public void rowsRunTheirShareActionsAndButtonsHandOnTheirClicks() {
        ShareDialogView view = new ShareDialogView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), null);
        // Actions and view ids share one list, so the order across both callbacks is checked.
        List<Object> calls = new ArrayList<>();
        view.setListener(new ColorListener() {
            @Override
            public void runShareAction(int action) {
                calls.add(action);
            }

            @Override
            public void onClick(View clicked) {
                calls.add(clicked.getId());
            }
        });
        // Measured and laid out at a fixed 1080 by 2400 so the lists bind their rows;
        // findViewHolderForAdapterPosition gives null for a list that is not laid out.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 2400);

        // An action is its position plus 1 in the normal list and plus 5 in the premium list: 0
        // gives 1, 3 gives 4, 1 gives 6 and 3 gives 8.
        click(view.recyclerView, 0);
        click(view.recyclerView, 3);
        click(view.premiumRecyclerView, 1);
        click(view.premiumRecyclerView, 3);
        view.closeImage.performClick();
        view.tryItNowButton.performClick();

        assertEquals(Arrays.asList(1, 4, 6, 8, R.id.share_dialog_close_img, R.id.share_dialog_try_it_now_btn), calls);
    }

    private static void click(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
