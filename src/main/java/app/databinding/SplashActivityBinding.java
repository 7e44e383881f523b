/*
 * Wraps the activity_splash_e25 layout, whose root is a RelativeLayout with no child views bound,
 * so the binding holds only that root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.eldera.eleksyon.R;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SplashActivityBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    public SplashActivityBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so bind wraps the layout root rather than the parent;
        // attaching below needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_splash_e25, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashActivityBinding bind(@NonNull View rootView) {
        // With no child lookups to fail, this null check and the cast below are the only
        // validation: null gives NullPointerException, and a non-RelativeLayout root gives
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SplashActivityBinding((RelativeLayout) rootView);
    }
}
