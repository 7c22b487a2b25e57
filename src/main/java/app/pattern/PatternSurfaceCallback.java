package app.pattern;

import android.view.SurfaceHolder;

import com.obrara.patternlib.PatternView;

/**
 * Draws the pattern whenever the view's surface gets a size.
 */
public final class PatternSurfaceCallback implements SurfaceHolder.Callback {

    public final PatternView view;

    public PatternSurfaceCallback(PatternView view) {
        this.view = view;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // surfaceChanged always follows with the size, and draws then.
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        view.startWorkerThread();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
