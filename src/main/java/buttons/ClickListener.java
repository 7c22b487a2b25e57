package buttons;

/**
 * Told which of the orientation selector's four options (0 to 3) was picked.
 */
public interface ClickListener {

    void setNavigationTab(int tab);
}
