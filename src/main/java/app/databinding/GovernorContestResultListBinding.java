/*
 * Binds the fragment_governor_contest_result_list layout. inflate builds the view tree, and bind
 * looks up a label, a LinearLayout container and a Material CircularProgressIndicator by id, in
 * that order, then wraps them with the root RelativeLayout. A missing view stops bind with a
 * NullPointerException naming its id, so an object is created only when all three exist.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.eldera.eleksyon.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class GovernorContestResultListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView listLabel;

    @NonNull
    public final LinearLayout listLayout;

    /**
     * Comes from the Material Components library, so callers work with that library's indicator
     * API and not with android.widget.ProgressBar.
     */
    @NonNull
    public final CircularProgressIndicator loadingIndicator;

    public GovernorContestResultListBinding(@NonNull RelativeLayout root,
            @NonNull TextView listLabel, @NonNull LinearLayout listLayout,
            @NonNull CircularProgressIndicator loadingIndicator) {
        this.root = root;
        this.listLabel = listLabel;
        this.listLayout = listLayout;
        this.loadingIndicator = loadingIndicator;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static GovernorContestResultListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GovernorContestResultListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attachToParent true with a null parent makes
        // the next addView throw NullPointerException.
        View root = inflater.inflate(R.layout.fragment_governor_contest_result_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GovernorContestResultListBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks to the throw below with id still set to the missing view; for
        // example, if list_layout is absent, the label was already found and the message names
        // list_layout.
        missingId: {
            id = R.id.list_label;
            TextView listLabel = ViewBindings.findChildViewById(rootView, id);
            if (listLabel == null) {
                break missingId;
            }

            id = R.id.list_layout;
            LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            id = R.id.loading_indicator;
            CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            return new GovernorContestResultListBinding((RelativeLayout) rootView, listLabel,
                    listLayout, loadingIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
