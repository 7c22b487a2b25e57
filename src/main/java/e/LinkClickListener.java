package e;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.t_2;

import com.obrara.emojiwall.R;

/**
 * Merged click listener: the int picks the variant. 3 is the main screen's menu button (b being
 * its fragment): it opens the navigation drawer.
 */
public final class LinkClickListener implements View.OnClickListener {
    public final int a;
    public final Object b;

    public LinkClickListener(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public void onClick(View view) {
        switch (a) {
            case 3: {
                DrawerLayout drawerLayout = ((t_2) b).i().findViewById(R.id.drawer_layout);
                drawerLayout.openDrawer(GravityCompat.START);
                break;
            }
            default:
                break;
        }
    }
}
