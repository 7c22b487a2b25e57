package com.obrara.emojiwall.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import androidx.appcompat.widget.z_2;

import com.google.android.material.datepicker.j_2;
import com.obrara.emojiwall.data.database.EmojiDatabaseDao;
import com.obrara.emojiwall.data.model.AdvancedEmoji;
import com.obrara.emojiwall.data.model.EmojiGroup;

import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start fills the emoji groups from the bundled config once per emoji version. */
@RunWith(RobolectricTestRunner.class)
public class AppEmojiLoadTest {

    @Test
    public void firstStartStoresTheBundledGroupsAndALaterStartRebuildsOnlyForANewVersion() throws InterruptedException {
        // A new process: the static preferences store of an earlier test's application is dropped
        z_2.preferences = null;
        App app = (App) RuntimeEnvironment.getApplication();
        SharedPreferences preferences = (SharedPreferences) ((z_2) j_2.preferences(app).b).b;
        // The first start has no stored version, so it rebuilds
        app.onCreate();
        awaitLooper(() -> preferences.getLong("emojiVersion", 0L) == 1L && groups(app).size() == 3);
        AdvancedEmoji wave = groups(app).get(0).emojiList.get(1);
        assertEquals("wave.svg", wave.getImage());
        assertEquals("wave.svg", wave.getDiverseEmojiList().get(0).image);
        assertEquals(4, wave.getDiverseEmojiList().size());

        // A variant chosen since is kept by a start with the same version: nothing is rebuilt
        EmojiGroup smileys = groups(app).get(0);
        smileys.emojiList.get(1).setImage("wave_dark.svg");
        smileys.emojiList.remove(0);
        dao(app).update(smileys).subscribeOn(Schedulers.io()).blockingAwait();
        app.onCreate();
        awaitLooper(() -> false);
        assertEquals(1, groups(app).get(0).emojiList.size());

        // A start with another version rebuilds from the config and keeps the chosen variant
        preferences.edit().putLong("emojiVersion", 0L).commit();
        app.onCreate();
        awaitLooper(() -> preferences.getLong("emojiVersion", 0L) == 1L && groups(app).get(0).emojiList.size() == 2);
        assertEquals("wave_dark.svg", groups(app).get(0).emojiList.get(1).getImage());
    }

    private static EmojiDatabaseDao dao(App app) {
        return app.historyDatabase.getEmojiDatabaseDao();
    }

    private static List<EmojiGroup> groups(App app) {
        List<EmojiGroup> groups = dao(app).getAllGroups().subscribeOn(Schedulers.io()).blockingGet();
        groups.sort((a, b) -> a.order - b.order);
        return groups;
    }

    private static void awaitLooper(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
