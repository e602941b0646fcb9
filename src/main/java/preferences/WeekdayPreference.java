/*
 * One weekday checkbox: an index from 0 to 6 yields the key pref_weekday_ plus that index, and the
 * locale's weekday name as its title.
 */
package preferences;

import android.content.Context;
import android.preference.CheckBoxPreference;

import java.text.DateFormatSymbols;

public class WeekdayPreference extends CheckBoxPreference {
    public WeekdayPreference(Context context, int index) {
        super(context);
        setKey("pref_weekday_" + index);
        // Weekday names follow Calendar numbering, which starts at 1, so index 0 shows Sunday.
        setTitle(new DateFormatSymbols().getWeekdays()[index + 1]);
    }
}
