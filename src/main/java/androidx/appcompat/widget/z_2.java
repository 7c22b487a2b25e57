package androidx.appcompat.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import app.rx.subject.BehaviorSubject;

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

    /**
     * 26: a value holder, b the current value and c the BehaviorSubject that publishes it (writers
     * set b, then call c.onNext). 27: the app's shared state that g() hands out, c being the
     * selected colour's holder.
     */
    public z_2(int kind, Object value) {
        this.a = kind;
        if (kind == 27) {
            this.c = value;
        } else {
            this.b = value;
            this.c = new BehaviorSubject(value);
        }
    }

    public final void s(String key, int value) {
        ((SharedPreferences) b).edit().putInt(key, value).apply();
    }

    public final int h(String key) {
        return ((SharedPreferences) b).getInt(key, 0);
    }

    public Object c;
    public static z_2 g_4;

    /** The shared state of kind 27, created on first use; the selected colour starts white. */
    public static z_2 g() {
        if (g_4 == null) {
            g_4 = new z_2(27, new z_2(26, Color.WHITE));
        }
        return g_4;
    }
}
