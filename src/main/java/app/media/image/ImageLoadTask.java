/*
 * Runs image work on an AsyncTask, chosen by mode. Modes 0 and 1 take a bitmap, mirror it (0) or
 * rotate it 90 degrees (1), and hand the result to a j_2 target. The SVG constructors set mode 2,
 * which parses an SVG from an InputStream and closes the stream. Back on the main thread, mode 2
 * stores the document in the shared SvgCache under the view's cacheKey and gives it to the view to
 * refresh. mode is read in doInBackground and again in onPostExecute, so it has to stay the same
 * for the whole run.
 */
package app.media.image;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.util.Log;

import cache.SvgCache;
import com.google.android.material.datepicker.j_2;
import com.obrara.emojiwall.ui.widget.CustomSVGImageView;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import svg.SvgParser;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

/**
 * Used to process a bitmap or to load an SVG document in the background.
 * <ul>
 * <li> Mirrors or rotates a bitmap, see {@link #transform}. </li>
 * <li> Notifies target of the result, see {@link #notifyResult}. </li>
 * </ul>
 */
public final class ImageLoadTask extends AsyncTask {

    /**
     * Picks the work: 0 mirrors and 1 rotates, and any other value takes the SVG path in
     * doInBackground and onPostExecute. transform itself rotates for every value other than 0.
     */
    public int mode;
    /**
     * Holds a j_2 for the bitmap modes or a CustomSVGImageView for the SVG mode. onPostExecute
     * casts it by mode, so the pairing set by the constructors must be kept.
     */
    public final Object target;

    public ImageLoadTask(int mode, j_2 target) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Only input[0] is used, and a new bitmap is returned. Mirroring keeps the size, while the 90
     * degree rotation swaps it: a 100x50 bitmap comes back 50x100.
     */
    public final Bitmap transform(Bitmap... input) {
        switch (mode) {
            case 0: // mirror horizontally
                Matrix verticalMirror = new Matrix();
                verticalMirror.preScale(-1, 1);
                Bitmap flippedHorizontal = input[0];
                Bitmap output = Bitmap.createBitmap(flippedHorizontal, 0, 0, flippedHorizontal.getWidth(), flippedHorizontal.getHeight(), verticalMirror, false);
                return output;

            case 1: // rotate by 90 degrees
            default:
                Matrix m = new Matrix();
                m.postRotate(90);
                Bitmap rotated = input[0];
                Bitmap rotatedImg = Bitmap.createBitmap(rotated, 0, 0, rotated.getWidth(), rotated.getHeight(), m, true);
                return rotatedImg;
        }
    }

    /**
     * Both branches do the same thing: they run AsyncTask's own onPostExecute, then pass the
     * bitmap to the target's c method.
     */
    @SuppressWarnings("unchecked")
    public final void notifyResult(Bitmap out) {
        switch (mode) {
            case 0:
                super.onPostExecute(out);
                ((j_2)target).c(out);
                break;

            case 1:
            default:
                super.onPostExecute(out);
                ((j_2)target).c(out);
                break;
        }
    }

    @Override
    public final Object doInBackground(Object... in) {
        switch (mode) {
            case 0: {
                Object output = transform((Bitmap[]) in);
                return output;
            }

            case 1: {
                Object output = transform((Bitmap[]) in);
                return output;
            }

            default: {
                InputStream[] streams = (InputStream[]) in;
                SVG svg = null;
                try {
                    svg = (SVG) new SvgParser().parse(streams[0]);
                } catch (SVGParseException ex) {
                    Method method = CustomSVGImageView.reflectedMethod;
                    Log.e("CustomSVG", "Parse error loading URI: " + ex.getMessage());
                } finally {
                    // Closing in finally releases the stream whether parsing succeeded or threw;
                    // an IOException on close is ignored.
                    try {
                        streams[0].close();
                    } catch (IOException e) {
                    }
                }
                // Null when parsing failed.
                return svg;
            }
        }
    }

    @Override
    public final void onPostExecute(Object out) {
        switch (mode) {
            case 0:
                notifyResult((Bitmap) out);
                break;
            case 1:
                notifyResult((Bitmap) out);
                break;
            default:
                // The shared cache is created on first use.
                if (SvgCache.instance == null) {
                    SvgCache.instance = new SvgCache();
                }
                // Cache the parsed document under the view's key
                SvgCache.instance.entries.put(((CustomSVGImageView) target).cacheKey, (SVG) out);

                // Hand the parsed document to the view
                ((CustomSVGImageView) target).document = (SVG) out;
                ((CustomSVGImageView) target).refresh();
                break;
        }
    }

    public ImageLoadTask(CustomSVGImageView view) {
        this.mode = 2;
        this.target = view;
    }

    /**
     * The int argument is ignored.
     */
    public ImageLoadTask(CustomSVGImageView view, int i) {
        this(view);
    }
}
