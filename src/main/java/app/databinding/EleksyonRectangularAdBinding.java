/*
 * Wraps the rectangular ad layout in one object with final, typed view references. inflate builds
 * the view tree from R.layout.e22_eleksyon_rectangular_ad and passes it to bind. bind finds the ad
 * container by id and throws a NullPointerException naming that id when the container is absent.
 * The root view is stored twice, as root and as rootLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.eldera.eleksyon.R;

public final class EleksyonRectangularAdBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final FrameLayout adviewEleksyonResult;

    @NonNull
    public final RelativeLayout rootLayout;

    public EleksyonRectangularAdBinding(@NonNull RelativeLayout root,
            @NonNull FrameLayout adviewEleksyonResult, @NonNull RelativeLayout rootLayout) {
        this.root = root;
        this.adviewEleksyonResult = adviewEleksyonResult;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static EleksyonRectangularAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EleksyonRectangularAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching the view, though parent still sets its layout
        // params; attaching is done below only on request, so true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.e22_eleksyon_rectangular_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EleksyonRectangularAdBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.adview_eleksyon_result;
            FrameLayout adviewEleksyonResult = ViewBindings.findChildViewById(rootView, id);
            if (adviewEleksyonResult == null) {
                break missingId;
            }

            // rootLayout is the root view itself, cast instead of looked up; a root of any other
            // type throws ClassCastException.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            return new EleksyonRectangularAdBinding((RelativeLayout) rootView, adviewEleksyonResult, rootLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
