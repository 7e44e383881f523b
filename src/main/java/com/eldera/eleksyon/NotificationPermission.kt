package com.eldera.eleksyon

import android.Manifest
import app.popup.PopupConfig
import me.vallator.permissions.PermissionsHelper

/**
 * Asks for the notification permission (Android 13 and newer). onGranted runs once it is
 * granted (at once when it already is), onDenied when the user refuses it.
 */
fun requestNotificationPermission(helper: PermissionsHelper, onGranted: () -> Unit, onDenied: () -> Unit) {
    helper.createRequest(Manifest.permission.POST_NOTIFICATIONS)
        .setRationale(PopupConfig.Builder(R.string.app_name).build())
        .setApprovedCallback { onGranted() }
        .setDeniedCallback { onDenied() }
        .execute()
}
