/*
 * A short-lived activity that carries out the single PermissionRequest found in its launching
 * Intent and then finishes with a PermissionsResult. In request mode it launches the system
 * multiple-permissions prompt. In any other mode it opens this app's details settings screen and,
 * on return, checks each permission itself. Both paths end in onPermissionsResult, which puts the
 * request code and the grant map into the result Intent. PermissionsRequestContract is the
 * caller's side: it builds the launching Intent and reads the result back.
 */
package me.vallator.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import results.PermissionsResult;

import androidx.activity.ComponentActivity;

import java.util.Map;

import androidx.activity.result.ActivityResultLauncher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.core.content.ContextCompat;

public class PermissionsActivity extends ComponentActivity {

    public static final String EXTRA_PERMISSIONS_REQUEST = "example.extra.PERMISSIONS_REQUEST";
    public static final String EXTRA_PERMISSIONS_RESULT = "example.extra.PERMISSIONS_RESULT";

    public PermissionRequest request;

    /**
     * Registered as field initializers, so both launchers exist before onCreate, as AndroidX
     * requires registration before STARTED.
     */
    public final ActivityResultLauncher<String[]> permissionsLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionsResult);
    public final ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), this::onSettingsResult);

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window takes no touch events while the prompt or the settings screen is up.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        this.request = getIntent().getParcelableExtra(EXTRA_PERMISSIONS_REQUEST);
        // A recreated activity still waits on the launch made before; its result is redelivered.
        if (savedInstanceState != null) return;
        // Only REQUEST_PERMISSIONS shows the system prompt; every other mode falls through to
        // settings.
        if (request.getState() == PermissionRequest.RequestMode.REQUEST_PERMISSIONS) {
            permissionsLauncher.launch(this.request.getPermissions());
        } else {
            // This action string is the app-details settings action, and the data Uri package:<own
            // package> selects this app's page.
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            settingsLauncher.launch(intent);
        }
    }

    public final boolean isPermissionGranted(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void onPermissionsResult(Map<String, Boolean> result) {
        // Always reports RESULT_OK, even when permissions were denied; the map carries the actual
        // outcome per permission.
        final PermissionsResult permissionsResult = new PermissionsResult(request.getRequestCode(), result);
        setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_PERMISSIONS_RESULT, permissionsResult));
        finish();
    }

    /**
     * The settings screen returns no permission data, so its result code is ignored and each
     * requested permission is re-checked with checkSelfPermission to build the same kind of map as
     * the prompt gives.
     */
    public void onSettingsResult(androidx.activity.result.ActivityResult result) {
        final String[] permissions = this.request.getPermissions();
        final androidx.collection.ArrayMap<String, Boolean> pair = new androidx.collection.ArrayMap<>(permissions.length);
        for (String permission : permissions) {
            pair.put(permission, isPermissionGranted(permission));
        }
        onPermissionsResult(pair);
    }

    public static class PermissionsRequestContract extends androidx.activity.result.contract.ActivityResultContract<PermissionRequest, PermissionsResult> {

        @Override
        @NonNull
        public Intent createIntent(@NonNull Context context, PermissionRequest permissionRequest) {
            return new Intent(context, PermissionsActivity.class).putExtra(EXTRA_PERMISSIONS_REQUEST, permissionRequest);
        }

        @Override
        @Nullable
        public androidx.activity.result.contract.ActivityResultContract.SynchronousResult<PermissionsResult> getSynchronousResult(@NonNull Context context, PermissionRequest permissionRequest) {
            // A null request is answered at once with a null result and no activity is launched;
            // returning null otherwise tells the framework to launch the Intent.
            return permissionRequest == null ? new androidx.activity.result.contract.ActivityResultContract.SynchronousResult<>(null) : null;
        }

        @Override
        public PermissionsResult parseResult(int resultCode, @Nullable Intent intent) {
            // With no result Intent the caller receives null, which
            // PermissionsHelper.onPermissionsResult ignores.
            if (intent == null) return null;
            return intent.getParcelableExtra(EXTRA_PERMISSIONS_RESULT);
        }

    }

}
