/*
 * Binds the item_e22_eleksyon_fullrow_tablet layout, whose RelativeLayout root holds three
 * FrameLayout slots and a LinearLayout. Callers can reach each of these views directly instead of
 * searching for it again. Both inflate overloads create the tree and hand it to bind. bind
 * resolves the four children by id in declaration order and throws, naming the first absent view,
 * if any of them is missing. The resulting binding keeps only final references into that one
 * inflated tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.eldera.eleksyon.R;

public final class FullRowItemBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout item1PortInRow;

  @NonNull
  public final FrameLayout item2PortInRow;

  @NonNull
  public final FrameLayout item3PortInRow;

  @NonNull
  public final LinearLayout layoutItem;

  /**
   * Assigns the views without validation; only bind ensures that each one was actually found under
   * the root.
   */
  public FullRowItemBinding2(@NonNull RelativeLayout rootLayout,
      @NonNull FrameLayout item1PortInRow, @NonNull FrameLayout item2PortInRow,
      @NonNull FrameLayout item3PortInRow, @NonNull LinearLayout layoutItem) {
    this.rootLayout = rootLayout;
    this.item1PortInRow = item1PortInRow;
    this.item2PortInRow = item2PortInRow;
    this.item3PortInRow = item3PortInRow;
    this.layoutItem = layoutItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FullRowItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullRowItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attach is false; attaching
    // happens separately just below.
    View root = inflater.inflate(R.layout.item_e22_eleksyon_fullrow_tablet, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullRowItemBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // A null from any lookup jumps past the return to the throw, with id left at that lookup. For
    // example, a missing layout_item comes after three successful slot lookups, and the error
    // names layout_item.
    missingId: {
      id = R.id.item_1_port_in_row;
      FrameLayout item1PortInRow = ViewBindings.findChildViewById(rootView, id);
      if (item1PortInRow == null) {
        break missingId;
      }

      id = R.id.item_2_port_in_row;
      FrameLayout item2PortInRow = ViewBindings.findChildViewById(rootView, id);
      if (item2PortInRow == null) {
        break missingId;
      }

      id = R.id.item_3_port_in_row;
      FrameLayout item3PortInRow = ViewBindings.findChildViewById(rootView, id);
      if (item3PortInRow == null) {
        break missingId;
      }

      id = R.id.layout_item;
      LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails on this cast with
      // ClassCastException.
      return new FullRowItemBinding2((RelativeLayout) rootView, item1PortInRow, item2PortInRow,
          item3PortInRow, layoutItem);
    }
    // Only the first missing id is reported, because the checks stop at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
