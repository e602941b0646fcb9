/*
 * Static readers for the notification sound settings. Each one reaches the default shared
 * preferences through the context held by Program, so Program.onCreate must have run first.
 */
package settings;

import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.talvenix.weightloss.Program;

public class Settings {
    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(Program.getContext());
    }

    public static boolean isMelodyEnabled() {
        return preferences().getBoolean("pref_notify_melody", true);
    }

    public static boolean isDefaultRingtone() {
        return preferences().getBoolean("pref_ringtone_default", true);
    }

    public static Uri getRingtoneUri() {
        String uri = preferences().getString("pref_ringtone", null);
        // With no stored choice, this falls back to the system's default notification sound.
        return uri != null ? Uri.parse(uri) : RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    }
}
