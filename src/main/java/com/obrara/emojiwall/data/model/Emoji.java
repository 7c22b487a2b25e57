/*
 * Gson-mapped emoji identified only by its image name, which drives equals, hashCode and toString.
 */
package com.obrara.emojiwall.data.model;

import java.util.Arrays;

import com.google.gson.annotations.SerializedName;

public class Emoji {

    @SerializedName("image")
    public String image;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Emoji)) return false;
        Emoji e = (Emoji) obj;
        // This image is dereferenced, so it must be non-null; the other image may be null and then
        // compares unequal.
        return image.equals(e.image);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{image});
    }

    @Override
    public final String toString() {
        return "Emoji {image='" + image + "}";
    }
}
