package b1;

/**
 * Outcome of a schema check: whether the tables are as declared and, if not, a message with the
 * expected and the found structure.
 */
public final class ValidationResult {
    public final String expectedFoundMsg;
    public final boolean isValid;

    public ValidationResult(String expectedFoundMsg, boolean isValid) {
        this.expectedFoundMsg = expectedFoundMsg;
        this.isValid = isValid;
    }
}
