/*
 * Application entry point: publishes itself as App.instance and builds the history database. When
 * the stored emoji version differs from the bundled one, it loads all stored groups on the io
 * scheduler into EmojiLoadSubscriber.
 */
package com.obrara.emojiwall.ui;

import b1.DatabaseBuilder;

import app.emoji.loader.EmojiLoadState;
import app.emoji.loader.EmojiLoadSubscriber;

import androidx.appcompat.widget.z_2;

import com.google.android.material.datepicker.j_2;
import com.google.gson.Gson;
import com.obrara.emojiwall.data.database.HistoryDatabase;
import com.obrara.emojiwall.data.model.JsonVersion;

import android.app.Application;
import android.content.SharedPreferences;

import io.reactivex.schedulers.Schedulers;

import util.NullChecks;

public class App extends Application {

    public static App instance;
    /**
     * Process-wide flag; MainActivity sets it on its first onCreate so the random colour is chosen
     * once per process, not on every recreation.
     */
    public static boolean initialized = false;

    public HistoryDatabase historyDatabase;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;

        historyDatabase = DatabaseBuilder.databaseBuilder(this).build();

        // The bundled emoji groups are stored once per emoji version: the rebuild keeps the
        // variants chosen in the old groups and records the version when done.
        JsonVersion bundled = new Gson().fromJson(NullChecks.readAsset(this, "json/version.json"), JsonVersion.class);
        // A missing preference reads as 0, so a fresh install triggers the load unless the bundled
        // version is also 0.
        if (((SharedPreferences) ((z_2) j_2.preferences(this).b).b).getLong("emojiVersion", 0L) != bundled.version) {
            historyDatabase.getEmojiDatabaseDao().getAllGroups().subscribeOn(Schedulers.io())
                    .subscribe(new EmojiLoadSubscriber(new EmojiLoadState(this, bundled.version)));
        }
    }
}
