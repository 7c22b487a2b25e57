package androidx.recyclerview.widget;

import android.view.ViewGroup;

/**
 * RecyclerView.Adapter under the name the app's adapters extend: a() is the item count,
 * d(holder, position) binds and e(parent, type) creates a holder.
 */
public abstract class g0_2 extends RecyclerView.Adapter<f1_2> {
    public abstract int a();

    public abstract void d(f1_2 holder, int position);

    public abstract f1_2 e(RecyclerView parent, int viewType);

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final void onBindViewHolder(f1_2 holder, int position) {
        d(holder, position);
    }

    @Override
    public final f1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return e((RecyclerView) parent, viewType);
    }
}
