package app.pattern;

import android.graphics.Canvas;

import com.obrara.patternlib.PatternView;

/**
 * Kind 0 runs on the UI thread and starts a redraw; kind 1 is that redraw, drawing the pattern onto
 * the view's surface on a worker thread. The view's lock keeps two workers from drawing at once.
 */
public final class PatternWorkerTask implements Runnable {

    public final PatternView view;
    public final int kind;

    public PatternWorkerTask(PatternView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            view.startWorkerThread();
            return;
        }

        view.lock.lock();
        try {
            // lockCanvas gives null while the surface does not exist
            Canvas canvas = view.holder.lockCanvas();
            if (canvas != null) {
                try {
                    view.drawPattern(canvas.getWidth(), canvas.getHeight(), canvas);
                } finally {
                    view.holder.unlockCanvasAndPost(canvas);
                }
            }
        } finally {
            view.lock.unlock();
        }
    }
}
