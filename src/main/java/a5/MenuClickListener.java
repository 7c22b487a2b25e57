package a5;

import android.view.View;

import com.obrara.emojiwall.ui.widget.navigation_menu.NavigationMenuView;

/**
 * The navigation drawer's buttons: the int picks the button, 0 close, 1 terms and conditions,
 * 2 privacy; each is handed on to the drawer's listener.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final NavigationMenuView view;
    public final int kind;

    public MenuClickListener(NavigationMenuView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                view.listener.onCloseClick();
                break;
            case 1:
                view.listener.onTermsConditionsClick();
                break;
            default:
                view.listener.onPrivacyClick();
                break;
        }
    }
}
