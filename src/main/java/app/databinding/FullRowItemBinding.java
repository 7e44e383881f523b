/*
 * Binds the item_e22_eleksyon_fullrow layout, a RelativeLayout root with a LinearLayout and two
 * FrameLayouts beneath it, to final fields. inflate creates the layout and hands the root to bind.
 * bind requires all three child ids and throws NullPointerException naming the first one that is
 * absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.eldera.eleksyon.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FullRowItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout item1PortInRow;

    @NonNull
    public final FrameLayout item2PortInRow;

    @NonNull
    public final LinearLayout layoutItem;

    /**
     * Only assigns the views passed in and checks none of them, unlike the path through bind.
     */
    public FullRowItemBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout item1PortInRow, @NonNull FrameLayout item2PortInRow,
            @NonNull LinearLayout layoutItem) {
        this.rootView = rootView;
        this.item1PortInRow = item1PortInRow;
        this.item2PortInRow = item2PortInRow;
        this.layoutItem = layoutItem;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FullRowItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FullRowItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the layout root as the returned view, so bind gets the RelativeLayout
        // itself. Attaching is done by addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_e22_eleksyon_fullrow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FullRowItemBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // Breaking out skips the return, leaving id set to the lookup that failed for the message
        // built after the block.
        missingId: {
            // If both item_1_port_in_row and layout_item are missing, the earlier
            // item_1_port_in_row is the one reported.
            id = R.id.item_1_port_in_row;
            FrameLayout item1PortInRow = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (item1PortInRow == null) {
                break missingId;
            }

            id = R.id.item_2_port_in_row;
            FrameLayout item2PortInRow = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (item2PortInRow == null) {
                break missingId;
            }

            id = R.id.layout_item;
            LinearLayout layoutItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutItem == null) {
                break missingId;
            }

            // rootView is cast here, after the lookups, so a wrong root type surfaces as
            // ClassCastException only once all children were found.
            return new FullRowItemBinding((RelativeLayout) rootView, item1PortInRow, item2PortInRow,
                    layoutItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
