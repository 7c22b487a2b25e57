/*
 * Mutable size limits and current size for an emoji cell; both constructors copy the width bounds
 * and width into the height fields, so every new geometry is square.
 */
package com.obrara.emojiwall.data.model;

/**
 * An entity to handle emoji geometries (size limits and dimensions)
 */
public class EmojiGeometry {
    public final int rows;
    public final int columns;
    public final int order;
    public float minWidth = 50;
    public float maxWidth = 250;
    public float minHeight = 50;
    public float maxHeight = 250;
    public float width = 50;
    public float height = 50;
    public float scale;
    public boolean enabled = true;

    /**
     * Backing Constructor that always builds a square emoji
     */
    public EmojiGeometry(int rows, int order) {
        // Defaults to one column, width limits 50 to 250 and a size of 50, matching the field
        // initializers.
        this(rows, 1, order, 50, 250, 50);
    }

    public EmojiGeometry(int rows, int columns, int order, float minWidth, float maxWidth, float emojiWidth) {
        this.rows = rows;
        this.columns = columns;
        this.order = order;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        width = emojiWidth;

        minHeight = minWidth;
        maxHeight = maxWidth;
        height = emojiWidth;
    }
}
