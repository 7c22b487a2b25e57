package observers;

import disposables.Disposable;

/**
 * Receives a subscription first, then values, then at most one completion or error.
 */
public interface Observer {

    void onSubscribe(Disposable d);

    void onNext(Object value);

    void onError(Throwable e);

    void onComplete();
}
