/*
 * Gson record of one used emoji: its image name, whether it is a diverse variant, and a timestamp.
 */
package com.obrara.emojiwall.data.model;

import com.google.gson.annotations.SerializedName;

public class EmojiHistory {

    @SerializedName("image")
    public String image = "";

    @SerializedName("isDiverse")
    public boolean isDiverse;

    @SerializedName("timeStamp")
    public Long timeStamp;
}
