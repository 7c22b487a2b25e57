package app.common;

/**
 * A value and the tag that tells what it is. Tag 15: the ContentInfo of content that an IME
 * commits.
 */
public final class TaggedValue {
    public final int tag;
    public final Object value;

    public TaggedValue(int tag, Object value) {
        this.tag = tag;
        this.value = value;
    }
}
