/*
 * Gson model read from json/version.json by App: an emoji version number and a hash sum.
 */
package com.obrara.emojiwall.data.model;

import com.google.gson.annotations.SerializedName;

public class JsonVersion {

    @SerializedName("version")
    public int version;

    @SerializedName("hashSum")
    public long hashSum;
}
