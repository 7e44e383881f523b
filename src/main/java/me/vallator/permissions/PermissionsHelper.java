/*
 * Runs runtime permission requests for one host. A caller builds a PendingRequest with
 * createRequest and its setters, then execute() defers the work to the host's next resume. At that
 * point already-granted permissions are filtered out; if none remain, the approved callback runs,
 * otherwise a rationale popup is shown or PermissionsActivity is launched through the
 * contract-backed launcher. onPermissionsResult either completes the request or stores a follow-up
 * PermissionRequest, which a later submit of the same permissions shows as a rationale. All these
 * steps share the pendingRequest field as the one request in progress.
 */
package me.vallator.permissions;

import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.popup.Popup;
import app.popup.PopupConfig;
import app.popup.PopupFactory;

import results.PermissionsResult;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import androidx.activity.result.ActivityResultLauncher;

import androidx.annotation.StringRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.core.view.ViewCompat;

import androidx.core.content.ContextCompat;

public class PermissionsHelper {

    public static final String TAG = "PermissionsHelper";

    public final PermissionHost host;
    /**
     * Registered in the constructor, so the helper must be created while the host can still
     * register launchers, for example as a field initializer or in onCreate.
     */
    public final ActivityResultLauncher<PermissionRequest> permissionLauncher;

    public PermissionsHelper(PermissionHost host) {
        this.host = host;
        this.permissionLauncher = host.registerForActivityResult(new PermissionsActivity.PermissionsRequestContract(), this::onPermissionsResult);
    }

    public PermissionsHelper(ComponentActivity activity) {
        this(new PermissionHost.ActivityHost(activity));
    }

    public PermissionsHelper(Fragment fragment) {
        this(new PermissionHost.FragmentHost(fragment));
    }

    /**
     * The request currently in progress; null when nothing is pending. Cleared on approval, on
     * dismissal of its rationale, or when a different set of permissions is submitted.
     */
    public PendingRequest pendingRequest;
    /**
     * Must be set before createRequest, which throws IllegalStateException otherwise.
     */
    public PopupFactory rationaleFactory;

    public boolean hasPermission(@org.jetbrains.annotations.NotNull String permission) {
        return ContextCompat.checkSelfPermission(host.getActivity(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isRationaleShowing() {
        return pendingRequest != null && pendingRequest.rationaleDialog != null;
    }

    /**
     * Rejects a null or empty list and any entry that is empty or lacks the android.permission.
     * prefix. The array is cloned so later changes to the caller's varargs array do not reach the
     * request.
     */
    public PendingRequest createRequest(String... permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("Must request at least one permission");
        }

        for (String permission : permissions) {
            if (TextUtils.isEmpty(permission) || !permission.startsWith("android.permission.")) {
                throw new IllegalArgumentException("Invalid permission value: " + permission);
            }
        }

        if (rationaleFactory == null) {
            throw new IllegalStateException("Did you forget to setRationaleDisplayFactory");
        }

        return new PendingRequest(permissions.clone());
    }

    public void onPermissionsResult(PermissionsResult result) {
        // Does nothing when no request is pending or parseResult produced null.
        if (pendingRequest != null && result != null) {
            Log.d(TAG, "onPermissionsResult");
            final Map<String, Boolean> map = result.getResults();
            // An all-true map, or an empty one, counts as approval. For {CAMERA: true,
            // RECORD_AUDIO: false}, RECORD_AUDIO alone is collected as denied.
            if (!map.containsValue(false)) {
                pendingRequest.approvedCallback.run();
                pendingRequest = null;
            } else {
                final List<String> list = new ArrayList<>();
                for (Map.Entry<String, Boolean> entry : map.entrySet()) {
                    if (!entry.getValue()) list.add(entry.getKey());
                }

                // Nothing is shown here. The follow-up keeps the same request code and uses
                // request mode only if the system would show a rationale for every denied
                // permission; otherwise it uses settings mode. It waits in pendingResult until the
                // same permissions are submitted again.
                pendingRequest.pendingResult = new PermissionRequest(result.getRequestCode(),
                        shouldShowRationale(list) ? PermissionRequest.RequestMode.REQUEST_PERMISSIONS : PermissionRequest.RequestMode.OPEN_SETTINGS,
                        list.toArray(new String[0]));
            }
        }
    }

    public void setRationaleDisplayFactory(PopupFactory factory) {
        this.rationaleFactory = factory;
    }

    /**
     * True only when every permission wants a rationale; an empty iterable gives true.
     */
    public boolean shouldShowRationale(Iterable<String> permissions) {
        for (String permission : permissions) {
            if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(host.getActivity(), permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Requires this.pendingRequest to be non-null. The request is captured in a local, so later
     * popup callbacks act on that request, and the identity checks skip relaunching or clearing
     * once a different request has replaced it.
     */
    public void showRationale(PermissionRequest request) {
        Log.d(TAG, "showRationale");
        final PendingRequest pendingRequest = this.pendingRequest;
        pendingRequest.rationaleDialog = rationaleFactory.create(pendingRequest.rationale, () -> {
            Log.d(TAG, "Requesting permissions from rationale...");
            pendingRequest.rationaleDialog = null;
            // Confirming launches the given request, which may be in settings mode and so opens
            // app settings rather than the prompt.
            if (this.pendingRequest == pendingRequest) permissionLauncher.launch(request);
        }, () -> {
            Log.d(TAG, "Rationale dismissed");
            pendingRequest.rationaleDialog = null;
            // Dismissal notifies denial, then ends the request only if it is still the current
            // one.
            if (pendingRequest.deniedCallback != null) pendingRequest.deniedCallback.run();
            if (this.pendingRequest == pendingRequest) this.pendingRequest = null;
        });
        pendingRequest.rationaleDialog.show();

        // deniedCallback runs as soon as the popup is shown, before the user answers, and again if
        // the popup is dismissed.
        if (pendingRequest.deniedCallback != null) pendingRequest.deniedCallback.run();
    }

    public void submitRequest(PendingRequest pendingRequest) {
        // The work waits for ON_RESUME; a newly added observer is brought up to the current state,
        // so if the host is already resumed it runs right away.
        host.getLifecycle().addObserver(new DefaultLifecycleObserver() {

            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                // Removed on first resume, so each submit runs at most once.
                owner.getLifecycle().removeObserver(this);
                Log.d(TAG, "submitRequest");
                final PermissionsHelper.PendingRequest currentRequest = PermissionsHelper.this.pendingRequest;
                if (currentRequest != null) {
                    // deepEquals is order-sensitive: [A, B] and [B, A] count as different. On a
                    // match, the existing dialog and pendingResult are kept and only the rationale
                    // and callbacks are replaced; otherwise the old request and its popup are
                    // discarded.
                    if (Arrays.deepEquals(currentRequest.permissions, pendingRequest.permissions)) {
                        PermissionsHelper.this.pendingRequest.rationale = pendingRequest.rationale;
                        PermissionsHelper.this.pendingRequest.approvedCallback = pendingRequest.approvedCallback;
                        PermissionsHelper.this.pendingRequest.deniedCallback = pendingRequest.deniedCallback;
                    } else {
                        if (PermissionsHelper.this.pendingRequest.rationaleDialog != null) {
                            PermissionsHelper.this.pendingRequest.rationaleDialog.dismiss();
                            PermissionsHelper.this.pendingRequest.rationaleDialog = null;
                        }
                        PermissionsHelper.this.pendingRequest = null;
                    }
                }

                final List<String> permissionsToRequest = new ArrayList<>();
                for (String permission : pendingRequest.permissions) {
                    if (ContextCompat.checkSelfPermission(PermissionsHelper.this.host.getActivity(), permission) == PackageManager.PERMISSION_DENIED) {
                        permissionsToRequest.add(permission);
                    }
                }

                // Nothing left to ask for, so any leftover state is cleared and the submitted
                // request's approved callback runs.
                if (permissionsToRequest.isEmpty()) {
                    if (PermissionsHelper.this.pendingRequest != null) {
                        if (PermissionsHelper.this.pendingRequest.rationaleDialog != null) {
                            PermissionsHelper.this.pendingRequest.rationaleDialog.dismiss();
                            PermissionsHelper.this.pendingRequest.rationaleDialog = null;
                        }
                        PermissionsHelper.this.pendingRequest = null;
                    }
                    pendingRequest.approvedCallback.run();
                } else {
                    // A request for the same permissions is still in progress, so nothing new is
                    // launched; a stored follow-up from an earlier denial is shown as a rationale
                    // and consumed.
                    if (PermissionsHelper.this.pendingRequest != null) {
                        if (PermissionsHelper.this.pendingRequest.pendingResult != null) {
                            showRationale(PermissionsHelper.this.pendingRequest.pendingResult);
                            PermissionsHelper.this.pendingRequest.pendingResult = null;
                        }
                        return;
                    }

                    // The request code comes from ViewCompat.generateViewId, which hands out a new
                    // id on each call.
                    final PermissionRequest request = new PermissionRequest(ViewCompat.generateViewId(), PermissionRequest.RequestMode.REQUEST_PERMISSIONS, permissionsToRequest.toArray(new String[0]));
                    // Shows the rationale first only when every missing permission wants one;
                    // otherwise it launches the prompt directly.
                    if (shouldShowRationale(permissionsToRequest)) {
                        PermissionsHelper.this.pendingRequest = pendingRequest;
                        showRationale(request);
                    } else {
                        Log.d(TAG, "Requesting permissions...");
                        PermissionsHelper.this.pendingRequest = pendingRequest;
                        permissionLauncher.launch(request);
                    }
                }

            }
        });
    }

    /**
     * Not static, so execute can reach submitRequest and the shared pendingRequest of the owning
     * helper.
     */
    public class PendingRequest {
        public String[] permissions;

        public PopupConfig rationale;
        public Runnable approvedCallback;
        public Runnable deniedCallback;

        /**
         * Non-null only while a rationale popup is up; isRationaleShowing reads this.
         */
        public Popup rationaleDialog;

        /**
         * Follow-up built by onPermissionsResult after a denial, shown and cleared by the next
         * matching submit.
         */
        public PermissionRequest pendingResult;

        public PendingRequest(String[] permissions) {
            this.permissions = permissions;
        }

        /**
         * Both rationale and approvedCallback must be set first, since submitRequest uses them
         * without checking.
         */
        public void execute() {
            if (rationale == null || approvedCallback == null) {
                throw new IllegalStateException("rationale and approvedCallback must be set");
            }
            submitRequest(this);
        }

        public PendingRequest setApprovedCallback(@NonNull Runnable approvedCallback) {
            this.approvedCallback = approvedCallback;
            return this;
        }

        public PendingRequest setRationaleRes(@StringRes int rationaleRes) {
            return setRationale(new PopupConfig.Builder(rationaleRes).build());
        }

        public PendingRequest setRationale(@NonNull PopupConfig rationale) {
            this.rationale = rationale;
            return this;
        }

        /**
         * May be null, in which case denial goes unreported.
         */
        public PendingRequest setDeniedCallback(@Nullable Runnable deniedCallback) {
            this.deniedCallback = deniedCallback;
            return this;
        }

    }

}
