package com.eldera.eleksyon.widgets;

import android.content.Context;

/**
 * The older widget's saved choices, in the widget preferences the app keeps
 * (app.details.WidgetPreferences, file "gmsnewsWidget").
 */
public final class WidgetPreferences {
	private WidgetPreferences() {
	}

	/** The saved value, or null when none is saved. */
	public static String get(String key, Context context) {
		return app.details.WidgetPreferences.INSTANCE.getString2(key, context);
	}

	public static void save(String key, Context context, String value) {
		app.details.WidgetPreferences.INSTANCE.putString(key, context, value);
	}
}
