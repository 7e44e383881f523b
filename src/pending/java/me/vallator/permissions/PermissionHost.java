package me.vallator.permissions;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import f.u_2;

import k.j_2;
import k.n_2;

import m.o0_2;

/**
 * Lets PermissionsHelper run from either an activity or a fragment by forwarding result
 * registration and lifecycle to the wrapped object.
 */
public abstract class PermissionHost implements k.c_2, LifecycleOwner {

    @o0_2
    public abstract Activity getActivity();

    public static class ActivityHost extends PermissionHost {

        public final u_2 activity;

        public ActivityHost(@o0_2 u_2 activity) {
            this.activity = activity;
        }

        @o0_2
        @Override
        public Activity getActivity() {
            return activity;
        }

        @o0_2
        @Override
        public <I, O> j_2<I> registerForActivityResult(@o0_2 l.a_2<I, O> contract, @o0_2 k.b_2<O> callback) {
            return activity.registerForActivityResult(contract, callback);
        }

        @o0_2
        @Override
        public <I, O> j_2<I> registerForActivityResult(@o0_2 l.a_2<I, O> contract, @o0_2 n_2 registry, @o0_2 k.b_2<O> callback) {
            return activity.registerForActivityResult(contract, registry, callback);
        }

        @o0_2
        @Override
        public Lifecycle getLifecycle() {
            return activity.getLifecycle();
        }
    }

    public static class FragmentHost extends PermissionHost {

        public final Fragment fragment;

        public FragmentHost(@o0_2 Fragment fragment) {
            this.fragment = fragment;
        }

        @o0_2
        @Override
        public Activity getActivity() {
            // requireActivity throws if the fragment is not attached, so this is only usable while
            // attached.
            return fragment.requireActivity();
        }

        @o0_2
        @Override
        public <I, O> j_2<I> registerForActivityResult(@o0_2 l.a_2<I, O> contract, @o0_2 k.b_2<O> callback) {
            // Registration goes through the fragment, so the launcher follows the fragment's
            // lifecycle rather than its activity's.
            return fragment.registerForActivityResult(contract, callback);
        }

        @o0_2
        @Override
        public <I, O> j_2<I> registerForActivityResult(@o0_2 l.a_2<I, O> contract, @o0_2 n_2 registry, @o0_2 k.b_2<O> callback) {
            return fragment.registerForActivityResult(contract, registry, callback);
        }

        @o0_2
        @Override
        public Lifecycle getLifecycle() {
            return fragment.getLifecycle();
        }
    }

}
