package com.obrara.emojiwall.data.model;

import com.airbnb.lottie.LottieComposition;

/**
 * One page of the crop image onboarding: a preview image shown over the page until it has been
 * shown once, the page's Lottie animation, and its title and subtitle.
 */
public final class CropImageOnboardingItem {

    public Boolean showPreview;
    public final int previewImageRes;
    public final LottieComposition composition;
    public final String title;
    public final String subtitle;

    public CropImageOnboardingItem(boolean showPreview, int previewImageRes, LottieComposition composition, String title, String subtitle) {
        this.showPreview = showPreview;
        this.previewImageRes = previewImageRes;
        this.composition = composition;
        this.title = title;
        this.subtitle = subtitle;
    }
}
