/*
 * Builds the schedule settings screen in code: a new PreferenceScreen holding one
 * WeekdayPreference per day index, plus the action bar title. On API 33 and later it also requests
 * notification permission if it has not been granted.
 */
package com.talvenix.weightloss.fragments.settings;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

import androidx.core.content.ContextCompat;

import com.talvenix.weightloss.R;
import com.talvenix.weightloss.activities.SettingsActivity;

import preferences.WeekdayPreference;

public class SettingsScheduleFragment extends PreferenceFragment {

    /**
     * Installs the empty screen on the fragment first, then fills it, so each day entry is created
     * with the screen's context.
     */
    private void addDayPreferences() {
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(getActivity());
        setPreferenceScreen(screen);
        // Creates seven entries with indexes 0 to 6, one per weekday.
        for (int i = 0; i < 7; i++) {
            screen.addPreference(new WeekdayPreference(screen.getContext(), i));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Casting to SettingsActivity or a null action bar may throw; the error is printed and
        // setup continues.
        try {
            ((SettingsActivity) getActivity()).getSupportActionBar().setTitle(R.string.title_settings_schedule);
        } catch (Exception e) {
            e.printStackTrace();
        }

        addDayPreferences();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(getContext(), "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                getActivity().requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 0);
            }
        }
    }
}
