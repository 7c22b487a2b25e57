package base;

/**
 * A screen fragment that may consume the back press before the activity handles it.
 */
public interface MainContract {
    boolean handleBackPressed();
}
