/*
 * Maps a fixed button index to a navigation button type and forwards each click, together with the
 * clicked view, to the navigation view's static click handler.
 */
package app.widget;

import android.view.View;

import com.obrara.emojiwall.ui.widget.MyBottomNavigationView;

import navigation.NavButtonType;

public final class NavButtonClickListener implements View.OnClickListener {

    public final int index;
    public final MyBottomNavigationView navView;

    public NavButtonClickListener(MyBottomNavigationView navView, int index) {
        this.index = index;
        this.navView = navView;
    }
    @Override
    public void onClick(View v) {
        switch (index){
            case 0:
                MyBottomNavigationView.onNavButtonClick(navView, v, NavButtonType.GRID_BTN);
                break;
            case 1:
                MyBottomNavigationView.onNavButtonClick(navView, v, NavButtonType.ARROWS_BTN);
                break;
            case 2:
                MyBottomNavigationView.onNavButtonClick(navView, v, NavButtonType.SMILE_BTN);
                break;
            case 3:
                MyBottomNavigationView.onNavButtonClick(navView, v, NavButtonType.SLIDER_BTN);
                break;
            // Any index other than 0 to 3, including a negative one, is treated as the droplet
            // button.
            default:
                MyBottomNavigationView.onNavButtonClick(navView, v, NavButtonType.DROPLET_BTN);
                break;
        }
    }
}
