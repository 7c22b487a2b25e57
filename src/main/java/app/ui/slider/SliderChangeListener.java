package app.ui.slider;

/**
 * CustomSliderView's listener: applyGeometryChange casts it to ItemHolderWrapper to reach the
 * config holder, so it declares nothing.
 */
public interface SliderChangeListener {
}
