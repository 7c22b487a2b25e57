/*
 * Gson-mapped emoji entry holding an image name and a list of diverse variants as Emoji objects;
 * the constructor sets only the image, so diverseEmojiList stays null until deserialization fills
 * it, and it has no setter.
 */
package com.obrara.emojiwall.data.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AdvancedEmoji {

    public AdvancedEmoji(String img) {
        image = img;
    }

    @SerializedName("image")
    String image;

    public final String getImage() {
        return image;
    }

    public final void setImage(String s) {
        image = s;
    }

    @SerializedName("diverseEmojiList")
    List\u003CEmoji\u003E diverseEmojiList;

    public final List\u003CEmoji\u003E getDiverseEmojiList() {
        return diverseEmojiList;
    }

    @Override
    public final String toString() {
        return "Advanced Emoji {image='" + image + "', diverseEmojiList=" + diverseEmojiList + "}";
    }
}
