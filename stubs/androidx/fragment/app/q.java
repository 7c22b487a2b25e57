package androidx.fragment.app;

import androidx.activity.result.ActivityResultCallback;

import support.ResultContract;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the pre-attach listener of Fragment.registerForActivityResult (fragment 1.3):
 * a() registers the contract and callback and puts the registration where the launcher reads it.
 */
public final class q {
    public final p_2 registry;
    public final AtomicReference<p_2> reference;
    public final ResultContract contract;
    public final ActivityResultCallback callback;

    public q(Fragment fragment, p_2 registry, AtomicReference reference, ResultContract contract, ActivityResultCallback callback) {
        this.registry = registry;
        this.reference = reference;
        this.contract = contract;
        this.callback = callback;
    }

    public void a() {
        reference.set(registry.register(contract, callback));
    }
}
