package com.valvotro.widgets;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class LargeNewsWidgetProvider extends NewsWidgetProvider {
    public static final int $stable = 8;

    public LargeNewsWidgetProvider() {
        // Same behaviour as NewsWidgetProvider, only with a larger default size of 330 by 220.
        setDefaultWidth(330);
        setDefaultHeight(220);
    }
}
