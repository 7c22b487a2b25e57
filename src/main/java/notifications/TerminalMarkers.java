package notifications;

/**
 * Shared terminal markers.
 */
public final class TerminalMarkers {

    /** Terminal event of a completed subject. */
    public static final CompletionMarker TERMINATED = new CompletionMarker();

    private TerminalMarkers() {
    }
}
