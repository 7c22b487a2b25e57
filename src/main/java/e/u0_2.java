package e;

/**
 * Outcome of a schema check: whether the tables are as declared and, if not, a message with the
 * expected and the found structure.
 */
public final class u0_2 {
    public final String expectedFoundMsg;
    public final boolean isValid;

    public u0_2(String expectedFoundMsg, boolean isValid) {
        this.expectedFoundMsg = expectedFoundMsg;
        this.isValid = isValid;
    }
}
