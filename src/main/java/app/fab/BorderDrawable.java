/*
 * Draws a stroked outline of a Material shape, shaded by a vertical four-stop gradient whose stops
 * are each composited over the tint colour picked for the current state. Bounds or tint changes
 * mark the shader dirty, and draw rebuilds it only then, while the outline path is recomputed on
 * every draw. Alpha and colour filter go straight to the paint.
 */
package app.fab;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.ShapeAppearancePathProvider;

import app.graphics.StatefulDrawable;

/**
 * The FAB's border ring: a stroke along the button's shape, shaded from its top colours down to
 * its end colours, each laid over the current tint colour.
 */
public final class BorderDrawable extends StatefulDrawable {
    /**
     * Anti-aliased stroke paint; its shader is replaced whenever draw finds the gradient dirty.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final ShapeAppearanceModel shapeAppearance;
    private final ShapeAppearancePathProvider pathProvider = new ShapeAppearancePathProvider();
    private final Path path = new Path();
    private final RectF strokeBounds = new RectF();

    /**
     * The gradient's stops from top to bottom; translucent ones let currentTintColor show through.
     */
    public int strokeTopOuterColor;
    public int strokeTopInnerColor;
    public int strokeEndInnerColor;
    public int strokeEndOuterColor;
    public float borderWidth;
    /** Set when the shader must be rebuilt before the next draw. */
    public boolean dirty = true;
    /**
     * Defaults to 0 until onStateChange picks a colour from tint, and is the fallback for states
     * tint does not list.
     */
    public int currentTintColor;
    public ColorStateList tint;

    public BorderDrawable(ShapeAppearanceModel shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        if (dirty) {
            int[] colors = {
                    ColorUtils.compositeColors(strokeTopOuterColor, currentTintColor),
                    ColorUtils.compositeColors(strokeTopInnerColor, currentTintColor),
                    ColorUtils.compositeColors(strokeEndInnerColor, currentTintColor),
                    ColorUtils.compositeColors(strokeEndOuterColor, currentTintColor)};
            // With null positions the four colours are spread evenly from bounds.top to
            // bounds.bottom: for bounds 0..90 the stops sit at 0, 30, 60 and 90, and CLAMP repeats
            // the end colours outside that range.
            paint.setShader(new LinearGradient(0, bounds.top, 0, bounds.bottom, colors, null, Shader.TileMode.CLAMP));
            dirty = false;
        }
        // The stroke straddles the path, so the path is inset by half its width to stay inside.
        float inset = paint.getStrokeWidth() / 2f;
        strokeBounds.set(bounds);
        strokeBounds.inset(inset, inset);
        pathProvider.calculatePath(shapeAppearance, 1f, strokeBounds, path);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // The gradient's coordinates come from the bounds, so a new size needs a new shader.
        dirty = true;
    }

    @Override
    public boolean isStateful() {
        return (tint != null && tint.isStateful()) || super.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        if (tint != null) {
            // An unlisted state falls back to the current colour, which counts as no change.
            int color = tint.getColorForState(state, currentTintColor);
            if (color != currentTintColor) {
                currentTintColor = color;
                dirty = true;
                invalidateSelf();
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return borderWidth > 0 ? PixelFormat.TRANSLUCENT : PixelFormat.TRANSPARENT;
    }
}
