package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the ActivityResultLauncher that Fragment.registerForActivityResult returns
 * (fragment 1.3, newer than the pinned 1.2.5). Variant 2, the one MainFragment builds, launches
 * through the registration that its OnPreAttachedListener put into the shared reference.
 */
public final class ActivityResultLauncher {
    public final AtomicReference<ActivityResultRegistry> reference;

    public ActivityResultLauncher(Fragment fragment, AtomicReference reference, ActivityResultContracts.RequestPermission contract, int variant) {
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
