/*
 * Gson type token for a list of emoji groups, so fromJson returns List<EmojiGroup>.
 */
package app.emoji.loader;

import com.obrara.emojiwall.data.model.EmojiGroup;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class EmojiGroupListType extends TypeToken<List<EmojiGroup>> {
    public EmojiGroupListType() {}
}
