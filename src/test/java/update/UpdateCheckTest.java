package update;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.obrara.emojiwall.ui.main.MainActivity;
import com.obrara.emojiwall.ui.main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The main screen's update check on resume and its unregistering on destroy. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    @Test
    public void resumeChecksWithoutUpdateAndDestroyUnregistersTheHelper() {
        ActivityController<MainActivity> controller = MainScreen.start();
        MainActivity activity = controller.get();
        UpdateHelper updater = activity.historyUpdater;
        assertSame(activity, updater.activity);
        assertTrue(updater.manager.b.listeners.contains(updater));
        controller.pause().resume();
        MainScreen.idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        controller.pause().stop().destroy();

        assertFalse(updater.manager.b.listeners.contains(updater));
        assertNull(updater.activity);
    }
}
