package androidx.activity.result.contract;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for activity 1.2's ActivityResultContracts (the pinned activity 1.1.0 has none), with
 * the one contract the app uses.
 */
public final class ActivityResultContracts {
    private ActivityResultContracts() {
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE: the launch input that MainScreenActions' resultLauncher.launch()
     * calls no longer pass.
     */
    public static final class RequestPermission {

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
}
