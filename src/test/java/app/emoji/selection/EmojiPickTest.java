package app.emoji.selection;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.r_2;
import androidx.appcompat.widget.z_2;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.datepicker.j_2;
import com.obrara.emojiwall.R;
import com.obrara.emojiwall.data.model.EmojiGroup;
import com.obrara.emojiwall.data.model.EmojiHistory;
import com.obrara.emojiwall.ui.App;
import com.obrara.emojiwall.ui.widget.emoji_selector.EmojiSelectorView;
import com.obrara.patternlib.PatternView;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupWindow;

@RunWith(RobolectricTestRunner.class)
public class EmojiPickTest {
    @Test
    public void pickAndVariant() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        SharedPreferences prefs = (SharedPreferences) ((z_2) j_2.a(app).b).b;
        await(() -> prefs.getLong("emojiVersion", 0L) == 1L);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        PatternView patternView = new PatternView(activity, null);
        root.addView(patternView, new LinearLayout.LayoutParams(400, 400));
        EmojiSelectorView selector = new EmojiSelectorView(activity, null);
        root.addView(selector, new LinearLayout.LayoutParams(800, 600));
        activity.setContentView(root);
        new r_2(patternView, activity.getAssets()).b();
        if (j_2.c == null) j_2.c = new j_2(10);
        ColorSelectorPresenter presenter = new ColorSelectorPresenter(selector, j_2.c, z_2.d_3, z_2.g());
        selector.listener = presenter;
        presenter.selection = 0;
        presenter.refresh();
        presenter.busy = false;
        await(() -> presenter.groups.size() == 4);
        selector.emojiViewPager.setCurrentItem(1);
        layout(selector);
        Object before = patternView.element;
        RecyclerView page = (RecyclerView) selector.emojiViewPager.getChildAt(1);
        System.out.println("pages " + selector.emojiViewPager.getChildCount() + " page items " + (page == null ? -1 : page.getChildCount()));
        RecyclerView current = null;
        for (int i = 0; i < selector.emojiViewPager.getChildCount(); i++) {
            RecyclerView p = (RecyclerView) selector.emojiViewPager.getChildAt(i);
            if (((app.emoji.picker.EmojiGroupAdapter) p.getAdapter()).group.order == 1) current = p;
        }
        View face = current.getChildAt(0).findViewById(R.id.emojiIv);
        face.performClick();
        await(() -> patternView.element != before);
        assertNotSame(before, patternView.element);
        assertNotNull(patternView.element.icons);
        await(() -> history(app).size() == 1);
        assertEquals("face.svg", history(app).get(0).image);

        View wave = current.getChildAt(1).findViewById(R.id.emojiIv);
        wave.performLongClick();
        android.widget.PopupWindow popup = selector.popupWindow;
        assertTrue(popup.isShowing());
        RecyclerView variants = popup.getContentView().findViewById(R.id.diverseRecyclerView);
        popup.getContentView().measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        popup.getContentView().layout(0, 0, 800, 200);
        variants.getChildAt(2).findViewById(R.id.emojiIv).performClick();
        await(() -> "wave_dark.svg".equals(group1(app).emojiList.get(1).getImage()));
        assertEquals("wave_dark.svg", group1(app).emojiList.get(1).getImage());
        assertFalse(popup.isShowing());
    }
    static void layout(View v) throws Exception { for (int i=0;i<5;i++){ v.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY)); v.layout(0,0,800,600); shadowOf(Looper.getMainLooper()).idle(); } }
    static List<EmojiHistory> history(App app) { return (List<EmojiHistory>) app.historyDatabase.getEmojiHistoryDatabaseDao().getAllHistory().subscribeOn(Schedulers.io()).blockingGet(); }
    static EmojiGroup group1(App app) { for (EmojiGroup g : app.historyDatabase.getEmojiDatabaseDao().getAllGroups().subscribeOn(Schedulers.io()).blockingGet()) if (g.order == 1) return g; return null; }
    static void await(BooleanSupplier done) throws InterruptedException { for (int i = 0; i < 300 && !done.getAsBoolean(); i++) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle(); } }
}
