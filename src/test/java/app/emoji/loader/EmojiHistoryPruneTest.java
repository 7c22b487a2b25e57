/*
 * Follows the last step of an emoji rebuild. It first waits until the app's own start stores
 * version 1, then seeds two history rows and hands them to the state callback with the set of
 * images that still exist. It polls the main looper until version 7 is stored, then reads the
 * database to check that only the stale row was deleted.
 */
package app.emoji.loader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import androidx.appcompat.widget.z_2;

import callbacks.EmojiStateCallback;

import com.google.android.material.datepicker.j_2;
import com.obrara.emojiwall.data.model.EmojiHistory;
import com.obrara.emojiwall.ui.App;

import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The end of an emoji rebuild: stale history is deleted off the main thread, then the version is stored on it. */
@RunWith(RobolectricTestRunner.class)
public class EmojiHistoryPruneTest {

    @Test
    public void staleHistoryIsDeletedInTheBackgroundAndTheVersionStoredOnTheMainLooper() throws InterruptedException {
        App app = (App) RuntimeEnvironment.getApplication();
        SharedPreferences preferences = (SharedPreferences) ((z_2) j_2.preferences(app).b).b;
        // The app's start rebuilds the emoji groups first (bundled version 1)
        for (int i = 0; i < 500 && preferences.getLong("emojiVersion", 0L) != 1L; i++) {
            // Up to 500 rounds of 10 ms, each idling the main looper so that main-thread steps
            // posted by background work can run.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Version 7 is the value the callback should store once pruning ends.
        EmojiLoadState state = new EmojiLoadState(app, 7L);
        EmojiHistory kept = history("smile.svg");
        EmojiHistory stale = history("gone.svg");
        // Inserts run on the I/O scheduler and block, so both rows exist before the callback is
        // called.
        state.historyDao.insert(kept).subscribeOn(Schedulers.io()).blockingAwait();
        state.historyDao.insert(stale).subscribeOn(Schedulers.io()).blockingAwait();

        // smile.svg is still in the set and gone.svg is not; wave.svg has no history row, so it
        // changes nothing.
        new EmojiStateCallback(state, 1, new HashSet<>(Arrays.asList("smile.svg", "wave.svg")))
                .onSuccess(Arrays.asList(kept, stale));
        // The same polling as above; version 7 shows the main-thread step after the deletion has
        // run.
        for (int i = 0; i < 500 && preferences.getLong("emojiVersion", 0L) != 7L; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(7L, preferences.getLong("emojiVersion", 0L));
        List<EmojiHistory> left = (List<EmojiHistory>) state.historyDao.getAllHistory()
                .subscribeOn(Schedulers.io()).blockingGet();
        // Only the row whose image is still in the set remains.
        assertEquals(1, left.size());
        assertEquals("smile.svg", left.get(0).image);
    }

    private static EmojiHistory history(String image) {
        EmojiHistory history = new EmojiHistory();
        history.image = image;
        return history;
    }
}
