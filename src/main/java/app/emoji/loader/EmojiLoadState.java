/*
 * Holds what one emoji load run shares: the context, the version being loaded, a queue of pending
 * emoji groups, and two data access objects taken from the application's history database. The
 * subscriber fills the queue and the load task reads it through addRecentEmoji.
 */
package app.emoji.loader;

import android.content.Context;

import com.obrara.emojiwall.data.database.EmojiDatabaseDao;
import com.obrara.emojiwall.data.database.EmojiHistoryDatabaseDao;
import com.obrara.emojiwall.data.model.AdvancedEmoji;
import com.obrara.emojiwall.data.model.Emoji;
import com.obrara.emojiwall.data.model.EmojiGroup;
import com.obrara.emojiwall.ui.App;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class EmojiLoadState {

    public final EmojiDatabaseDao emojiDao;
    public final EmojiHistoryDatabaseDao historyDao;
    public final Context context;
    public final long version;

    /**
     * Filled by EmojiLoadSubscriber.onSuccess before EmojiLoadTask runs. addRecentEmoji only
     * iterates it and never removes entries.
     */
    public final LinkedList<EmojiGroup> pendingGroups;

    public EmojiLoadState(Context context, long version) {
        // Both data access objects come from App.instance, so the application singleton and its
        // database must exist before construction.
        this.emojiDao = App
                .instance
                .historyDatabase
                .getEmojiDatabaseDao();
        this.historyDao = App
                .instance
                .historyDatabase
                .getEmojiHistoryDatabaseDao();
        this.pendingGroups = new LinkedList<>();
        this.context = context;
        this.version = version;
    }

    /**
     * The given emoji's variant list must be non-null, because contains is called on it;
     * EmojiLoadTask calls this only after putting the base emoji in that list. Variants are
     * matched with Emoji equals. Example: this emoji lists variants B, B1, B2, and the first
     * pending emoji that lists B1 has image B, so this emoji's image is set to B and the search
     * ends. If that pending emoji's image were C, nothing would change, but the search would still
     * end.
     */
    public final void addRecentEmoji(AdvancedEmoji emoji) {
        List<Emoji> diverseEmojis;
        diverseEmojis = emoji.getDiverseEmojiList();
        Iterator<EmojiGroup> groupIterator = pendingGroups.iterator();
        // The first pending emoji sharing a variant decides; its image is taken if listed among the variants
        mainLoop:
        while (groupIterator.hasNext()) {
            EmojiGroup group = groupIterator.next();
            for (AdvancedEmoji fullEmoji : group.emojiList) {
                if (fullEmoji.getDiverseEmojiList() != null && !fullEmoji.getDiverseEmojiList().isEmpty()) {
                    for (Emoji fullDiverseEmoji : fullEmoji.getDiverseEmojiList()) {
                        if (diverseEmojis.contains(fullDiverseEmoji)) {
                            for (Emoji diverseEmoji : diverseEmojis) {
                                if (diverseEmoji.image.equals(fullEmoji.getImage())) {
                                    emoji.setImage(fullEmoji.getImage());
                                }
                            }
                            break mainLoop;
                        }
                    }
                }
            }
        }
    }
}
