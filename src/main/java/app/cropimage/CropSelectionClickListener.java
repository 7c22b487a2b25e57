/*
 * Routes clicks from CropImageSelectionFragment to one action chosen by kind.
 */
package app.cropimage;

import android.view.View;

public final class CropSelectionClickListener implements View.OnClickListener {

    /**
     * kind is fixed at construction; 0, 1 and 2 have their own branches, and every other value,
     * including 3, takes the default branch.
     */
    public final int kind;
    public final CropImageSelectionFragment fragment;

    public CropSelectionClickListener(CropImageSelectionFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        CropImageSelectionFragment fragment = this.fragment;

        switch (kind) {
            case 0: {// back button
                fragment.getActivity().onBackPressed();
            }
            break;
            case 1: {// close button
                CropImageSelectionFragment.navigateBack(fragment);
            }
            break;
            case 2: {// reset center button
                // Swaps the control set: back and reset-center are hidden while close, reset and
                // confirm appear, and no branch here reverses it.
                fragment.backButton.setVisibility(View.GONE);
                fragment.closeButton.setVisibility(View.VISIBLE);
                fragment.resetCenterButton.setVisibility(View.GONE);
                fragment.resetButton.setVisibility(View.VISIBLE);
                fragment.confirmButton.setVisibility(View.VISIBLE);
            }
            break;
            default: {// confirm button
                CropImageSelectionFragment.navigateBack(fragment);
            }
            break;
        }
    }
}
