package com.obrara.emojiwall.ui;

import b1.w_2;

import com.obrara.emojiwall.data.database.HistoryDatabase;

import android.app.Application;

public class App extends Application {

    public static App instance;
    /**
     * Static, so it survives activity recreation and resets only with a new process.
     */
    public static boolean initialized = false;

    public HistoryDatabase historyDatabase;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;

        historyDatabase = w_2.a(this).a();
    }
}
