package com.obrara.emojiwall.ui.main;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.z_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.j_2;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Starts the main screen as the host does and lets its opening animations end. */
public final class MainScreen {
    private MainScreen() {
    }

    public static ActivityController<MainActivity> start() {
        // The shared state outlives an earlier test's application and database.
        z_2.sharedState = null;
        j_2.c = null;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Robolectric draws no frames, so the drawer's slide is stepped once its time has passed, as
     * the next frame's computeScroll would.
     */
    public static void slide(DrawerLayout drawer) {
        idle();
        drawer.computeScroll();
        idle();
    }

    public static Bitmap export(MainActivity activity) {
        return activity.homeFragment.patternView.customExport(200, 200);
    }

    public static void click(RecyclerView list, int position) {
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        item.performClick();
        idle();
    }
}
