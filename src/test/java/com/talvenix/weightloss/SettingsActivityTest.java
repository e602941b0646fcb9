/*
 * Robolectric tests that launch SettingsActivity with a chosen fragment class and check the screen
 * it shows. start builds the intent and runs the activity through setup. shown checks the action
 * bar title and the permission request, then returns the framework fragment. Each test drives the
 * shared default preferences and checks how the screen reacts.
 */
package com.talvenix.weightloss;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.preference.*;
import android.widget.TextView;

import com.talvenix.sportsprofile.fragments.settings.SettingsTranslateFragment;
import com.talvenix.weightloss.activities.SettingsActivity;
import com.talvenix.weightloss.fragments.settings.*;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

    private SettingsActivity start(Class<?> fragment) {
        // Passing null stores a null extra, which makes the activity fall back to the notification
        // screen.
        Intent intent = new Intent(context, SettingsActivity.class).putExtra(SettingsActivity.EXTRA_FRAGMENT, fragment == null ? null : fragment.getName());
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    private PreferenceFragment shown(SettingsActivity activity, int title) {
        assertEquals(context.getString(title), activity.getSupportActionBar().getTitle());
        // Every settings screen is expected to have asked for the notification posting permission.
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        return (PreferenceFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void startsWithTheNotificationSettings() {
        assertTrue(shown(start(null), R.string.title_settings_notification) instanceof SettingsNotificationFragment);
    }

    @Test
    public void notificationRowsFollowTheMelodyAndDefaultSound() {
        // Registers the first file with the shadow media player; the second file used later is
        // left unregistered.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("file:///chime.ogg"), new ShadowMediaPlayer.MediaInfo());
        preferences.edit().putBoolean("pref_notify_melody", false).putString("pref_ringtone", "file:///chime.ogg").commit();
        PreferenceFragment fragment = shown(start(SettingsNotificationFragment.class), R.string.title_settings_notification);
        Preference byDefault = fragment.findPreference("pref_ringtone_default");
        Preference picker = fragment.findPreference("pref_ringtone");
        // With the melody off, both rows are disabled, while the picker summary still shows the
        // stored file's name.
        assertFalse(byDefault.isEnabled() || picker.isEnabled());
        assertEquals("chime.ogg", picker.getSummary());
        preferences.edit().putBoolean("pref_notify_melody", true).commit();
        // Turning the melody on enables the default-sound toggle, but the picker stays off while
        // the default sound is chosen, which is the case unless stored otherwise.
        assertTrue(byDefault.isEnabled() && !picker.isEnabled());
        preferences.edit().putBoolean("pref_ringtone_default", false).putString("pref_ringtone", "file:///missing.ogg").commit();
        assertTrue(picker.isEnabled());
        // Leaving the default sound enables the picker, and an unregistered file gives no summary.
        assertNull(picker.getSummary());
        fragment.getActivity().recreate();
        ShadowLooper.idleMainLooper();
        // After recreation, the old fragment's picker no longer follows preference changes, so
        // turning the melody off leaves it enabled.
        preferences.edit().putBoolean("pref_notify_melody", false).commit();
        assertTrue(picker.isEnabled());
    }

    @Test
    public void scheduleHasSevenWeekdaysThatKeepTheirState() {
        PreferenceScreen screen = shown(start(SettingsScheduleFragment.class), R.string.title_settings_schedule).getPreferenceScreen();
        assertEquals(7, screen.getPreferenceCount());
        // Index 0 is Sunday under the test's default English locale.
        assertEquals("Sunday", screen.getPreference(0).getTitle());
        ((CheckBoxPreference) screen.getPreference(2)).setChecked(true);
        // Checking the third box writes through to its key in the shared preferences.
        assertTrue(preferences.getBoolean("pref_weekday_2", false));
    }

    @Test
    public void translateShowsTextByLanguageAndOpensTheSite() {
        TextView text = start(SettingsTranslateFragment.class).findViewById(R.id.translate);
        assertEquals(context.getString(R.string.translate), text.getText().toString());
        // With German as the default locale, the text switches from the string resource to a fixed
        // English text.
        Locale.setDefault(Locale.GERMAN);
        SettingsActivity activity = start(SettingsTranslateFragment.class);
        text = activity.findViewById(R.id.translate);
        assertEquals("Help us improve\n\nthe translation of the app\n\non", text.getText().toString());
        // Clicking the text must start a view intent for the translation site.
        text.performClick();
        Intent site = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://translate.example", site.getDataString());
    }
}
