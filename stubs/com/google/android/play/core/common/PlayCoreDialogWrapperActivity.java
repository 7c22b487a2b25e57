package com.google.android.play.core.common;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

/**
 * Stand-in for Play Core's PlayCoreDialogWrapperActivity (Google Play library, not added to this
 * build). The real one shows the Play Store's dialog from "confirmation_intent"; on a device without
 * the Play Store there is no dialog, so this one only reports the flow as finished to
 * "result_receiver" and closes.
 */
public class PlayCoreDialogWrapperActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResultReceiver receiver = getIntent().getParcelableExtra("result_receiver");
        if (receiver != null) {
            receiver.send(RESULT_CANCELED, null);
        }
        finish();
    }
}
