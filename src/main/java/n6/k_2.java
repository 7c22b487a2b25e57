package n6;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import b1.RoomSQLiteQuery;

import com.obrara.emojiwall.data.database.HistoryDatabase;

/**
 * Shared static helpers (several merged); each member is used where its comment says.
 */
public final class k_2 {
    private k_2() {
    }

    /** Below API 23 the icon's themed background is no ripple, so it gets an unbounded one. */
    public static void l1(CheckableImageButton iconView) {
        if (Build.VERSION.SDK_INT <= 22) {
            iconView.setBackground(new RippleDrawable(ColorStateList.valueOf(0x1F000000), null, null));
        }
    }

    /** Whether the user's font scale is at least 1.3, where the icon's end margin is dropped. */
    public static boolean v0(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    /**
     * Gives the icon its long-click listener. The icon is clickable and focusable only while it
     * has a click or long-click listener.
     */
    public static void p1(CheckableImageButton iconView, View.OnLongClickListener onLongClickListener) {
        iconView.setOnLongClickListener(onLongClickListener);
        boolean hasLongClick = onLongClickListener != null;
        boolean clickable = iconView.hasOnClickListeners() || hasLongClick;
        iconView.setFocusable(clickable);
        iconView.setClickable(clickable);
        iconView.setLongClickable(hasLongClick);
        iconView.setImportantForAccessibility(
                clickable ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    /** The scale type for an android:scaleType enum value; unknown values give CENTER. */
    public static ImageView.ScaleType x(int scaleType) {
        ImageView.ScaleType[] types = {
                ImageView.ScaleType.MATRIX, ImageView.ScaleType.FIT_XY, ImageView.ScaleType.FIT_START,
                ImageView.ScaleType.FIT_CENTER, ImageView.ScaleType.FIT_END, ImageView.ScaleType.CENTER,
                ImageView.ScaleType.CENTER_CROP, ImageView.ScaleType.CENTER_INSIDE};
        return scaleType >= 0 && scaleType < types.length ? types[scaleType] : ImageView.ScaleType.CENTER;
    }

    /** Tints the icon's drawable with the list and mode given, where either is set. */
    public static void d(TextInputLayout textInputLayout, CheckableImageButton iconView,
                         ColorStateList iconTintList, PorterDuff.Mode iconTintMode) {
        Drawable icon = iconView.getDrawable();
        if (icon == null || (iconTintList == null && iconTintMode == null)) {
            return;
        }
        icon = DrawableCompat.wrap(icon).mutate();
        if (iconTintList != null) {
            DrawableCompat.setTintList(icon, iconTintList);
        }
        if (iconTintMode != null) {
            DrawableCompat.setTintMode(icon, iconTintMode);
        }
        if (iconView.getDrawable() != icon) {
            iconView.setImageDrawable(icon);
        }
    }

    /**
     * Re-tints the icon for the text field's current state (focused, error, ...) when its tint
     * list depends on state.
     */
    public static void d1(TextInputLayout textInputLayout, CheckableImageButton iconView, ColorStateList iconTintList) {
        Drawable icon = iconView.getDrawable();
        if (icon == null || iconTintList == null || !iconTintList.isStateful()) {
            return;
        }
        int color = iconTintList.getColorForState(textInputLayout.getDrawableState(), iconTintList.getDefaultColor());
        icon = DrawableCompat.wrap(icon).mutate();
        DrawableCompat.setTintList(icon, ColorStateList.valueOf(color));
        iconView.setImageDrawable(icon);
    }

    /**
     * Runs a DAO query on the database (no cancellation signal).
     */
    public static Cursor U0(HistoryDatabase database, RoomSQLiteQuery query) {
        return database.query(query, null);
    }

    /**
     * The index of a result column, throwing when the cursor has no such column.
     */
    public static int Y(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
