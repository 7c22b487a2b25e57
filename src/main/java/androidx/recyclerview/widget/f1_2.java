package androidx.recyclerview.widget;

import android.view.View;

/**
 * RecyclerView.ViewHolder (recyclerview 1.2.1) under the obfuscated name the app's holders extend:
 * c is getAdapterPosition.
 */
public abstract class f1_2 extends RecyclerView.ViewHolder {

    public f1_2(View itemView) {
        super(itemView);
    }

    public final int c() {
        return getAdapterPosition();
    }
}
