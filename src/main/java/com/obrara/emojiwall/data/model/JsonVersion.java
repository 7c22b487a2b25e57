package com.obrara.emojiwall.data.model;

import t3.b_2;

public class JsonVersion {

    @b_2("version")
    public int version;

    /**
     * Both fields read as zero when never assigned.
     */
    @b_2("hashSum")
    public long hashSum;
}
