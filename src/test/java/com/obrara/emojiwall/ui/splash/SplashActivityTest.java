/*
 * Each test starts from an empty preferences store and launches SplashActivity, which finishes at
 * once and starts either onboarding or the main screen. The first test walks the onboarding from
 * its start button through four pages to get started. The second launches twice in one
 * application, where only the first launch sees a new install.
 */
package com.obrara.emojiwall.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.z_2;
import androidx.viewpager.widget.ViewPager;

import com.obrara.emojiwall.R;
import com.obrara.emojiwall.ui.main.MainActivity;
import com.obrara.emojiwall.ui.onboarding_new.OnboardingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void newInstall() {
        // The shared store is static: a store of an earlier test's app would carry its flags over.
        z_2.preferences = null;
    }

    /** Starts the launcher activity as the host does and returns the intent it started. */
    private static Intent launch() {
        // setup runs the splash to resumed; it must already be finishing, and the intent it
        // started is read from its shadow.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void firstStartGoesThroughOnboardingToTheMainScreen() {
        Intent started = launch();
        assertEquals(OnboardingActivity.class.getName(), started.getComponent().getClassName());

        // Built from the splash's own intent, as the host would start it.
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, started).setup().get();
        idle(2000);
        assertEquals(View.VISIBLE, onboarding.findViewById(R.id.startBtn).getVisibility());
        onboarding.findViewById(R.id.startBtn).performClick();
        // After start, the start layout is gone and the pager with four pages is in use.
        idle(1000);
        ViewPager pager = onboarding.findViewById(R.id.viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(View.GONE, onboarding.findViewById(R.id.startLayout).getVisibility());

        // Each next moves one page, from 0 to 1, 2 and 3; idling 1 s lets each change settle.
        for (int page = 1; page < 4; page++) {
            onboarding.findViewById(R.id.nextBtn).performClick();
            idle(1000);
            assertEquals(page, pager.getCurrentItem());
        }
        // The last page swaps next and skip for get started.
        assertEquals(View.GONE, onboarding.findViewById(R.id.nextBtn).getVisibility());
        assertEquals(View.VISIBLE, onboarding.findViewById(R.id.getStartedBtn).getVisibility());
        onboarding.findViewById(R.id.getStartedBtn).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(onboarding).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void secondStartOpensTheMainScreen() {
        // The first launch's intent is dropped; it is that launch that makes the second open the
        // main screen.
        launch();
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }
}
