package x4;

/** Told which emoji group is shown: the selector moves its group indicator and its pager there. */
public interface EmojiGroupListener {
    void setSelectedGroup(int position);
}
