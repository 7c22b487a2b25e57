/*
 * Parses one group's JSON with Gson and checks that the name, order, first emoji's image and that
 * emoji's first diverse variant land in the model's fields.
 */
package com.obrara.emojiwall.data.model;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

public class EmojiGroupJsonTest {

    @Test
    public void groupReadsItsSerializedNames() {
        EmojiGroup group = new Gson().fromJson("{\"name\":\"Smileys\",\"image\":\"smile.svg\",\"order\":2,"
                + "\"emojiList\":[{\"image\":\"wave.svg\",\"diverseEmojiList\":[{\"image\":\"wave_1.svg\"}]}]}",
                EmojiGroup.class);

        assertEquals("Smileys", group.name);
        // order is an Integer field, so it is compared boxed.
        assertEquals(Integer.valueOf(2), group.order);
        assertEquals("wave.svg", group.emojiList.get(0).getImage());
        assertEquals("wave_1.svg", group.emojiList.get(0).getDiverseEmojiList().get(0).image);
    }
}
