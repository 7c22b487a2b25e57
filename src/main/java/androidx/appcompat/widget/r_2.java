package androidx.appcompat.widget;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import com.obrara.patternlib.PatternView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads from the assets the emoji the main screen's pattern starts with, and gives it to the
 * pattern view as its element.
 */
public final class r_2 {
    public static final String FIRST_ELEMENT = "images/first_element.png";

    public final PatternView a;
    public final AssetManager b;

    public r_2(PatternView patternView, AssetManager assets) {
        this.a = patternView;
        this.b = assets;
    }

    public final void b() {
        try (InputStream stream = b.open(FIRST_ELEMENT)) {
            a.setElement(BitmapFactory.decodeStream(stream));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
