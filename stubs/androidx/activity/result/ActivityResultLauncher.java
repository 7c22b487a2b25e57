package androidx.activity.result;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the ActivityResultLauncher that Fragment.registerForActivityResult returns
 * (fragment 1.3, newer than the pinned 1.2.5). It launches through the registration that
 * MainFragment's OnPreAttachedListener put into the shared reference.
 */
public final class ActivityResultLauncher {
    public final AtomicReference<ActivityResultRegistry> reference;

    public ActivityResultLauncher(AtomicReference reference) {
        this.reference = reference;
    }

    /** The input is the contract's own permission, so the launch takes none. */
    public void launch() {
        reference.get().launch();
    }

    /** The fragment hands its Fragment.onRequestPermissionsResult on to here. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        reference.get().onRequestPermissionsResult(requestCode, grantResults);
    }
}
