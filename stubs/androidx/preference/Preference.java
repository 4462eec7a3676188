package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for androidx.preference (served only as an AAR that cannot load outside an Android
 * build): one setting, kept under its key in the SharedPreferences of the screen it is added to.
 */
public class Preference {
    private final Context context;
    private String key;
    private CharSequence title;
    private OnPreferenceChangeListener onPreferenceChangeListener;
    SharedPreferences sharedPreferences;

    public Preference(Context context) {
        this.context = context;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setOnPreferenceChangeListener(OnPreferenceChangeListener listener) {
        this.onPreferenceChangeListener = listener;
    }

    public boolean callChangeListener(Object newValue) {
        return onPreferenceChangeListener == null || onPreferenceChangeListener.onPreferenceChange(this, newValue);
    }

    public interface OnPreferenceChangeListener {
        boolean onPreferenceChange(Preference preference, Object newValue);
    }
}
