package com.google.android.material.datepicker;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.obrara.emojiwall.ui.main.MainActivity;

/**
 * Merged click listener: the int picks the variant. 4 is the main screen's dice button (b being
 * its fragment): a new random wallpaper, as a shake of the device gives.
 */
public final class n_2 implements View.OnClickListener {
    public final int a;
    public final Object b;

    public n_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public void onClick(View view) {
        switch (a) {
            case 4:
                ((MainActivity) ((Fragment) b).getActivity()).refreshWallpaper();
                break;
            default:
                break;
        }
    }
}
