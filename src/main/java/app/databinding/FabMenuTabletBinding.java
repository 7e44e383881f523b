/*
 * Binds the views of a tablet floating menu layout to typed fields, so callers reach them without
 * their own lookups. Either inflate overload builds the view tree and hands its root to bind,
 * which looks up five required children in a fixed order and passes them, with the root, to the
 * constructor. bind also accepts a tree inflated elsewhere, and any absent child makes it throw
 * instead of returning a partial binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.eldera.eleksyon.R;

public final class FabMenuTabletBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button candidateButton;

  @NonNull
  public final Button debatesButton;

  @NonNull
  public final LinearLayout fabMenu;

  @NonNull
  public final Button guidesButton;

  @NonNull
  public final ImageView fabButton;

  /**
   * Only stores the references and checks nothing; bind is the path that makes sure every view
   * exists before calling this.
   */
  public FabMenuTabletBinding(@NonNull RelativeLayout root, @NonNull Button candidateButton,
      @NonNull Button debatesButton, @NonNull LinearLayout fabMenu, @NonNull Button guidesButton,
      @NonNull ImageView fabButton) {
    this.root = root;
    this.candidateButton = candidateButton;
    this.debatesButton = debatesButton;
    this.fabMenu = fabMenu;
    this.guidesButton = guidesButton;
    this.fabButton = fabButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FabMenuTabletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabMenuTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so its layout params apply while the addView
    // below decides attachment; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.e25_fab_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabMenuTabletBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      id = R.id.e25_candidate_btn;
      // findChildViewById searches the root's descendants, not the root view itself.
      Button candidateButton = ViewBindings.findChildViewById(rootView, id);
      if (candidateButton == null) {
        break missingId;
      }

      id = R.id.e25_debates_btn;
      Button debatesButton = ViewBindings.findChildViewById(rootView, id);
      // The order of checks fixes the reported ID: if both the debates and guides buttons are
      // absent, id still holds e25_debates_btn at this break, so that one is named.
      if (debatesButton == null) {
        break missingId;
      }

      id = R.id.e25_fab_menu;
      LinearLayout fabMenu = ViewBindings.findChildViewById(rootView, id);
      if (fabMenu == null) {
        break missingId;
      }

      id = R.id.e25_guides_btn;
      Button guidesButton = ViewBindings.findChildViewById(rootView, id);
      if (guidesButton == null) {
        break missingId;
      }

      id = R.id.fab_button;
      ImageView fabButton = ViewBindings.findChildViewById(rootView, id);
      if (fabButton == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a missing child is reported
      // before a root of the wrong type could raise ClassCastException.
      return new FabMenuTabletBinding((RelativeLayout) rootView, candidateButton, debatesButton,
          fabMenu, guidesButton, fabButton);
    }
    // getResourceName gives the full name, e.g. "com.eldera.eleksyon:id/e25_debates_btn", so the
    // message names the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
