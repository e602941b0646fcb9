/*
 * Shows the notification settings screen from an XML resource, keeps the two ringtone preferences'
 * enabled state and summary in step with the stored settings, and asks for notification permission
 * on newer Android. The fragment listens on the default shared preferences from onCreate until
 * onDestroy, and onSharedPreferenceChanged repeats the same three updates that onCreate performs.
 */
package com.talvenix.weightloss.fragments.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;

import androidx.core.content.ContextCompat;

import com.talvenix.weightloss.Program;
import com.talvenix.weightloss.R;
import com.talvenix.weightloss.activities.SettingsActivity;

import settings.Settings;

public class SettingsNotificationFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Resolves the stored ringtone URI to its display title, or returns null when RingtoneManager
     * cannot resolve it, which leaves the summary empty.
     */
    private String getRingtoneTitle() {
        Context context = getActivity();
        Ringtone ringtone = RingtoneManager.getRingtone(context, Settings.getRingtoneUri());
        if (ringtone != null) {
            return ringtone.getTitle(Program.getContext());
        } else {
            return null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A host activity other than SettingsActivity, or a null action bar, throws here; the
        // exception is printed and screen setup continues.
        try {
            ((SettingsActivity) getActivity()).getSupportActionBar().setTitle(R.string.title_settings_notification);
        } catch (Exception e) {
            e.printStackTrace();
        }

        addPreferencesFromResource(R.xml.settings_notification);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(Program.getContext());
        // Must stay paired with the unregister call in onDestroy so the listener does not outlive
        // the fragment.
        preferences.registerOnSharedPreferenceChangeListener(this);

        findPreference("pref_ringtone_default").setEnabled(Settings.isMelodyEnabled());
        // A specific ringtone can be picked only while the melody is on and the default ringtone
        // is off.
        findPreference("pref_ringtone").setEnabled(Settings.isMelodyEnabled() && !Settings.isDefaultRingtone());
        findPreference("pref_ringtone").setSummary(getRingtoneTitle());

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU); the request goes
        // through the activity with request code 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(getContext(), "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                getActivity().requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 0);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no change callback reaches a destroyed fragment.
        PreferenceManager.getDefaultSharedPreferences(Program.getContext()).unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only these three keys change what the ringtone preferences show; other keys are ignored.
        if (key.equals("pref_ringtone") || key.equals("pref_ringtone_default") || key.equals("pref_notify_melody")) {
            findPreference("pref_ringtone_default").setEnabled(Settings.isMelodyEnabled());
            findPreference("pref_ringtone").setEnabled(Settings.isMelodyEnabled() && !Settings.isDefaultRingtone());
            findPreference("pref_ringtone").setSummary(getRingtoneTitle());
        }
    }
}
