/*
 * Exercises the emoji sheet with native graphics, so the exported wallpaper bitmaps have real
 * pixels to compare. Each sheet test starts the app's start-up again, waits until the three
 * bundled groups are stored and opens the sheet. It then picks tab 1's page by the group object
 * its adapter holds. Database reads run on the I/O scheduler and block. Waits idle the main screen
 * between polls until the history, export or stored group shows the change. The last test binds an
 * adapter by itself, with no activity.
 */
package app.emoji.selection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.z_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrara.emojiwall.R;
import com.obrara.emojiwall.data.model.AdvancedEmoji;
import com.obrara.emojiwall.data.model.EmojiGroup;
import com.obrara.emojiwall.data.model.EmojiHistory;
import com.obrara.emojiwall.ui.App;
import com.obrara.emojiwall.ui.main.MainActivity;
import com.obrara.emojiwall.ui.main.MainScreen;
import com.obrara.emojiwall.ui.widget.emoji_selector.EmojiSelectorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.emoji.picker.EmojiGroupAdapter;
import app.emoji.picker.EmojiViewHolder;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The smile button's emoji sheet: a tapped emoji becomes the wallpaper's element and a history row;
 * a variant picked from a long press replaces the emoji in its group.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EmojiPickTest {

    /** The main screen, started once the app's start has stored the bundled groups, with its emoji sheet open. */
    private static MainActivity openEmojiSheet() throws InterruptedException {
        // A new process: the preferences store kept from an earlier test's application is dropped
        z_2.preferences = null;
        // Running onCreate again rebuilds and stores the bundled groups; the sheet opens only once
        // all three are stored.
        App.instance.onCreate();
        await(() -> storedGroups().size() == 3);
        MainActivity activity = MainScreen.start().get();
        activity.findViewById(R.id.nav_smile_btn).performClick();
        MainScreen.idle();
        return activity;
    }

    /** Tab 1's page: the Smileys group, whose second emoji has skin-tone variants. */
    private static RecyclerView smileys(EmojiSelectorView selector) {
        // Tapping group item 1 moves the pager to that group.
        item(selector.groupRecyclerView, 1, R.id.groupIv).performClick();
        MainScreen.idle();
        // The shown group must have order 1, the Smileys group the later asserts rely on.
        EmojiGroup shown = selector.listener.groups.get(selector.emojiViewPager.getCurrentItem());
        assertEquals(1, (int) shown.order);
        // Pager children are not kept in position order, so the page is found by the group object
        // its adapter holds, not by index.
        for (int i = 0; i < selector.emojiViewPager.getChildCount(); i++) {
            RecyclerView page = (RecyclerView) selector.emojiViewPager.getChildAt(i);
            if (((EmojiGroupAdapter) page.getAdapter()).group == shown) {
                return page;
            }
        }
        throw new AssertionError("the shown group has no page");
    }

    private static View item(RecyclerView list, int position, int id) {
        // Throws a NullPointerException if that position has no laid-out holder yet.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 300 times, 10 ms apart, idling between polls; the final assert fails the
        // test if the condition never became true.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            MainScreen.idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void aTappedEmojiRedrawsTheWallpaperAndIsStoredInTheHistory() throws InterruptedException {
        MainActivity activity = openEmojiSheet();
        RecyclerView smileys = smileys(activity.homeFragment.emojiSelectorView);
        // The export before the tap, compared by pixels with later exports.
        Bitmap before = MainScreen.export(activity);

        item(smileys, 0, R.id.emojiIv).performClick();

        // The wallpaper has changed once an export no longer matches the earlier one, pixel for
        // pixel.
        await(() -> !before.sameAs(MainScreen.export(activity)));
        // Exactly one history row, for the tapped face.svg.
        await(() -> history().size() == 1);
        assertEquals("face.svg", history().get(0).image);
    }

    @Test
    public void aVariantFromTheLongPressReplacesTheEmojiInItsGroup() throws InterruptedException {
        EmojiSelectorView selector = openEmojiSheet().homeFragment.emojiSelectorView;
        RecyclerView smileys = smileys(selector);

        // A long press on the second emoji, the one with skin-tone variants, opens the variant
        // popup.
        item(smileys, 1, R.id.emojiIv).performLongClick();
        MainScreen.idle();
        PopupWindow popup = selector.popupWindow;
        assertTrue(popup.isShowing());
        // wave.svg's other variants: light, medium, dark
        item(popup.getContentView().findViewById(R.id.diverseRecyclerView), 2, R.id.emojiIv).performClick();

        // Picking a variant closes the popup at once and replaces the emoji in memory; the stored
        // copy is then awaited.
        assertFalse(popup.isShowing());
        // Index 1 in the listener's groups is assumed to be the Smileys group here.
        assertEquals("wave_dark.svg", selector.listener.groups.get(1).emojiList.get(1).getImage());
        // The stored group is found by its order, not its list position.
        await(() -> "wave_dark.svg".equals(storedSmileys().emojiList.get(1).getImage()));
    }

    // A placeholder cell ("AF.svg") bound to a holder that last showed an emoji
    @Test
    public void aPlaceholderInAReusedHolderShowsAndSelectsNothing() {
        EmojiGroup group = new EmojiGroup(1);
        group.emojiList = Arrays.asList(new AdvancedEmoji("face.svg"), new AdvancedEmoji("AF.svg"));
        // A null host is enough here, since only binding is exercised.
        EmojiGroupAdapter adapter = new EmojiGroupAdapter(group, null);
        RecyclerView list = new RecyclerView(App.instance);
        list.setLayoutManager(new LinearLayoutManager(App.instance));
        EmojiViewHolder holder = (EmojiViewHolder) adapter.onCreateViewHolder(list, 0);
        // Binding the real emoji first leaves a drawable and a click listener on the holder.
        adapter.onBindViewHolder(holder, 0);
        MainScreen.idle();

        // Rebinding the same holder to the placeholder must clear both.
        adapter.onBindViewHolder(holder, 1);
        MainScreen.idle();

        assertNull(holder.emojiView.getDrawable());
        assertFalse(holder.emojiView.hasOnClickListeners());
    }

    private static List<EmojiHistory> history() {
        return (List<EmojiHistory>) App.instance.historyDatabase.getEmojiHistoryDatabaseDao().getAllHistory()
                .subscribeOn(Schedulers.io()).blockingGet();
    }

    private static List<EmojiGroup> storedGroups() {
        return App.instance.historyDatabase.getEmojiDatabaseDao().getAllGroups().subscribeOn(Schedulers.io()).blockingGet();
    }

    private static EmojiGroup storedSmileys() {
        // Matches on order 1 rather than the list index, since the stored order of the groups is
        // not assumed.
        for (EmojiGroup group : storedGroups()) {
            if (group.order == 1) {
                return group;
            }
        }
        throw new AssertionError("no stored Smileys group");
    }
}
