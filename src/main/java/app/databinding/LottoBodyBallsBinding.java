/*
 * Binds the item_lotto_body_balls layout, whose root is a LinearLayout holding a FlexboxLayout and
 * a text view. inflate creates the tree, and bind resolves the two children by id and builds the
 * object only when both are present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.eldera.eleksyon.R;
import com.google.android.flexbox.FlexboxLayout;

public final class LottoBodyBallsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Resolved from R.id.layout_lotto_body_balls, an id that differs from the field name, so
     * renaming that id in the layout makes bind throw.
     */
    @NonNull
    public final FlexboxLayout ballsLayout;

    /**
     * Resolved from R.id.text_type.
     */
    @NonNull
    public final TextView typeText;

    public LottoBodyBallsBinding(@NonNull LinearLayout root, @NonNull FlexboxLayout ballsLayout,
            @NonNull TextView typeText) {
        this.root = root;
        this.ballsLayout = ballsLayout;
        this.typeText = typeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LottoBodyBallsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottoBodyBallsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_lotto_body_balls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottoBodyBallsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_lotto_body_balls;
            FlexboxLayout ballsLayout = ViewBindings.findChildViewById(rootView, id);
            if (ballsLayout == null) {
                break missingId;
            }

            id = R.id.text_type;
            TextView typeText = ViewBindings.findChildViewById(rootView, id);
            if (typeText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of any other type throws
            // ClassCastException even though both children were found.
            return new LottoBodyBallsBinding((LinearLayout) rootView, ballsLayout, typeText);
        }
        // Reached only through a break, with id naming the missing child; if text_type were
        // absent, the message would read Missing required view with ID: <package>:id/text_type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
