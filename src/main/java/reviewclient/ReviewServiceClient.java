package reviewclient;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import app.mainthread.CompletionSource;

import inappreview.ReviewException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Binds the Play Store's review service and runs requests once it is connected, on a handler
 * thread of its own. pendingSources holds the tasks of requests not finished yet; connectionCount
 * the calls that still need the connection.
 */
public final class ReviewServiceClient implements ServiceConnection {
    private static final Map<String, Handler> HANDLERS = new HashMap<>();

    public final Context context;
    public final ReviewLogger logger;
    public final String serviceName;
    public final Intent serviceIntent;
    public final Object lock = new Object();
    public final Set<CompletionSource> pendingSources = new HashSet<>();
    public final AtomicInteger connectionCount = new AtomicInteger();
    private final List<ReviewTaskRunnable> pendingRequests = new ArrayList<>();
    private boolean binding;
    public IBinder service;

    public ReviewServiceClient(Context context, ReviewLogger logger, String serviceName, Intent serviceIntent) {
        this.context = context;
        this.logger = logger;
        this.serviceName = serviceName;
        this.serviceIntent = serviceIntent;
    }

    public final Handler getHandler() {
        synchronized (HANDLERS) {
            if (!HANDLERS.containsKey(serviceName)) {
                HandlerThread thread = new HandlerThread(serviceName, 10);
                thread.start();
                HANDLERS.put(serviceName, new Handler(thread.getLooper()));
            }
            return HANDLERS.get(serviceName);
        }
    }

    /** Runs on the client's handler: the request runs now if connected, else after binding. */
    final void runWhenBound(ReviewTaskRunnable request) {
        if (service != null) {
            request.run();
            return;
        }
        pendingRequests.add(request);
        if (binding) {
            return;
        }
        logger.info("Initiate binding to the service.");
        binding = true;
        if (!context.bindService(serviceIntent, this, Context.BIND_AUTO_CREATE)) {
            logger.error("Failed to bind to the service.");
            binding = false;
            for (ReviewTaskRunnable pending : pendingRequests) {
                pending.source.trySetException(new ReviewException(-1));
            }
            pendingRequests.clear();
        }
    }

    /** A request's task finished: it no longer holds the connection, which closes with the last. */
    public final void release(CompletionSource source) {
        synchronized (lock) {
            pendingSources.remove(source);
            if (connectionCount.get() > 0 && connectionCount.decrementAndGet() > 0) {
                logger.debug("Leaving the connection open for other ongoing calls.");
                return;
            }
        }
        getHandler().post(new ReviewTaskRunnable(this, source, null, 1));
    }

    /** Runs on the client's handler once no call needs the connection. */
    final void unbind() {
        if (service != null || binding) {
            logger.info("Unbind from service.");
            context.unbindService(this);
            binding = false;
            service = null;
        }
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        logger.info("ServiceConnectionImpl.onServiceConnected(%s)", name);
        getHandler().post(new ReviewTaskRunnable(this, null, binder, 3));
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        logger.info("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
        getHandler().post(new ReviewTaskRunnable(this, null, null, 3));
    }

    /** Runs on the client's handler: the connection changed; queued requests run once connected. */
    final void setService(IBinder binder) {
        service = binder;
        if (binder == null) {
            return;
        }
        for (ReviewTaskRunnable pending : pendingRequests) {
            pending.run();
        }
        pendingRequests.clear();
    }
}
