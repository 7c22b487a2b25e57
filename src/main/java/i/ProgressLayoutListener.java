package i;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewTreeObserver;

import com.obrara.emojiwall.ui.widget.color_picker.support.seekbar.CustomHueSeekBar;

/**
 * Kind 5: once the hue bar is laid out, paints its track with the hue spectrum (0 to 360 degrees
 * from left to right, rounded ends) and stops listening.
 */
public final class ProgressLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CustomHueSeekBar bar;

    public ProgressLayoutListener(int kind, CustomHueSeekBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onGlobalLayout() {
        int width = bar.progressBarBackground.getWidth();
        int height = CustomHueSeekBar.progressHeightOf(bar);
        if (width <= 0 || height <= 0) return;
        bar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        Bitmap spectrum = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        int[] column = new int[height];
        for (int x = 0; x < width; x++) {
            java.util.Arrays.fill(column, Color.HSVToColor(new float[]{360f * x / width, 1f, 1f}));
            spectrum.setPixels(column, 0, 1, x, 0, 1, height);
        }
        bar.setProgressBarBackground(new BitmapDrawable(bar.getResources(), CustomHueSeekBar.roundCorners(bar, spectrum)));
    }
}
