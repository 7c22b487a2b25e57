package app.widget;

/**
 * Owns the tint state that its animated drawable is given.
 */
public final class TintOwner {
    public final TintState state;

    public TintOwner(TintState state) {
        this.state = state;
    }
}
