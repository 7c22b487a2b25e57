/*
 * Builds a share panel from a layout resource and fills two vertical lists with the same labels,
 * one with normal icons and one with premium icons. The view hands itself to both adapters and to
 * the click listeners of the close image and the try-it-now button, and keeps a ColorListener that
 * the caller supplies through setListener.
 */
package com.obrara.emojiwall.ui.widget.share_dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrara.emojiwall.R;

import b5.ShareItemAdapter;

import d5.ColorListener;
import d5.ShareDialogClickListener;

import e5.ShareDialogCallback;
import e5.ShareItemListener;

public class ShareDialogView extends ConstraintLayout implements ShareDialogCallback, ShareItemListener {

    public RecyclerView recyclerView;
    public RecyclerView premiumRecyclerView;
    public AppCompatImageView closeImage;
    public AppCompatButton tryItNowButton;

    /**
     * Stays null until setListener is called; the constructor never sets it.
     */
    public ColorListener listener;


    public ShareDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot true makes the layout's views children of this view, which
        // the findViewById lookups below rely on.
        LayoutInflater.from(context).inflate(R.layout.widget_share_dialog, this, true);

        closeImage = findViewById(R.id.share_dialog_close_img);
        tryItNowButton = findViewById(R.id.share_dialog_try_it_now_btn);
        recyclerView = findViewById(R.id.share_dialog_rv);
        premiumRecyclerView = findViewById(R.id.share_dialog_rv_premium);


        // Each list needs its own layout manager because one instance cannot be attached to two
        // RecyclerViews.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        LinearLayoutManager layoutManagerPremium = new LinearLayoutManager(getContext());
        premiumRecyclerView.setLayoutManager(layoutManagerPremium);


        Drawable[] normalItemsIcons = {
                ContextCompat.getDrawable(context, R.drawable.ic_share_dialog_share),
                ContextCompat.getDrawable(context, R.drawable.ic_share_dialog_save),
                ContextCompat.getDrawable(context, R.drawable.ic_share_dialog_instagram),
                ContextCompat.getDrawable(context, R.drawable.ic_share_dialog_wallpaper)
        };
        String[] normalItems = getResources().getStringArray(R.array.bottom_share_dialog);

        // This adapter gets 1 as its last argument and the premium one gets 2; apart from the
        // icons, that number is all that tells the two lists apart.
        ShareItemAdapter adapter = new ShareItemAdapter(normalItemsIcons, normalItems, this, 1);
        recyclerView.setAdapter(adapter);

        Drawable[] premiumItemsIcons = {
                ContextCompat.getDrawable(context, R.drawable.ic_share_dialog_share_premium),
                ContextCompat.getDrawable(context, R.drawable.ic_share_dialog_save_premium),
                ContextCompat.getDrawable(context, R.drawable.ic_share_dialog_instagram_premium),
                ContextCompat.getDrawable(context, R.drawable.ic_share_dialog_wallpaper_premium)
        };
        // Reads the same string array as the normal list, so both lists show identical labels.
        String[] premiumItems = getResources().getStringArray(R.array.bottom_share_dialog);

        ShareItemAdapter adapter2 = new ShareItemAdapter(premiumItemsIcons, premiumItems, this, 2);
        premiumRecyclerView.setAdapter(adapter2);

        // Both controls share one listener class, told apart by the second argument: 0 for the
        // close image and 1 for the try-it-now button.
        closeImage.setOnClickListener(new ShareDialogClickListener(this, 0));
        tryItNowButton.setOnClickListener(new ShareDialogClickListener(this, 1));
    }

    public void setListener(ColorListener listener) {
        this.listener = listener;
    }
}
