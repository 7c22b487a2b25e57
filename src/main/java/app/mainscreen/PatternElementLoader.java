/*
 * load decodes a PNG asset into the view, creates the shared j_2 instance when it is absent, and
 * subscribes this loader to it. After that, accept casts each emitted value to an asset path and
 * renders it into a fresh bitmap. It then sets that bitmap on the view and restarts the view's
 * worker thread to redraw.
 */
package app.mainscreen;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.Log;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.google.android.material.datepicker.j_2;
import com.obrara.patternlib.PatternView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.io.InputStream;

/**
 * The pattern's element loader: load() gives the pattern the element it starts with, from the assets,
 * then follows the emoji source (j_2.c) and draws each chosen emoji's SVG asset into the bitmap
 * that the pattern repeats.
 */
public final class PatternElementLoader implements Consumer<Object> {
    /**
     * Side in pixels of the square bitmap each SVG is rendered into; at ARGB_8888 that is 256 ×
     * 256 × 4 = 262,144 bytes per element.
     */
    public static final int ELEMENT_SIZE = 256;
    public static final String FIRST_ELEMENT = "images/first_element.png";

    public final PatternView patternView;
    public final AssetManager assets;

    public PatternElementLoader(PatternView patternView, AssetManager assets) {
        this.patternView = patternView;
        this.assets = assets;
    }

    public final void load() {
        try (InputStream stream = assets.open(FIRST_ELEMENT)) {
            patternView.setElement(BitmapFactory.decodeStream(stream));
        } catch (IOException e) {
            // A missing or unreadable PNG is only reported; the subscription below still happens.
            e.printStackTrace();
        }
        if (j_2.c == null) {
            j_2.c = new j_2(10);
        }
        ((Observable<Object>) j_2.c.b).subscribe(this);
    }

    @Override
    public final void accept(Object image) {
        try {
            SVG svg = SVG.getFromAsset(assets, (String) image);
            svg.setDocumentWidth(ELEMENT_SIZE);
            svg.setDocumentHeight(ELEMENT_SIZE);
            Bitmap element = Bitmap.createBitmap(ELEMENT_SIZE, ELEMENT_SIZE, Bitmap.Config.ARGB_8888);
            svg.renderToCanvas(new Canvas(element));
            patternView.setElement(element);
            patternView.startWorkerThread();
        } catch (SVGParseException | IOException e) {
            // A bad asset is logged and the view keeps its previous element.
            Log.e("CustomSVG", "Error loading asset " + image + ": " + e.getMessage());
        }
    }
}
