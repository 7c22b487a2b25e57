package com.obrara.emojiwall.ui.splash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.widget.z_2;

import com.google.android.material.datepicker.j_2;
import com.obrara.emojiwall.ui.main.MainActivity;
import com.obrara.emojiwall.ui.onboarding_new.OnboardingActivity;

import base.BaseActivity;

import java.util.Calendar;

public class SplashActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prepareWindow();

        if (z_2.preferences == null) {
            z_2.preferences = new z_2(this, 20);
        }
        j_2 preferences = j_2.preferences(this);
        // Remember when the app was opened for the first time
        if (((SharedPreferences) ((z_2) preferences.b).b).getLong("first_open_time", 0L) == 0L) {
            z_2 store = (z_2) preferences.b;
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            ((SharedPreferences) store.b).edit().putLong("first_open_time", timeInMillis).apply();
        }

        Intent intent;

        // The flag is set before onboarding starts, so onboarding shows at most once even if it is
        // left early. Below API 26 the flag stays unset, so a later system update would show
        // onboarding on the next launch.
        if(!((SharedPreferences) ((z_2) j_2.preferences(this).b).b).getBoolean("onboarding_already_seen", false) && Build.VERSION.SDK_INT >= 26) {
            // The onboarding has not been seen yet and the API Level is 26 or greater so we start the onboarding activity
            z_2 store = (z_2) preferences.b;
            ((SharedPreferences) store.b).edit().putBoolean("onboarding_already_seen", true).apply();
            intent = new Intent(this, OnboardingActivity.class);
        } else {
            // Otherwise we start the main activity
            intent = new Intent(this, MainActivity.class);
        }

        startActivity(intent);

        // Finishing removes the splash screen from the back stack, so Back does not return to it.
        finish();
    }
}
