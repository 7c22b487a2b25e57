package androidx.appcompat.widget;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Merged class: the int picks the variant. 20 is the app's preferences store, b being its
 * SharedPreferences; d_3 is the one store the app shares.
 */
public final class z_2 {
    public static z_2 d_3;

    public final int a;
    public Object b;

    public z_2(Context context, int kind) {
        this.a = kind;
        this.b = context.getApplicationContext().getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public final void s(String key, int value) {
        ((SharedPreferences) b).edit().putInt(key, value).apply();
    }

    public final int h(String key) {
        return ((SharedPreferences) b).getInt(key, 0);
    }
}
