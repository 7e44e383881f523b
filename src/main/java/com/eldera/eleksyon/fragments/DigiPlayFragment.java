/*
 * TwentyFourHoursNewsFragment variant that differs only by reporting the fixed section index 15
 * and the DIGIPLAY category; all other behavior is inherited.
 */
package com.eldera.eleksyon.fragments;

import org.jetbrains.annotations.Nullable;

import app.gallery.data.Category;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class DigiPlayFragment extends TwentyFourHoursNewsFragment {
    public static final int $stable = 8;

    @Override
    public int getSectionIndex() {
        return 15;
    }

    @Override
    @Nullable
    public Category getNewsSection() {
        return Category.DIGIPLAY;
    }
}
