package disposables;

/**
 * A subscription that its observer can cancel.
 */
public interface Disposable {

    void dispose();
}
