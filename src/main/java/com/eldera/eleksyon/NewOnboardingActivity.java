/*
 * Activity that inflates its layout and places a new OnboardingFragment in the content_frame
 * container, so the fragment supplies all the onboarding screen's content.
 */
package com.eldera.eleksyon;

import org.jetbrains.annotations.Nullable;

import android.os.Bundle;

import app.fragments2.OnboardingFragment;

import base.BaseActivity;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class NewOnboardingActivity extends BaseActivity {
    public static final int $stable = 8;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_onboarding);
        // replace removes any fragment already in content_frame before adding the new one.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new OnboardingFragment()).commit();
    }
}
