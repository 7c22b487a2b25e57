package androidx.recyclerview.widget;

import android.view.View;

/** RecyclerView.ViewHolder under the name the app's holders extend: c() is the adapter position. */
public class f1_2 extends RecyclerView.ViewHolder {
    public f1_2(View itemView) {
        super(itemView);
    }

    public final int c() {
        return getAdapterPosition();
    }
}
