/*
 * Holds the analytics switches and the tracking IDs as process-wide statics behind a single
 * INSTANCE. The ID getters resolve their value lazily on first call and reuse it afterward.
 */
package com.valvotro.analytics;

import com.eldera.eleksyon.utilities.AppConfig;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class Config {

    public static final int $stable = 8;

    /**
     * Public, so it can be changed directly as well as through setMobileEnabled.
     */
    public static boolean mobileEnabled = true;
    private static boolean webEnabled = false;

    /**
     * Picks the release or non-release ID from AppConfig.isReleaseBuild() at first access; a later
     * change in build state has no effect.
     */
    private static final Lazy UA_ID$delegate = LazyKt.lazy(() -> {
        String str;
        if (AppConfig.Companion.isReleaseBuild()) {
            str = "UA-XXXXXXXX-1";
        } else {
            str = "UA-XXXXXXXX-2";
        }
        return str;
    });

    /**
     * Resolved lazily in the same way as UA_ID.
     */
    private static final Lazy WEB_UA_ID$delegate = LazyKt.lazy(() -> {
        String UA_ID;
        if (AppConfig.Companion.isReleaseBuild()) {
            UA_ID = "UA-XXXXXXXX-3";
        } else {
            UA_ID = "UA-XXXXXXXX-3";
        }
        return UA_ID;
    });

    public static final Config INSTANCE = new Config();

    private Config() {
    }

   public final boolean getMobileEnabled() {
        return mobileEnabled;
    }

    public final String getUA_ID() {
        return (String) UA_ID$delegate.getValue();
    }

    public final String getWEB_UA_ID() {
        return (String) WEB_UA_ID$delegate.getValue();
    }

    public final boolean getWebEnabled() {
        return webEnabled;
    }

    public final void setMobileEnabled(boolean mobileEnabled) {
        Config.mobileEnabled = mobileEnabled;
    }

    public final void setWebEnabled(boolean webEnabled) {
        Config.webEnabled = webEnabled;
    }
}
