package sharing;

/**
 * The colour selector's listener (ColorSelectorView.setListener); the selector calls none of its
 * members.
 */
public interface ShareListener {
}
