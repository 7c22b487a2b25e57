/*
 * Exercises the app's own history database through its group and history DAOs. Each test builds
 * fixtures with group and history, writes them with write and reads them back with read. Both
 * helpers run the Rx call on the io scheduler and block until it ends. Two tests check the schema
 * instead: one has the open delegate check the tables SQLite holds, and one puts a file with other
 * columns under the database's name before the first query.
 */
package com.obrara.emojiwall.data.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import b1.DatabaseBuilder;

import com.google.gson.Gson;
import com.obrara.emojiwall.data.model.EmojiGroup;
import com.obrara.emojiwall.data.model.EmojiHistory;
import com.obrara.emojiwall.ui.App;

import g1.FrameworkSQLiteDatabase;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The database as App.onCreate builds it, driven through its DAOs off the main thread. */
@RunWith(RobolectricTestRunner.class)
public class HistoryDatabaseTest {
    /**
     * JUnit makes a new instance for each test and Robolectric a new application, so these fields
     * take that test's database and DAOs.
     */
    private final HistoryDatabase database = ((App) RuntimeEnvironment.getApplication()).historyDatabase;
    private final EmojiDatabaseDao groups = database.getEmojiDatabaseDao();
    private final EmojiHistoryDatabaseDao history = database.getEmojiHistoryDatabaseDao();

    @Test
    public void groupWrittenThroughTheDaoReadsBackEqual() {
        EmojiGroup group = group(2, "smile.svg");
        write(groups.insertGroup(group));

        List<EmojiGroup> read = read(groups.getAllGroups());
        assertEquals(1, read.size());
        assertEquals(group.toString(), read.get(0).toString());
        assertEquals("Smileys", read.get(0).name);
    }

    @Test
    public void updateRewritesOnlyTheGroupOfItsOrder() {
        write(groups.insertGroup(group(1, "smile.svg")));
        write(groups.insertGroup(group(2, "animal.svg")));
        EmojiGroup changed = group(2, "food.svg");
        changed.emojiList.get(0).setImage("apple.svg");
        // update is matched by order. Only the row of order 2 takes the new image and emoji; the
        // row of order 1 keeps smile.svg, and the read lists order 1 before order 2.
        write(groups.update(changed));

        List<EmojiGroup> read = read(groups.getAllGroups());
        assertEquals("smile.svg", read.get(0).image);
        assertEquals(changed.toString(), read.get(1).toString());
    }

    @Test
    public void deleteAllEmptiesTheGroupTable() {
        write(groups.insertGroup(group(1, "smile.svg")));
        write(groups.insertGroup(group(2, "animal.svg")));
        write(groups.deleteAll());

        assertTrue(read(groups.getAllGroups()).isEmpty());
    }

    @Test
    public void historyRowsReadBackEqualAndAnImageIsKeptOnce() {
        write(history.insert(history("wave.svg", 5L, true)));
        write(history.insert(history("cat.svg", null, false)));
        // A second insert of wave.svg replaces the first row rather than adding one, so two rows
        // remain and wave carries the later 9 and false.
        write(history.insert(history("wave.svg", 9L, false)));

        List<EmojiHistory> read = read(history.getAllHistory());
        assertEquals(2, read.size());
        // The test does not rely on row order: wave is found by its image and cat is the other
        // row.
        EmojiHistory wave = read.get(0).image.equals("wave.svg") ? read.get(0) : read.get(1);
        EmojiHistory cat = read.get(0) == wave ? read.get(1) : read.get(0);
        assertEquals(Long.valueOf(9L), wave.timeStamp);
        assertFalse(wave.isDiverse);
        assertEquals("cat.svg", cat.image);
        assertNull(cat.timeStamp);
    }

    @Test
    public void deleteRemovesTheHistoryOfTheGivenImagesOnly() {
        for (String image : Arrays.asList("a.svg", "b.svg", "c.svg")) {
            write(history.insert(history(image, 1L, true)));
        }
        // Deleting a and c by image leaves only b, with its isDiverse flag as it was written.
        write(history.delete(new LinkedList<>(Arrays.asList("a.svg", "c.svg"))));

        List<EmojiHistory> read = read(history.getAllHistory());
        assertEquals(1, read.size());
        assertEquals("b.svg", read.get(0).image);
        assertTrue(read.get(0).isDiverse);
    }

    @Test
    public void theSchemaTheDelegateDeclaresIsWhatSqliteHolds() {
        // The read opens the database, so the handle taken next is the open file.
        read(history.getAllHistory());

        FrameworkSQLiteDatabase opened = (FrameworkSQLiteDatabase) database.database;
        assertTrue(new HistoryDatabaseOpenDelegate((HistoryDatabase_Impl) database).onValidateSchema(opened).isValid);
    }

    @Test
    public void aDatabaseFileWithAnotherSchemaIsRefusedOnOpen() {
        // Written under the app's database name before the first query opens it: version 1, and an
        // EmojiHistory table without the isDiverse column that history rows carry, so the tables
        // differ from the entities.
        SQLiteDatabase file = SQLiteDatabase.openOrCreateDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath(DatabaseBuilder.NAME), null);
        file.execSQL("CREATE TABLE `EmojiGroup` (`order` INTEGER, `image` TEXT, `name` TEXT, `emojiList` TEXT, PRIMARY KEY(`order`))");
        file.execSQL("CREATE TABLE `EmojiHistory` (`image` TEXT, `timeStamp` INTEGER, PRIMARY KEY(`image`))");
        file.setVersion(1);
        file.close();

        // The first query opens the file and the schema check refuses it. blockingGet rethrows
        // that IllegalStateException, and its message must name the table followed by the entity
        // class in brackets.
        IllegalStateException refused = assertThrows(IllegalStateException.class, () -> read(history.getAllHistory()));
        assertTrue(refused.getMessage(), refused.getMessage().contains("EmojiHistory(com.obrara.emojiwall.data.model.EmojiHistory)"));
    }

    private static EmojiGroup group(int order, String image) {
        // Each fixture group is named Smileys and holds one emoji, wave.svg, with one diverse
        // variant, wave_1.svg; only order and image vary.
        return new Gson().fromJson("{\"name\":\"Smileys\",\"image\":\"" + image + "\",\"order\":" + order
                + ",\"emojiList\":[{\"image\":\"wave.svg\",\"diverseEmojiList\":[{\"image\":\"wave_1.svg\"}]}]}",
                EmojiGroup.class);
    }

    private static EmojiHistory history(String image, Long timeStamp, boolean isDiverse) {
        EmojiHistory history = new EmojiHistory();
        history.image = image;
        history.timeStamp = timeStamp;
        history.isDiverse = isDiverse;
        return history;
    }

    private static void write(Completable write) {
        // Blocks until the write ends, so the next step sees it; an error is rethrown here.
        write.subscribeOn(Schedulers.io()).blockingAwait();
    }

    private static <T> List<T> read(Single read) {
        // The Single is raw, so the list is cast unchecked to the caller's element type.
        return (List<T>) read.subscribeOn(Schedulers.io()).blockingGet();
    }
}
