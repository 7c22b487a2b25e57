package app.cropimage;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Ends the fade of the crop onboarding's preview image on page page of fragment: the faded image
 * (tag "keyPreviewImage" + page) leaves the page.
 */
public final class PreviewFadeEndAction implements Runnable {
    public final Fragment fragment;
    public final int page;

    public PreviewFadeEndAction(Fragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void run() {
        View root = fragment.getView();
        View previewImage = root != null ? root.findViewWithTag("keyPreviewImage" + page) : null;
        if (previewImage != null) {
            previewImage.setVisibility(View.GONE);
        }
    }
}
