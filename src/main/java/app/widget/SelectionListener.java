package app.widget;

import android.view.View;

/**
 * Told by the main screen's floating action button (MyFloatingActionButton) that it was clicked.
 */
public interface SelectionListener {

    void onClick(View view);
}
