package com.google.android.material.datepicker;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Merged Runnable: the int picks what it runs. 1 ends the fade of the crop onboarding's preview
 * image on page b of fragment a: the faded image (tag "keyPreviewImage" + page) leaves the page.
 */
public final class g_2 implements Runnable {
    public final Object a;
    public final int b;
    public final int c;

    public g_2(Object target, int page, int kind) {
        this.a = target;
        this.b = page;
        this.c = kind;
    }

    @Override
    public void run() {
        switch (c) {
            case 1: {
                View root = ((Fragment) a).getView();
                View previewImage = root != null ? root.findViewWithTag("keyPreviewImage" + b) : null;
                if (previewImage != null) {
                    previewImage.setVisibility(View.GONE);
                }
                break;
            }
            default:
                break;
        }
    }
}
