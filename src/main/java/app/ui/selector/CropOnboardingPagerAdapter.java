/*
 * Supplies ViewPager pages for crop-image onboarding. Each page inflates one layout, fills its
 * title, subtitle and a looping Lottie animation from the item at its position, and adds itself to
 * the container. The page view is also the key object returned from instantiateItem, which is why
 * isViewFromObject compares by identity and destroyItem removes that same object. Items are
 * mutated while pages are built.
 */
package app.ui.selector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.obrara.emojiwall.R;
import com.obrara.emojiwall.data.model.CropImageOnboardingItem;

import java.util.ArrayList;

public final class CropOnboardingPagerAdapter extends PagerAdapter {
    public final Context context;
    public final ArrayList items;

    public CropOnboardingPagerAdapter(Context context, ArrayList arrayList) {
        this.context = context;
        this.items = arrayList;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        // The cast assumes the root of item_crop_image_onboarding is a ConstraintLayout. Any other
        // root type throws ClassCastException here.
        viewGroup.removeView((ConstraintLayout) obj);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final View instantiateItem(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false and added explicitly at the end, so the page is in the
        // container before it is returned.
        View inflate = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.item_crop_image_onboarding, viewGroup, false);
        LottieAnimationView lottieAnimationView = inflate.findViewById(R.id.lottie_animation_view);
        ImageView imageView = inflate.findViewById(R.id.preview_image);
        TextView textView = inflate.findViewById(R.id.title_tv);
        TextView textView2 = inflate.findViewById(R.id.subtitle_tv);
        // Tags carry the position, so page 2 gets keyLottieAnimation2 and keyPreviewImage2, and
        // each page's views stay distinct.
        lottieAnimationView.setTag("keyLottieAnimation" + i);
        imageView.setTag("keyPreviewImage" + i);
        // The preview image is shown only once per item
        if (((CropImageOnboardingItem) this.items.get(i)).showPreview.booleanValue()) {
            // The item's flag is cleared after display. If a page for the same item is destroyed
            // and built again, the image is left in the layout's default state.
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(ContextCompat.getDrawable(this.context, ((CropImageOnboardingItem) this.items.get(i)).previewImageRes));
            ((CropImageOnboardingItem) this.items.get(i)).showPreview = Boolean.FALSE;
        }
        textView.setText(((CropImageOnboardingItem) this.items.get(i)).title);
        textView2.setText(((CropImageOnboardingItem) this.items.get(i)).subtitle);
        lottieAnimationView.setComposition(((CropImageOnboardingItem) this.items.get(i)).composition);
        // The animation loops forever and restarts from the start each cycle.
        lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
        lottieAnimationView.setRepeatMode(LottieDrawable.RESTART);
        // Image assets that the composition references are loaded from this assets folder.
        lottieAnimationView.setImageAssetsFolder("images/lottie_crop_image");
        lottieAnimationView.playAnimation();
        viewGroup.addView(inflate);
        return inflate;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
