/*
 * A zero-argument function tied to one HttpSource; each invoke asks PreferenceStore for the
 * SharedPreferences keyed by that source's id.
 */
package unnamed;

import android.content.SharedPreferences;

import eu.kanade.tachiyomi.source.online.HttpSource;

import kotlin.jvm.functions.Function0;

public final class SourcePreferencesProvider implements Function0 {
    /**
     * Stored at construction and read on every call; its getId value selects the preferences.
     */
    final HttpSource source;

    public SourcePreferencesProvider(HttpSource httpSource) {
        this.source = httpSource;
    }

    public final SharedPreferences getPreferences() {
        return PreferenceStore.getSharedPreferences(this.source.getId());
    }

    @Override
    public Object invoke() {
        // Each call repeats the lookup instead of keeping the result in this object.
        return getPreferences();
    }
}
