package me.vallator.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import results.PermissionsResult;

import f.u_2;

import java.util.Map;

import k.j_2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import w5.d_2;

/**
 * Has no UI of its own. It either shows the permission prompt or opens this app's settings page,
 * then returns a PermissionsResult carrying the caller's request code.
 */
public class PermissionsActivity extends u_2 {

    public static final String EXTRA_PERMISSIONS_REQUEST = "example.extra.PERMISSIONS_REQUEST";
    public static final String EXTRA_PERMISSIONS_RESULT = "example.extra.PERMISSIONS_RESULT";

    public PermissionRequest request;

    public final j_2<String[]> permissionsLauncher = registerForActivityResult(new l.b_2.k_2(), this::onPermissionsResult);
    public final j_2<Intent> settingsLauncher = registerForActivityResult(new l.b_2.m_2(), this::onSettingsResult);

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touches pass through this window, since it sets no content and only waits for a result.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        this.request = getIntent().getParcelableExtra(EXTRA_PERMISSIONS_REQUEST);
        // Any state other than REQUEST_PERMISSIONS is handled as the settings path.
        if (request.getState() == PermissionRequest.RequestMode.REQUEST_PERMISSIONS) {
            permissionsLauncher.b(this.request.getPermissions());
        } else {
            // The settings page returns no permission data, so onSettingsResult has to recheck
            // each permission itself.
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            settingsLauncher.b(intent);
        }
    }

    public final boolean isPermissionGranted(String permission) {
        return d_2.a(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Both paths end here. The incoming request code is echoed back, and RESULT_OK is set even
     * when every permission was denied.
     */
    public void onPermissionsResult(Map<String, Boolean> result) {
        final PermissionsResult permissionsResult = new PermissionsResult(request.getRequestCode(), result);
        setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_PERMISSIONS_RESULT, permissionsResult));
        finish();
    }

    /**
     * Builds the same name-to-granted map the prompt path gives, from the current grant state of
     * every requested permission.
     */
    public void onSettingsResult(k.a_2 result) {
        final String[] permissions = this.request.getPermissions();
        final l0.a_2<String, Boolean> pair = new l0.a_2<>(permissions.length);
        for (String permission : permissions) {
            pair.put(permission, isPermissionGranted(permission));
        }
        onPermissionsResult(pair);
    }

    public static class PermissionsRequestContract extends l.a_2<PermissionRequest, PermissionsResult> {

        @Override
        @NonNull
        public Intent a(@NonNull Context context, PermissionRequest permissionRequest) {
            // onCreate reads the request back under the same key.
            return new Intent(context, PermissionsActivity.class).putExtra(EXTRA_PERMISSIONS_REQUEST, permissionRequest);
        }

        @Override
        @Nullable
        public l.a_2.a_3<PermissionsResult> b(@NonNull Context context, PermissionRequest permissionRequest) {
            return permissionRequest == null ? new l.a_2.a_3<>(null) : null;
        }

        @Override
        public PermissionsResult c(int resultCode, @Nullable Intent intent) {
            // With no intent the result is null, which PermissionsHelper.onPermissionsResult
            // ignores.
            if (intent == null) return null;
            return intent.getParcelableExtra(EXTRA_PERMISSIONS_RESULT);
        }

    }

}
