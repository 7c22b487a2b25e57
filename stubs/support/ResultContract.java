package support;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for activity 1.2's ActivityResultContracts.RequestPermission (the pinned activity
 * 1.1.0 has none). Kind 0, the one built, asks for WRITE_EXTERNAL_STORAGE: the launch input
 * that MainScreenActions' resultLauncher.a() calls no longer pass.
 */
public final class ResultContract {
    public ResultContract(int kind) {
    }

    public String[] createInput() {
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /** True when the permission is held already, else null: then it is asked for. */
    public Boolean getSynchronousResult(Context context) {
        return ContextCompat.checkSelfPermission(context, createInput()[0]) == PackageManager.PERMISSION_GRANTED ? Boolean.TRUE : null;
    }

    public Boolean parseResult(int[] grantResults) {
        return grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }
}
