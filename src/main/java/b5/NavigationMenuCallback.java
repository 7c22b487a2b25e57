package b5;

/**
 * Marks the navigation drawer as the owner of a ShareItemAdapter list.
 */
public interface NavigationMenuCallback {
}
