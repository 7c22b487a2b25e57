package androidx.fragment.app;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the pre-attach listener of Fragment.registerForActivityResult (fragment 1.3):
 * onPreAttached() registers the contract and callback and puts the registration where the
 * launcher reads it.
 */
public final class OnPreAttachedListener {
    public final ActivityResultRegistry registry;
    public final AtomicReference<ActivityResultRegistry> reference;
    public final ActivityResultContracts.RequestPermission contract;
    public final ActivityResultCallback callback;

    public OnPreAttachedListener(ActivityResultRegistry registry, AtomicReference reference, ActivityResultContracts.RequestPermission contract, ActivityResultCallback callback) {
        this.registry = registry;
        this.reference = reference;
        this.contract = contract;
        this.callback = callback;
    }

    public void onPreAttached() {
        reference.set(registry.register(contract, callback));
    }
}
