package screens;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Where the share sheet's try-it-now button leads: the app's page in the store, to rate it.
 */
public final class RateDialogAction {

    public Intent intent(Context context) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
    }
}
