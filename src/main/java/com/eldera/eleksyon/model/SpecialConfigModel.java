/*
 * Holds remote app settings that Gson fills from JSON using the @SerializedName keys. The
 * constructor sets every field to an empty string, so when Gson builds the object through it, a
 * key missing from the JSON leaves "" rather than null. Only the current Android version, the
 * what's-new text and the forced-update value have getters here.
 */
package com.eldera.eleksyon.model;

import com.google.gson.annotations.SerializedName;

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

    @SerializedName("current_android_ver")
    private final String current_android_ver;

    @SerializedName("whats_new_android")
    private final String whats_new_android;

    @SerializedName("android_forced_update")
    private final String android_forced_update;

    /**
     * The JSON key "android_morning_notification_video" differs from the field name.
     */
    @SerializedName("android_morning_notification_video")
    private final String morning_notification_video;

    /**
     * The "evening" JSON key is stored in the field named night.
     */
    @SerializedName("android_evening_notification_video")
    private final String night_notification_video;

    @SerializedName("current_android_hms_ver")
    private final String current_android_hms_ver;

    @SerializedName("android_hms_forced_update")
    private final String android_hms_forced_update;

    @SerializedName("eleksyon_mode")
    private final String eleksyon_mode;
}
