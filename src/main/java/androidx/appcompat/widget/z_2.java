package androidx.appcompat.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.mainthread.CompletionTask;
import app.mainthread.ResultListener;
import app.mainthread.CompletionSource;

import inappreview.InAppReviewManager;

import reviewclient.ReviewServiceClient;

import com.obrara.emojiwall.R;
import com.obrara.emojiwall.data.model.EmojiGeometry;

import java.util.Arrays;
import java.util.List;

import app.config.EmojiConfig;

import android.graphics.Color;

import app.rx.subject.BehaviorSubject;

/**
 * Merged class: the int picks the variant. 20 is the app's preferences store, b being its
 * SharedPreferences; preferences is the one store the app shares.
 */
public final class z_2 implements ResultListener, Runnable {
    public static z_2 preferences;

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
    public z_2(ReviewServiceClient client, int kind, CompletionSource source) {
        this.a = kind;
        this.b = client;
        this.c = source;
    }

    public z_2(List<EmojiGeometry> arrangements, List<EmojiGeometry> adjustments, int kind) {
        this.a = kind;
        this.arrangements = arrangements;
        this.adjustments = adjustments;
    }

    /**
     * 26: a value holder, b the current value and c the BehaviorSubject that publishes it (writers
     * set b, then call c.onNext). 27: the app's shared state that sharedState() hands out, c being
     * the selected colour's holder and b the emoji groups' DAO (the emoji presenter's dataSource).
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

    public final void putInt(String key, int value) {
        ((SharedPreferences) b).edit().putInt(key, value).apply();
    }

    public final int getInt(String key) {
        return ((SharedPreferences) b).getInt(key, 0);
    }

    public Object c;

    @Override
    public final void onResult(CompletionTask result) {
        switch (a) {
            case 17:
                ((ReviewServiceClient) b).release((CompletionSource) c);
                break;
            default:
                break;
        }
    }

    // Kind 23, shared as geometryStore(): the geometry selector's lists. arrangements holds the
    // eleven pattern modes in mode order (rows 1 to 11, no control), adjustments the values the
    // slider (columns 2, or 3 for both spacings) and the dial (columns 4) edit, then the reset
    // (rows 23); copyConfig copies the wallpaper's config into the adjustments so the controls
    // open at its values.
    public static z_2 geometryStore;
    public List<EmojiGeometry> arrangements;
    public List<EmojiGeometry> adjustments;

    public static z_2 geometryStore() {
        if (geometryStore == null) {
            geometryStore = new z_2(Arrays.asList(
                    new EmojiGeometry(1, R.drawable.geometry_mode_0), new EmojiGeometry(2, R.drawable.geometry_mode_1),
                    new EmojiGeometry(3, R.drawable.geometry_mode_2), new EmojiGeometry(4, R.drawable.geometry_mode_3),
                    new EmojiGeometry(5, R.drawable.geometry_mode_4), new EmojiGeometry(6, R.drawable.geometry_mode_5),
                    new EmojiGeometry(7, R.drawable.geometry_mode_6), new EmojiGeometry(8, R.drawable.geometry_mode_7),
                    new EmojiGeometry(9, R.drawable.geometry_mode_8), new EmojiGeometry(10, R.drawable.geometry_mode_9),
                    new EmojiGeometry(11, R.drawable.geometry_mode_10)), Arrays.asList(
                    new EmojiGeometry(12, 2, R.drawable.geometry_zoom, 1f, 40f, 2f),
                    new EmojiGeometry(13, 3, R.drawable.geometry_spacing, 1f, 20f, 3f),
                    new EmojiGeometry(14, 4, R.drawable.geometry_angle, -180f, 180f, 0f),
                    new EmojiGeometry(15, 2, R.drawable.geometry_size_entropy, 0f, 4f, 0f),
                    new EmojiGeometry(16, 2, R.drawable.geometry_angle_entropy, 0f, 360f, 0f),
                    new EmojiGeometry(17, 4, R.drawable.geometry_rotation, 0f, 360f, 0f),
                    new EmojiGeometry(18, 4, R.drawable.geometry_angle_rotation, 0f, 360f, 0f),
                    new EmojiGeometry(19, 2, R.drawable.geometry_dispersal, 0f, 1f, 0.2f),
                    new EmojiGeometry(20, 2, R.drawable.geometry_spacing_x, 1f, 20f, 3f),
                    new EmojiGeometry(21, 2, R.drawable.geometry_spacing_y, 1f, 20f, 3f),
                    new EmojiGeometry(22, 2, R.drawable.geometry_size_increase, 0f, 4f, 1f),
                    new EmojiGeometry(23, R.drawable.geometry_reset)), 23);
        }
        return geometryStore;
    }

    public final void copyConfig(EmojiConfig config) {
        zoom().width = config.zoom;
        adjustments.get(1).width = config.spacingX;
        adjustments.get(1).height = config.spacingY;
        adjustments.get(2).scale = config.angle;
        adjustments.get(3).width = config.sizeEntropy;
        adjustments.get(4).width = config.angleEntropy;
        rotation().scale = config.rotation;
        adjustments.get(6).scale = config.angleRotation;
        adjustments.get(7).width = config.dispersal;
        adjustments.get(8).width = config.spacingX;
        adjustments.get(9).width = config.spacingY;
        adjustments.get(10).width = config.sizeIncrease;
    }

    // The zoom geometry
    public final EmojiGeometry zoom() {
        return adjustments.get(0);
    }

    // The rotation geometry
    public final EmojiGeometry rotation() {
        return adjustments.get(5);
    }

    public static z_2 sharedState;

    /** The shared state of kind 27, created on first use; the selected colour starts white. */
    public static z_2 sharedState() {
        if (sharedState == null) {
            sharedState = new z_2(27, new z_2(26, Color.WHITE));
            sharedState.b = com.obrara.emojiwall.ui.App.instance.historyDatabase.getEmojiDatabaseDao();
        }
        return sharedState;
    }

    public z_2(Object owner, Object value, int kind) {
        this.a = kind;
        this.b = owner;
        this.c = value;
    }

    /** 25: a variant picked in the emoji popup is stored: it becomes the element and the pages show it. */
    @Override
    public final void run() {
        app.emoji.selection.ColorSelectorPresenter presenter = (app.emoji.selection.ColorSelectorPresenter) b;
        presenter.selectEmoji((String) c, true);
        presenter.refresh();
    }
}
