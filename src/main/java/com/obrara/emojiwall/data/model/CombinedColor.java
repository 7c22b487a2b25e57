package com.obrara.emojiwall.data.model;

import b0.a_2;

public class CombinedColor {

    public int primaryColor;
    public int secondaryColor;

    public float hue;
    public float saturation;
    public float brightness;

    /**
     * Only the two int colors feed this; hue, saturation and brightness are ignored.
     */
    public final int getCombinedColor() {
        return a_2.d(primaryColor, secondaryColor);
    }
}
