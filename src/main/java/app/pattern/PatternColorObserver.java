package app.pattern;

import com.obrara.patternlib.PatternView;

import disposables.Disposable;
import observers.Observer;

/**
 * Follows the selected colour (z_2.sharedState()'s holder) and repaints the wallpaper's
 * background with each colour it publishes.
 */
public final class PatternColorObserver implements Observer {
    public final PatternView view;

    public PatternColorObserver(PatternView view) {
        this.view = view;
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(Object value) {
        view.setBackground((int) (Integer) value);
        view.startWorkerThread();
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onComplete() {
    }
}
