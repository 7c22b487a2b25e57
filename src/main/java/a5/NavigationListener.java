package a5;

/**
 * Told by the navigation drawer (NavigationMenuView) what was clicked in it: an entry of its list
 * (by position, in the order of R.array.navigation_menu_title), close, terms or privacy.
 */
public interface NavigationListener {

    void onMenuItemClick(int position);

    void onCloseClick();

    void onTermsConditionsClick();

    void onPrivacyClick();
}
