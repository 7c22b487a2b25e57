package app.ui.list;

/**
 * Receives the geometry selector's picks: SelectorClickHandler casts it to MainScreenActions to
 * reach the main screen, so it declares nothing.
 */
public interface SliderListener {
}
