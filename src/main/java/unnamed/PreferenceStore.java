package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import uy.kohesive.injekt.InjektKt;

/**
 * Opens a source's own SharedPreferences in the host's Application, which the host registers
 * with Injekt at start-up.
 */
public final class PreferenceStore {
    private PreferenceStore() {
    }

    public static SharedPreferences getSharedPreferences(long sourceId) {
        Application application = InjektKt.getInjekt().getInstance(Application.class);
        return application.getSharedPreferences("source_" + sourceId, Context.MODE_PRIVATE);
    }
}
