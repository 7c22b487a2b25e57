package androidx.appcompat.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.mainthread.CompletionTask;
import app.mainthread.ResultListener;
import app.mainthread.d_2;

import inappreview.InAppReviewManager;

import reviewclient.ReviewServiceClient;

/**
 * Merged class: the int picks the variant. 20 is the app's preferences store, b being its
 * SharedPreferences; d_3 is the one store the app shares.
 */
public final class z_2 implements ResultListener {
    public static z_2 d_3;

    public final int a;
    public Object b;

    public z_2(Context context, int kind) {
        this.a = kind;
        this.b = context.getApplicationContext().getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /** The review manager b with the main-thread handler c that review results are delivered on. */
    public z_2(InAppReviewManager manager) {
        this.a = 0;
        this.b = manager;
        this.c = new Handler(Looper.getMainLooper());
    }

    /** 17: listens to the task of source c and releases it from service client b when done. */
    public z_2(ReviewServiceClient client, int kind, d_2 source) {
        this.a = kind;
        this.b = client;
        this.c = source;
    }

    public final void s(String key, int value) {
        ((SharedPreferences) b).edit().putInt(key, value).apply();
    }

    public final int h(String key) {
        return ((SharedPreferences) b).getInt(key, 0);
    }

    public Object c;

    @Override
    public final void onResult(CompletionTask result) {
        switch (a) {
            case 17:
                ((ReviewServiceClient) b).release((d_2) c);
                break;
            default:
                break;
        }
    }
}
