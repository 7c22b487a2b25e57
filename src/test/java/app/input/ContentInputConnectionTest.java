/*
 * Checks the path from an input method's commitContent to a view's receive-content listener. A
 * BaseInputConnection on the view is wrapped in ContentInputConnection together with an
 * InputContentHandler for the same view. The test commits one image URI and reads back what the
 * listener collected.
 */
package app.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Content an IME commits reaches the view's receive-content listener, marked as coming from the IME. */
@RunWith(RobolectricTestRunner.class)
public class ContentInputConnectionTest {

    @Test
    public void committedContentReachesTheViewsReceiveContentListener() {
        View view = new View(RuntimeEnvironment.getApplication());
        List<ContentInfoCompat> received = new ArrayList<>();
        // Returning null tells ViewCompat that the listener consumed the whole payload, leaving
        // nothing for a default handler.
        ViewCompat.setOnReceiveContentListener(view, new String[]{"image/*"}, (target, payload) -> {
            received.add(payload);
            return null;
        });
        Uri uri = Uri.parse("content://com.example.keyboard/sticker.png");

        // Flags 0 and null options request no read-permission grant, so only the content routing
        // is exercised.
        boolean taken = new ContentInputConnection(new BaseInputConnection(view, false), new InputContentHandler(view))
                .commitContent(new InputContentInfo(uri, new ClipDescription("sticker", new String[]{"image/png"})), 0, null);

        // True means the connection reports the content as handled, which follows from the
        // listener accepting the image MIME type.
        assertTrue(taken);
        assertEquals(1, received.size());
        assertEquals(uri, received.get(0).getClip().getItemAt(0).getUri());
        // The source must be the input method and not a paste or drag, because listeners can treat
        // each source differently.
        assertEquals(ContentInfoCompat.SOURCE_INPUT_METHOD, received.get(0).getSource());
    }
}
