package com.eldera.eleksyon.utilities;

import android.content.Context;

/** Screen measures the older detail screens size their pictures by. */
public class ScreenUtils {

	/** The screen width in pixels. */
	public int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
