package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

/**
 * Stand-in for the activity result registry that a fragment registers with (fragment 1.3's
 * registry function; the pinned fragment 1.2.5 has none). With 1.2.5 a launch is a
 * Fragment.requestPermissions, and the fragment's onRequestPermissionsResult brings the answer
 * back here.
 */
public final class ActivityResultRegistry {
    public static final int REQUEST_CODE = 1;

    public final Fragment fragment;
    public ActivityResultContracts.RequestPermission contract;
    public ActivityResultCallback callback;

    public ActivityResultRegistry(Fragment fragment) {
        this.fragment = fragment;
    }

    public ActivityResultRegistry register(ActivityResultContracts.RequestPermission contract, ActivityResultCallback callback) {
        this.contract = contract;
        this.callback = callback;
        return this;
    }

    /** As the library's registry does, a result known at once skips the request. */
    public void launch() {
        Boolean result = contract.getSynchronousResult(fragment.requireContext());
        if (result != null) {
            callback.onActivityResult(result);
        } else {
            fragment.requestPermissions(contract.createInput(), REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            callback.onActivityResult(contract.parseResult(grantResults));
        }
    }
}
