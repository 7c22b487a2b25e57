package app.mainscreen;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.obrara.emojiwall.ui.main.MainActivity;

/**
 * The main screen's dice button (fragment being its screen): a new random wallpaper, as a shake
 * of the device gives.
 */
public final class DiceClickListener implements View.OnClickListener {
    public final Fragment fragment;

    public DiceClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) fragment.getActivity()).refreshWallpaper();
    }
}
