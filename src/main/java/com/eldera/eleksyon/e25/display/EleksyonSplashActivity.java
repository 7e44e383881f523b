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

    // Opens home on the main looper after 3000 ms, since onCreate runs on the main thread.
    new Handler().postDelayed(this::openHome, 3000L);
  }

  private void openHome() {
    AppSettings.INSTANCE.setFlag("eleksyon_splash_first_load", this, false);
    AppSettings.INSTANCE.setFlag("eleksyon_splash_first", this, false);
    startActivity(new Intent(this, EleksyonHomeActivity.class));
    // Removes the splash from the back stack so Back from home does not return here.
    finish();
  }
}
