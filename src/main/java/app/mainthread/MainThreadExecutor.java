/*
 * An Executor whose execute passes every command, via post, to a LooperHandler built on the main
 * Looper.
 */
package app.mainthread;

import android.os.Looper;

import androidx.annotation.NonNull;

import app.handler.LooperHandler;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final LooperHandler handler =
            new LooperHandler(Looper.getMainLooper());

    @Override
    public final void execute(@NonNull Runnable command) {

        handler.post(command);
    }
}
