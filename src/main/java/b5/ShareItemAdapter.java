/*
 * Shows one item_share row per title, taking the icon and title at the same position from two
 * parallel arrays, and sends a tapped row's position to the callback that kind selects. The
 * constructor stores the arrays, callback and kind without checking them. Binding fills the row's
 * views and sets a click listener that calls onItemClick.
 */
package b5;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obrara.emojiwall.R;
import com.obrara.emojiwall.ui.widget.navigation_menu.NavigationMenuView;
import com.obrara.emojiwall.ui.widget.share_dialog.ShareDialogView;

/**
 * One row per icon and title, paired by position. The kind tells the lists apart: 0 the drawer
 * menu (NavigationMenuView), 1 the share sheet's normal list, whose row p runs share action p + 1,
 * and 2 its premium list, whose row p runs action p + 5.
 */
public final class ShareItemAdapter extends RecyclerView.Adapter<ShareItemAdapter.ItemHolder> {
    public final Drawable[] icons;
    public final String[] titles;
    public final Object callback;
    public final int kind;

    public ShareItemAdapter(Drawable[] icons, String[] titles, Object callback, int kind) {
        this.icons = icons;
        this.titles = titles;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        // The count comes from titles alone, so icons must have at least as many entries, or
        // binding the extra rows throws ArrayIndexOutOfBoundsException.
        return titles.length;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        holder.icon.setImageDrawable(icons[position]);
        holder.title.setText(titles[position]);
        // The position is read when the tap happens, not captured at bind time, so a row that has
        // moved since binding reports where it is now.
        holder.itemView.setOnClickListener(view -> onItemClick(holder.getAdapterPosition()));
    }

    public void onItemClick(int position) {
        // The callback must be the type its kind expects: a NavigationMenuView for 0 and a
        // ShareDialogView for 1 and 2, or the first tap throws ClassCastException. Kinds outside 0
        // to 2 ignore taps.
        switch (kind) {
            case 0:
                ((NavigationMenuView) callback).listener.onMenuItemClick(position);
                break;
            case 1:
                ((ShareDialogView) callback).listener.runShareAction(position + 1);
                break;
            case 2:
                ((ShareDialogView) callback).listener.runShareAction(position + 5);
                break;
            default:
                break;
        }
    }

    /**
     * Looks up the row's icon and title views once per inflated row, so rebinding a recycled row
     * does not search its layout again.
     */
    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView icon;
        public final AppCompatTextView title;

        public ItemHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.share_item_icon);
            title = itemView.findViewById(R.id.share_item_title);
        }
    }
}
