package d5;

import android.view.View;

import com.obrara.emojiwall.ui.widget.share_dialog.ShareDialogView;

/**
 * The share sheet's close image (0) and try-it-now button (1): both hand the click to the sheet's
 * listener, which tells them apart by view id.
 */
public final class ShareDialogClickListener implements View.OnClickListener {
    public final ShareDialogView view;

    public ShareDialogClickListener(ShareDialogView view, int variant) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.listener.onClick(v);
    }
}
