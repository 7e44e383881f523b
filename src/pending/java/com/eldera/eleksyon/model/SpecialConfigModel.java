package com.eldera.eleksyon.model;

import mf.c_2;

/**
 * Every field is final and assigned "" here, so a fresh instance never returns null from its
 * getters.
 */
public final class SpecialConfigModel {

    public SpecialConfigModel() {
        current_android_ver = "";
        whats_new_android = "";
        android_forced_update = "";
        morning_notification_video = "";
        night_notification_video = "";
        current_android_hms_ver = "";
        android_hms_forced_update = "";
        eleksyon_mode = "";
    }

    public final String getAndroidForcedUpdate() {
        return android_forced_update;
    }

    public final String getCurrentAndroidVer() {
        return current_android_ver;
    }

    public final String getWhatsNewAndroid() {
        return whats_new_android;
    }

    @c_2("current_android_ver")
    private final String current_android_ver;

    @c_2("whats_new_android")
    private final String whats_new_android;

    @c_2("android_forced_update")
    private final String android_forced_update;

    @c_2("android_morning_notification_video")
    private final String morning_notification_video;

    /**
     * The key says evening while the field says night; a rename must keep the key as it is.
     */
    @c_2("android_evening_notification_video")
    private final String night_notification_video;

    @c_2("current_android_hms_ver")
    private final String current_android_hms_ver;

    @c_2("android_hms_forced_update")
    private final String android_hms_forced_update;

    @c_2("eleksyon_mode")
    private final String eleksyon_mode;
}
