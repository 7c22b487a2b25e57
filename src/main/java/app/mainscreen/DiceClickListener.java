package app.mainscreen;

import android.view.View;

/**
 * The main screen's dice button: a new random wallpaper, as a shake of the device gives.
 */
public final class DiceClickListener implements View.OnClickListener {
    public final MainFragment screen;

    public DiceClickListener(MainFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.getMainActivity().refreshWallpaper();
    }
}
