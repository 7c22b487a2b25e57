package base;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.z_2;
import androidx.fragment.app.Fragment;

import com.obrara.emojiwall.R;

import screens.RateDialogAction;

/**
 * The app's activities share this: the window set-up before their content, the app bar, and the
 * fragment container that screens replace one another in.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Lays the content out under a transparent status bar. */
    public final void prepareWindow() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public final ActionBar getAppBar() {
        return getSupportActionBar();
    }

    /** Replaces the screen in R.id.fragment_container and keeps the replaced one on the back stack. */
    public final void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).addToBackStack(null).commit();
    }

    /** The app's shared state; its c holds the selected colour (a z_2 value holder). */
    public final z_2 viewModel = z_2.sharedState();

    /** Opens the screen the action leads to. */
    public final void navigateTo(RateDialogAction action) {
        startActivity(action.intent(this));
    }
}
