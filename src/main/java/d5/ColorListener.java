package d5;

import android.view.View;

/**
 * The share sheet's listener: its rows run share actions 1 to 8, its close image and try-it-now
 * button hand on their clicks.
 */
public interface ColorListener {
    void runShareAction(int action);

    void onClick(View view);
}
