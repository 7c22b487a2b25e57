/*
 * Each test starts its own main activity through MainScreen.start, which clears shared static
 * state, runs the activity to resumed and idles the main looper. The test then acts by clicks,
 * sensor events or back and checks the result. Wallpaper changes are read from a 200 by 200 export
 * of the home fragment's pattern view, which the native graphics mode renders with real pixels.
 */
package com.obrara.emojiwall.ui.main;

import static com.obrara.emojiwall.ui.main.MainScreen.export;
import static com.obrara.emojiwall.ui.main.MainScreen.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.obrara.emojiwall.R;
import com.obrara.emojiwall.ui.widget.navigation_menu.NavigationMenuView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.HashSet;
import java.util.Set;

/** The main screen as the app starts it: its pattern, the dice, a shake, the bottom bar, the drawer and back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {

    @Test
    public void thePatternIsDrawn() {
        MainActivity activity = MainScreen.start().get();
        Bitmap wallpaper = export(activity);
        Set<Integer> colours = new HashSet<>();
        // Every fourth pixel in both directions, 2500 samples; more than one colour means
        // something was drawn over the background.
        for (int x = 0; x < 200; x += 4) {
            for (int y = 0; y < 200; y += 4) {
                colours.add(wallpaper.getPixel(x, y));
            }
        }
        assertTrue(colours.size() > 1);
    }

    @Test
    public void theDiceChangesTheWallpaper() {
        MainActivity activity = MainScreen.start().get();
        Bitmap before = export(activity);

        activity.findViewById(R.id.toolbar_dice).performClick();
        idle();

        // sameAs compares pixels, so the dice must change at least one.
        assertFalse(before.sameAs(export(activity)));
    }

    @Test
    public void aShakeChangesTheWallpaperUntilTheScreenIsDestroyed() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        // The accelerometer is added before the activity starts, so the activity can find it and
        // register for it.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowSensors.addSensor(accelerometer);
        ActivityController<MainActivity> controller = MainScreen.start();
        MainActivity activity = controller.get();
        Bitmap before = export(activity);

        // Seven readings from 0 to 300 ms in 50 ms steps, with timestamps in nanoseconds, each 20
        // m/s² along x only.
        for (long t = 0; t <= 300_000_000L; t += 50_000_000L) {
            shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{20f, 0f, 0f}).setTimestamp(t).build());
        }
        idle();

        assertFalse(before.sameAs(export(activity)));
        // Destroying the activity must unregister its listener, so later shake events reach no
        // activity.
        controller.pause().stop().destroy();
        assertTrue(shadowSensors.getListeners().isEmpty());
    }

    @Test
    public void aBottomBarButtonOpensItsSheet() {
        MainActivity activity = MainScreen.start().get();

        activity.findViewById(R.id.nav_smile_btn).performClick();
        idle();

        // Opened is read as state 3, the same value the share sheet reaches from its button.
        assertEquals(3, activity.homeFragment.emojiGeometryBottomSheetBehavior.getState());
        assertEquals(View.VISIBLE, activity.homeFragment.emojiSelectorView.getVisibility());
        assertEquals(View.GONE, activity.homeFragment.colorSelectorView.getVisibility());
    }

    @Test
    public void backClosesTheShareSheetTheButtonOpened() {
        MainActivity activity = MainScreen.start().get();
        activity.findViewById(R.id.floating_action_button).performClick();
        idle();
        assertEquals(3, activity.homeFragment.shareDialogBottomSheetBehavior.getState());

        // Back with the sheet at 3 returns it to 4 and does not finish the activity.
        activity.onBackPressed();
        idle();

        assertEquals(4, activity.homeFragment.shareDialogBottomSheetBehavior.getState());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theMenuButtonOpensTheDrawerWhoseItemStartsItsIntentAndCloses() {
        MainActivity activity = MainScreen.start().get();
        DrawerLayout drawer = activity.drawerLayout;
        NavigationMenuView menu = activity.findViewById(R.id.nav_menu);

        activity.findViewById(R.id.toolbar_menu).performClick();
        MainScreen.slide(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // The fourth entry, contact us, writes an e-mail.
        MainScreen.click(menu.navigationRecyclerView, 3);
        MainScreen.slide(drawer);
        // getNextStartedActivity hands over and removes the oldest started intent, so the later
        // null check sees only what the close button started.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, started.getAction());
        // The mail intent carries a bare mailto: with no address.
        assertEquals("mailto:", started.getDataString());
        // Choosing an item also closes the drawer.
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        activity.findViewById(R.id.toolbar_menu).performClick();
        MainScreen.slide(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        menu.closeButton.performClick();
        MainScreen.slide(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Closing with the close button starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
