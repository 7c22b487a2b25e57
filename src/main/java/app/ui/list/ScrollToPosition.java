package app.ui.list;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.config.EmojiConfig;

/**
 * Passes the configured position, or -1 when it is not used, to the layout manager.
 */
public final class ScrollToPosition implements Runnable {

    public final EmojiConfig target;
    public final LinearLayoutManager layoutManager;
    public final boolean useOffset;

    public ScrollToPosition(LinearLayoutManager layoutManager, boolean useOffset, EmojiConfig target) {
        this.layoutManager = layoutManager;
        this.useOffset = useOffset;
        this.target = target;
    }

    @Override
    public final void run() {
        // target.mode (the arrangement, its place in the list) is read when run() executes, not at
        // construction, so later changes to it are picked up.
        int offset = this.useOffset ? this.target.mode : -1;
        this.layoutManager.scrollToPosition(offset);
    }
}
