/*
 * Stores the onboarding values in an app-private SharedPreferences file named by prefsName,
 * looking the file up through the Context on every call instead of holding it in a field. Writes
 * go through apply, so they return before the value reaches disk.
 */
package app.core.common.data.onboarding;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedOnboardingPrefs implements OnboardingPrefs {
    private final Context context;
    private final String firstEnterKey;
    private final String prefsName;
    private final String showCountKey;

    public SharedOnboardingPrefs(Context context) {
        this.context = context;
        this.prefsName = "PREFS";
        this.firstEnterKey = "PREFS_FIRST_ENTER_MARK";
        this.showCountKey = "PREFS_SHOW_COUNT";
    }

    /**
     * MODE_PRIVATE, so only this app can read the file.
     */
    private final SharedPreferences getPreferences() {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    @Override
    public void setShowCount(int showCount) {
        getPreferences().edit().putInt(showCountKey, showCount).apply();
    }

    @Override
    public void setFirstEnterMark(boolean isFirstEnter) {
        getPreferences().edit().putBoolean(firstEnterKey, isFirstEnter).apply();
    }

    @Override
    public boolean isFirstEnterMark() {
        // With nothing stored the mark reads as true, so a fresh install counts as a first entry
        // until setFirstEnterMark(false) is written.
        return getPreferences().getBoolean(firstEnterKey, true);
    }
}
