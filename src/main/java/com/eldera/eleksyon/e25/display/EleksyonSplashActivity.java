/*
 * Shows a splash layout, runs analytics and startup initialization, then after three seconds
 * clears two splash flags and replaces itself with the home screen.
 */
package com.eldera.eleksyon.e25.display;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.eldera.eleksyon.R;
import com.eldera.eleksyon.utilities.AppSettings;
import com.valvotro.analytics.AnalyticsActivity;

import startup.StartupHelper;
import analytics.AnalyticsInitializer;

public class EleksyonSplashActivity extends AnalyticsActivity {
  private final Handler handler = new Handler();
  /**
   * Kept as one field so removeCallbacks matches the exact object that was posted.
   */
  private final Runnable openHomeRunnable = this::openHome;

  @Override
  public String getScreenName() {
    return "Splash";
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_e22_eleksyon_splash);
    AnalyticsInitializer.INSTANCE.initialize(this);
    StartupHelper.start(this);

    handler.postDelayed(openHomeRunnable, 3000L);
  }

  @Override
  protected void onDestroy() {
    // Cancels the pending callback, so a splash destroyed early never opens the home screen.
    handler.removeCallbacks(openHomeRunnable);
    super.onDestroy();
  }

  private void openHome() {
    AppSettings.INSTANCE.setFlag("eleksyon_splash_first_load", this, false);
    AppSettings.INSTANCE.setFlag("eleksyon_splash_first", this, false);
    startActivity(new Intent(this, EleksyonHomeActivity.class));
    // Finishing means Back from home does not return here.
    finish();
  }
}
