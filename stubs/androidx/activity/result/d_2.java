package androidx.activity.result;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.p_2;

import support.ResultContract;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the ActivityResultLauncher that Fragment.registerForActivityResult returns
 * (fragment 1.3, newer than the pinned 1.2.5). Variant 2, the one MainFragment builds, launches
 * through the registration that its q put into the shared reference.
 */
public final class d_2 {
    public final AtomicReference<p_2> reference;

    public d_2(Fragment fragment, AtomicReference reference, ResultContract contract, int variant) {
        this.reference = reference;
    }

    /** launch(): the folded input is the contract's own. */
    public void a() {
        reference.get().launch();
    }

    /** The fragment hands its Fragment.onRequestPermissionsResult on to here. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        reference.get().onRequestPermissionsResult(requestCode, grantResults);
    }
}
