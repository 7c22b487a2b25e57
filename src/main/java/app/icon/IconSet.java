/*
 * Renders one source bitmap into a fixed ladder of square ARGB_8888 icons, one per entry of
 * iconSizes. Each copy is scaled to fit while keeping its aspect ratio and is centered on the
 * shorter axis. icons stays null when the source is null or is narrower or shorter than one pixel.
 */
package app.icon;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

public final class IconSet {

    public static final int[] iconSizes = {16, 24, 32, 48, 96, 144, 192, 288, 432, 648, 1024};
    public Bitmap[] icons = null;

    public IconSet() {
    }

    public IconSet(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }

        final float imgW = bitmap.getWidth();
        final float imgH = bitmap.getHeight();

        RectF destRect = new RectF();

        if (imgW < 1f || imgH < 1f) {
            return;
        }

        icons = new Bitmap[iconSizes.length];

        float x = 0;
        float y = 0;
        float w = 0;
        float h = 0;

        // Fit the bitmap centered into each square icon size, keeping its aspect ratio
        for (int i = 0; i < iconSizes.length; i++) {
            if (imgW >= imgH) {
                w = iconSizes[i];
                h = w * imgH / imgW;
                x = 0;
                // Example: a 200x100 source at size 48 gives w 48, h 24 and y 12, so the image
                // fills rows 12 to 36 of the square.
                y = (w - h) / 2;
            } else {
                h = iconSizes[i];
                w = h * imgW / imgH;
                x = (h - w) / 2;
                y = 0;
            }

            destRect.set(x, y, x + w, y + h);

            icons[i] = Bitmap.createBitmap(iconSizes[i], iconSizes[i], Bitmap.Config.ARGB_8888);
            new Canvas(icons[i]).drawBitmap(bitmap, null, destRect, null);
        }
    }
}
