/*
 * Holds typed references to the floating-button layout: a RelativeLayout root, a menu
 * LinearLayout, three Buttons and an ImageView. Both inflate overloads end in bind, or a caller
 * can pass an already inflated view to bind directly. bind looks up each child by id in a fixed
 * order. It builds the object only when all five are found; otherwise it throws, naming the first
 * id that was missing.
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

public final class E25FabBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button e25CandidateButton;

  @NonNull
  public final Button e25DebatesButton;

  @NonNull
  public final LinearLayout e25FabMenu;

  @NonNull
  public final Button e25GuidesButton;

  @NonNull
  public final ImageView fabButton;

  public E25FabBinding(@NonNull RelativeLayout rootView, @NonNull Button e25CandidateButton,
      @NonNull Button e25DebatesButton, @NonNull LinearLayout e25FabMenu,
      @NonNull Button e25GuidesButton, @NonNull ImageView fabButton) {
    this.rootView = rootView;
    this.e25CandidateButton = e25CandidateButton;
    this.e25DebatesButton = e25DebatesButton;
    this.e25FabMenu = e25FabMenu;
    this.e25GuidesButton = e25GuidesButton;
    this.fabButton = fabButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static E25FabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static E25FabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // adding the root to it. Attaching happens below, so bind always receives the layout's own
    // root. parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.e25_fab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static E25FabBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named.
    int id;
    // Each failed lookup breaks out of this block to the throw below. For example, if both the
    // debates and guides buttons are absent, id still holds the debates id, because that one is
    // checked first.
    missingId: {
      id = R.id.e25_candidate_btn;
      Button e25CandidateButton = ViewBindings.findChildViewById(rootView, id);
      if (e25CandidateButton == null) {
        break missingId;
      }

      id = R.id.e25_debates_btn;
      Button e25DebatesButton = ViewBindings.findChildViewById(rootView, id);
      if (e25DebatesButton == null) {
        break missingId;
      }

      id = R.id.e25_fab_menu;
      LinearLayout e25FabMenu = ViewBindings.findChildViewById(rootView, id);
      if (e25FabMenu == null) {
        break missingId;
      }

      id = R.id.e25_guides_btn;
      Button e25GuidesButton = ViewBindings.findChildViewById(rootView, id);
      if (e25GuidesButton == null) {
        break missingId;
      }

      id = R.id.fab_button;
      ImageView fabButton = ViewBindings.findChildViewById(rootView, id);
      if (fabButton == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; otherwise this cast throws ClassCastException rather
      // than the missing-view error.
      return new E25FabBinding((RelativeLayout) rootView, e25CandidateButton, e25DebatesButton,
          e25FabMenu, e25GuidesButton, fabButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
