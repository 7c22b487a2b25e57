package com.google.android.material.datepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Bitmap;

import androidx.appcompat.widget.z_2;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import a5.NavigationListener;

import com.obrara.emojiwall.R;

/**
 * Merged class: the int picks the variant. 14 is a FloatingActionButton's shadow delegate, b
 * being the button whose padding and compat-padding flag it stands for. 20 holds the app's
 * preferences store in b; preferences(context) holds the one store the app shares,
 * z_2.preferences. 12 is the navigation drawer's listener, b being the main screen's activity:
 * each entry starts its intent and closes the drawer. 10 is the emoji source c: b is the subject
 * of the chosen emoji's image name. 15 is the geometry list's listener: b is the selector view
 * (CustomEmojiGeometrySelectorView).
 */
public final class j_2 implements NavigationListener {
    public static j_2 c;

    public final int a;
    public final Object b;

    public j_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    public static j_2 preferences(Context context) {
        if (z_2.preferences == null) {
            z_2.preferences = new z_2(context, 20);
        }
        return new j_2(20, z_2.preferences);
    }

    @Override
    public void onMenuItemClick(int position) {
        Activity activity = (Activity) b;
        String storePage = activity.getString(R.string.store_page_url, activity.getPackageName());
        Intent intent;
        switch (position) {
            case 2:
                intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.invite_friends_text, storePage));
                intent = Intent.createChooser(intent, activity.getString(R.string.invite_friends));
                break;
            case 3:
                intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
                break;
            case 4:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.instagram_url)));
                break;
            default:
                // Go premium and rate us both lead to the app's store page.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storePage));
                break;
        }
        activity.startActivity(intent);
        onCloseClick();
    }

    @Override
    public void onCloseClick() {
        DrawerLayout drawerLayout = ((Activity) b).findViewById(R.id.drawer_layout);
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public void onTermsConditionsClick() {
        Activity activity = (Activity) b;
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.terms_conditions_url))));
    }

    @Override
    public void onPrivacyClick() {
        Activity activity = (Activity) b;
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_url))));
    }

    public j_2(int kind) {
        this(kind, io.reactivex.subjects.BehaviorSubject.create());
    }

    /** Receives the bitmap that an ImageLoadTask mirrored or rotated. */
    public final void c(Bitmap bitmap) {
    }
}
