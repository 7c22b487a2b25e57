/*
 * Gson-mapped emoji tab with a name, icon image, sort order and list of AdvancedEmoji; the
 * no-argument constructor serves deserialization, and the Integer constructor builds the history
 * tab with a fixed name and icon.
 */
package com.obrara.emojiwall.data.model;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class EmojiGroup {
    @SerializedName("name")
    public String name;

    @SerializedName("image")
    public String image;

    @SerializedName("order")
    public Integer order;

    /**
     * Leaves every field null for Gson to fill.
     */
    public EmojiGroup() {
    }

    public EmojiGroup(Integer order) {
        name = "History group";
        image = "icon_history_tab.png";
        this.order = order;
    }

    @SerializedName("emojiList")
    public List<AdvancedEmoji> emojiList;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof EmojiGroup)) return false;

        EmojiGroup eg = (EmojiGroup) obj;
        // Name and order play no part in equality; a null image or emojiList equals only null.
        return Objects.equals(image, eg.image) && Objects.equals(emojiList, eg.emojiList);
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal groups share a hash; a null
        // field hashes as 0 within the array.
        return Arrays.hashCode(new Object[]{image, emojiList});
    }

    @Override
    public final String toString() {
        return "Emoji Group {image='" + image + "'order='" + order + "', emojiList=" + emojiList + "}";
    }
}
