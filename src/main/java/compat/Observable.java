package compat;

import app.rx.subject.BehaviorSubscription;

import observers.Observer;

/**
 * Base of the app's subjects: a source that observers subscribe to, which also takes values in
 * through onNext, onError and onComplete.
 */
public abstract class Observable {

    /** Disposes the given subscription when this source has already terminated. */
    public abstract void disposeIfTerminated(BehaviorSubscription subscription);

    /** Connects the observer; called by subscribe. */
    public abstract void subscribeActual(Observer observer);

    public abstract void onNext(Object value);

    public abstract void onError(Throwable e);

    public abstract void onComplete();

    public final void subscribe(Observer observer) {
        subscribeActual(observer);
    }
}
