/*
 * Binds the item_lotto_body_date layout, whose whole content is a single TextView: bind does no
 * child lookups and only casts the root, so root and dateText refer to the same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.eldera.eleksyon.R;

public final class LottoBodyDateBinding implements ViewBinding {
    @NonNull
    public final TextView root;

    @NonNull
    public final TextView dateText;

    public LottoBodyDateBinding(@NonNull TextView root, @NonNull TextView dateText) {
        this.root = root;
        this.dateText = dateText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static LottoBodyDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottoBodyDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_lotto_body_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottoBodyDateBinding bind(@NonNull View rootView) {
        // Casting null would succeed and leave a binding whose fields are null, so this check
        // fails early instead, with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here.
        TextView dateText = (TextView) rootView;

        return new LottoBodyDateBinding((TextView) rootView, dateText);
    }
}
