package androidx.preference;

import android.content.Context;

/**
 * Stand-in for androidx.preference: a text setting. What the user enters goes to the change
 * listener first, and is kept only if the listener accepts it.
 */
public class EditTextPreference extends Preference {
    public EditTextPreference(Context context) {
        super(context);
    }

    public void setText(String text) {
        sharedPreferences.edit().putString(getKey(), text).apply();
    }

    // What the host's dialog does when the user confirms the text.
    public void enterText(String text) {
        if (callChangeListener(text)) {
            setText(text);
        }
    }
}
