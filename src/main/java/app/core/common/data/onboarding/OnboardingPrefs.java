/*
 * Contract for storing an onboarding show count and a first-entry flag.
 */
package app.core.common.data.onboarding;

public interface OnboardingPrefs {

    void setShowCount(int showCount);

    void setFirstEnterMark(boolean isFirstEnter);

    boolean isFirstEnterMark();
}
