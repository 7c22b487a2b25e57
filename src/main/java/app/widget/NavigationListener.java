package app.widget;

import navigation.NavButtonType;

/**
 * Told by the main screen's bottom bar (MyBottomNavigationView) which of its buttons was clicked.
 */
public interface NavigationListener {

    void onNavigationButtonClick(NavButtonType type);
}
