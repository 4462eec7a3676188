package eu.kanade.tachiyomi.source;

import androidx.preference.PreferenceScreen;

/**
 * Stand-in for the host app's extension API: a source whose settings the host shows on a screen.
 */
public interface ConfigurableSource {
    void setupPreferenceScreen(PreferenceScreen screen);
}
