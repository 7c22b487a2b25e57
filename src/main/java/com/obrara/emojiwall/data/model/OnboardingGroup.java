/*
 * Immutable description of one onboarding page: a title and optional subtitle string resource, a
 * Lottie animation, a reverse flag and a background resource. equals compares all five fields,
 * handling nulls for the subtitle and animation.
 */
package com.obrara.emojiwall.data.model;

import com.airbnb.lottie.LottieComposition;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingGroup {
    public final int titleRes;
    public final Integer subtitleRes;
    public final LottieComposition animComposition;
    public final boolean reverse;
    public final int backgroundRes;

    public OnboardingGroup(int titleRes, Integer subtitleRes, LottieComposition animComposition, boolean reverse, int backgroundRes) {
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.animComposition = animComposition;
        this.reverse = reverse;
        this.backgroundRes = backgroundRes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof OnboardingGroup)) return false;
        OnboardingGroup onboardingGroup = (OnboardingGroup) obj;
        if (titleRes != onboardingGroup.titleRes) return false;
        if (!Intrinsics.areEqual(subtitleRes, onboardingGroup.subtitleRes)) return false;
        if (!Intrinsics.areEqual(animComposition, onboardingGroup.animComposition)) return false;
        if (reverse != onboardingGroup.reverse) return false;
        return backgroundRes == onboardingGroup.backgroundRes;
    }

    @Override
    public final int hashCode() {
        int subtitleRes2 = (titleRes * 31);
        Integer num = subtitleRes;
        // Folds the fields with multiplier 31; a null subtitle adds 0, but animComposition must be
        // non-null here. With titleRes 1, no subtitle, an animation hash of 0, reverse true and
        // backgroundRes 2: ((31*31+0)*31+1)*31+2 = 923554.
        int hashCode = (((((subtitleRes2 + (num == null ? 0 : num.hashCode())) * 31) + animComposition.hashCode()) * 31) + (reverse ? 1 : 0)) * 31;
        return hashCode + backgroundRes;
    }

    @Override
    public final String toString() {
        return "OnboardingGroup(title=" + titleRes + ", subtitle=" + subtitleRes + ", animComp=" + animComposition + ", isReverse=" + reverse + ", bgRes=" + backgroundRes + ")";
    }
}
