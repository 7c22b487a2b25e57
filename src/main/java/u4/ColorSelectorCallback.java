package u4;

/** The view a colour selector presenter drives (ColorSelectorView). */
public interface ColorSelectorCallback {
}
