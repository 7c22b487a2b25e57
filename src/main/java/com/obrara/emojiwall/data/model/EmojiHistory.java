package com.obrara.emojiwall.data.model;

import t3.b_2;

public class EmojiHistory {

    @b_2("image")
    public String image = "";

    @b_2("isDiverse")
    public boolean isDiverse;

    /**
     * Boxed, so it stays null until assigned, unlike isDiverse.
     */
    @b_2("timeStamp")
    public Long timeStamp;
}
