package navigation;

/**
 * The five buttons of the main screen's bottom bar, in their order on the bar.
 */
public enum NavButtonType {
    GRID_BTN,
    ARROWS_BTN,
    SMILE_BTN,
    SLIDER_BTN,
    DROPLET_BTN
}
