/*
 * Checks CropOnboardingPagerAdapter's page building. A single item carrying a Lottie composition
 * and two texts is given to the adapter, and the page at position 0 is instantiated, destroyed and
 * instantiated again. Views are found by tags ending in the page position. The preview image is
 * visible on the first build and gone on the second, so the adapter keeps state across pages for
 * the same position.
 */
package app.ui.selector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.obrara.emojiwall.R;
import com.obrara.emojiwall.data.model.CropImageOnboardingItem;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A crop onboarding page: its animation from the raw file, its texts, and the preview shown only the first time. */
@RunWith(RobolectricTestRunner.class)
public class CropOnboardingPagerAdapterTest {

    @Test
    public void pageShowsItsAnimationAndTextsAndThePreviewOnlyOnce() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The composition is loaded synchronously, so the page's animation view can be checked for
        // the same instance.
        LottieComposition circle = LottieCompositionFactory.fromRawResSync(activity, R.raw.crop_circle).getValue();
        ArrayList<CropImageOnboardingItem> items = new ArrayList<>();
        items.add(new CropImageOnboardingItem(true, R.drawable.ic_crop_image_right, circle, "Circle crop", "Keep a round part"));
        CropOnboardingPagerAdapter adapter = new CropOnboardingPagerAdapter(activity, items);
        FrameLayout container = new FrameLayout(activity);

        // The page is added to the container here, which is why destroying it later leaves the
        // container empty.
        View page = adapter.instantiateItem(container, 0);
        assertSame(circle, ((LottieAnimationView) page.findViewWithTag("keyLottieAnimation0")).getComposition());
        assertEquals("Circle crop", ((TextView) page.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewWithTag("keyPreviewImage0").getVisibility());

        adapter.destroyItem(container, 0, page);
        assertEquals(0, container.getChildCount());
        View again = adapter.instantiateItem(container, 0);
        // The same position built a second time hides the preview, because it has already been
        // shown once.
        assertEquals(View.GONE, again.findViewWithTag("keyPreviewImage0").getVisibility());
    }
}
