/*
 * Side navigation menu: it inflates the menu layout, fills a vertical list of five icon-and-title
 * rows through ShareItemAdapter, wires the close, terms and privacy controls to MenuClickListener,
 * and shows the app's version name. The adapter receives this view as its NavigationMenuCallback.
 * The NavigationListener field is only stored here through setListener.
 */
package com.obrara.emojiwall.ui.widget.navigation_menu;

import a5.MenuClickListener;
import a5.NavigationListener;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b5.NavigationMenuCallback;
import b5.ShareItemAdapter;

import com.obrara.emojiwall.R;

public class NavigationMenuView extends LinearLayout implements NavigationMenuCallback {
    public AppCompatImageView closeButton;
    public AppCompatTextView termsConditionsButton;
    public AppCompatTextView privacyButton;
    public AppCompatTextView versionText;
    public NavigationListener listener;
    public RecyclerView navigationRecyclerView;
    public final Context context;

    public NavigationMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_custom_navigation_menu, this, true);
        AppCompatImageView navigationHeaderImg = findViewById(R.id.navigation_header_img);
        closeButton = findViewById(R.id.close_nav);
        navigationRecyclerView = findViewById(R.id.navigation_rv);
        termsConditionsButton = findViewById(R.id.terms_conditions);
        privacyButton = findViewById(R.id.privacy);
        versionText = findViewById(R.id.version);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        navigationRecyclerView.setLayoutManager(layoutManager);

        // Icons are matched to titles by index, so this order must follow the order of
        // navigation_menu_title; adding a row means adding to both.
        Drawable[] array = new Drawable[]{ContextCompat.getDrawable(context, R.drawable.ic_menu_go_premium), ContextCompat.getDrawable(context, R.drawable.ic_menu_rate_us), ContextCompat.getDrawable(context, R.drawable.ic_menu_invite_friends), ContextCompat.getDrawable(context, R.drawable.ic_menu_contact_us), ContextCompat.getDrawable(context, R.drawable.ic_menu_our_instagram)};
        String[] titleArray = context.getResources().getStringArray(R.array.navigation_menu_title);
        ShareItemAdapter adapter = new ShareItemAdapter(
                array,
                titleArray,
                this,
                0
        );
        navigationRecyclerView.setAdapter(adapter);

        // Each control gets a distinct code: 0 for close, 1 for terms and conditions and 2 for
        // privacy.
        closeButton.setOnClickListener(new MenuClickListener(this, 0));
        termsConditionsButton.setOnClickListener(new MenuClickListener(this, 1));
        privacyButton.setOnClickListener(new MenuClickListener(this, 2));

        // Runs last, after versionText has been found, because it writes into that view.
        getAppVersion();
    }

    public void setListener(NavigationListener listener) {
        this.listener = listener;
    }

    private void getAppVersion() {
        try {
            // Looks up this app's own package with no extra flags to read its versionName, which
            // then fills the format argument of the version string resource.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            Resources resources = context.getResources();
            versionText.setText(resources.getString(R.string.version, pInfo.versionName));
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup throws, the version text is left as the layout set it.
            e.getMessage();
        }
    }

}
