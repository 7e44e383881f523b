package com.eldera.eleksyon.ads;

import app.ads.InterstitialManager;

/**
 * The older screens' interstitial hook: each back navigation out of a detail screen counts toward
 * the app's one interstitial (InterstitialManager, which shows it only when an ad is ready).
 */
public class AdManager {
	private static final AdManager instance = new AdManager();

	public static AdManager getInstance() {
		return instance;
	}

	public void onBackNavigation() {
		InterstitialManager manager = InterstitialManager.Companion.getInstance();
		if (manager != null) {
			manager.maybeShowAd();
		}
	}

	// The other detail screens name the same hook these ways.
	public void onExit() {
		onBackNavigation();
	}

	public void notifyBackPressed() {
		onBackNavigation();
	}
}
