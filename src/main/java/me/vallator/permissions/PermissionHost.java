/*
 * Wraps either a ComponentActivity or a Fragment as one type that can register activity-result
 * launchers, report its lifecycle and supply an Activity. Each nested host forwards every call to
 * the object it wraps, so PermissionsHelper can register its launcher and observe resume events
 * without knowing which kind of owner it holds. Registration goes through the wrapped owner's own
 * registry, so AndroidX's rule that launchers be registered before the owner reaches STARTED
 * applies through this type as well.
 */
package me.vallator.permissions;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import androidx.activity.ComponentActivity;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;

import androidx.annotation.NonNull;

public abstract class PermissionHost implements androidx.activity.result.ActivityResultCaller, LifecycleOwner {

    /**
     * Supplies the Activity used as the Context for permission checks and as the target for
     * rationale queries.
     */
    @NonNull
    public abstract Activity getActivity();

    /**
     * Host backed directly by a ComponentActivity, which is already an ActivityResultCaller and
     * LifecycleOwner.
     */
    public static class ActivityHost extends PermissionHost {

        public final ComponentActivity activity;

        public ActivityHost(@NonNull ComponentActivity activity) {
            this.activity = activity;
        }

        @NonNull
        @Override
        public Activity getActivity() {
            return activity;
        }

        @NonNull
        @Override
        public <I, O> ActivityResultLauncher<I> registerForActivityResult(@NonNull androidx.activity.result.contract.ActivityResultContract<I, O> contract, @NonNull androidx.activity.result.ActivityResultCallback<O> callback) {
            // Delegates to the activity, so the launcher is bound to that activity's registry and
            // lifecycle.
            return activity.registerForActivityResult(contract, callback);
        }

        @NonNull
        @Override
        public <I, O> ActivityResultLauncher<I> registerForActivityResult(@NonNull androidx.activity.result.contract.ActivityResultContract<I, O> contract, @NonNull ActivityResultRegistry registry, @NonNull androidx.activity.result.ActivityResultCallback<O> callback) {
            return activity.registerForActivityResult(contract, registry, callback);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return activity.getLifecycle();
        }
    }

    /**
     * Host backed by a Fragment; launchers and lifecycle are the fragment's own, not its view's.
     */
    public static class FragmentHost extends PermissionHost {

        public final Fragment fragment;

        public FragmentHost(@NonNull Fragment fragment) {
            this.fragment = fragment;
        }

        @NonNull
        @Override
        public Activity getActivity() {
            // requireActivity throws IllegalStateException instead of returning null when the
            // fragment is not attached, so this keeps the non-null contract only while attached.
            return fragment.requireActivity();
        }

        @NonNull
        @Override
        public <I, O> ActivityResultLauncher<I> registerForActivityResult(@NonNull androidx.activity.result.contract.ActivityResultContract<I, O> contract, @NonNull androidx.activity.result.ActivityResultCallback<O> callback) {
            return fragment.registerForActivityResult(contract, callback);
        }

        @NonNull
        @Override
        public <I, O> ActivityResultLauncher<I> registerForActivityResult(@NonNull androidx.activity.result.contract.ActivityResultContract<I, O> contract, @NonNull ActivityResultRegistry registry, @NonNull androidx.activity.result.ActivityResultCallback<O> callback) {
            return fragment.registerForActivityResult(contract, registry, callback);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            // The fragment lifecycle, so resume-driven work in PermissionsHelper follows the
            // fragment rather than its hosting activity.
            return fragment.getLifecycle();
        }
    }

}
