package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx.preference: the settings screen the host makes for a source, on a
 * Context and the source's SharedPreferences.
 */
public class PreferenceScreen {
    private final Context context;
    private final SharedPreferences sharedPreferences;
    private final List<Preference> preferences = new ArrayList<>();

    public PreferenceScreen(Context context, SharedPreferences sharedPreferences) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
    }

    public Context getContext() {
        return context;
    }

    public boolean addPreference(Preference preference) {
        preference.sharedPreferences = sharedPreferences;
        return preferences.add(preference);
    }

    /**
     * Only direct children are searched here; androidx's PreferenceGroup.findPreference also looks
     * inside nested groups.
     */
    public Preference findPreference(CharSequence key) {
        for (Preference preference : preferences) {
            if (key.equals(preference.getKey())) {
                return preference;
            }
        }
        return null;
    }
}
