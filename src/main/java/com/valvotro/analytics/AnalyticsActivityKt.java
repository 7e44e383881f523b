/*
 * Keeps two process-wide boolean flags, both false at start, with static getters and setters. They
 * are plain statics with no synchronization or volatile, so a write on one thread may not show up
 * at once on another.
 */
package com.valvotro.analytics;

public final class AnalyticsActivityKt {

    private static boolean displaySettingsUpdated;
    private static boolean insideScreenThemeChanged;

    public static final boolean getDisplaySettingsUpdated() {
        return displaySettingsUpdated;
    }

    public static final boolean getInsideScreenThemeChanged() {
        return insideScreenThemeChanged;
    }

    public static final void setDisplaySettingsUpdated(boolean displaySettingsUpdated) {
        AnalyticsActivityKt.displaySettingsUpdated = displaySettingsUpdated;
    }

    public static final void setInsideScreenThemeChanged(boolean insideScreenThemeChanged) {
        AnalyticsActivityKt.insideScreenThemeChanged = insideScreenThemeChanged;
    }
}
