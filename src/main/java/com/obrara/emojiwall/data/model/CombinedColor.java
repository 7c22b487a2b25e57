/*
 * Colour holder whose getCombinedColor returns primaryColor with its alpha replaced by
 * secondaryColor, which must lie in 0 to 255.
 */
package com.obrara.emojiwall.data.model;

import androidx.core.graphics.ColorUtils;

public class CombinedColor {

    public int primaryColor;
    public int secondaryColor;

    public float hue;
    public float saturation;
    public float brightness;

    public final int getCombinedColor() {
        return ColorUtils.setAlphaComponent(primaryColor, secondaryColor);
    }
}
