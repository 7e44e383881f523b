/*
 * Binds the main activity layout: a RelativeLayout root, five FrameLayouts and an included
 * bottom-tab layout with its own binding. bind finds the included view first and hands it to
 * LayoutBottomTabBinding.bind, then looks up the frames. Any failure aborts construction, so a
 * returned binding has every field filled. inflate builds the layout and routes through the same
 * bind.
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

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A nested binding rather than a view, giving typed access to the views inside the included
   * bottom tab layout.
   */
  @NonNull
  public final LayoutBottomTabBinding bottomToolbar;

  @NonNull
  public final FrameLayout bottomToolbarFrame;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final FrameLayout mainFragmentFrame;

  /**
   * Like the other frames, bind only requires it to exist and leaves it empty.
   */
  @NonNull
  public final FrameLayout pipOverlay;

  public MainActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutBottomTabBinding bottomToolbar,
      @NonNull FrameLayout bottomToolbarFrame, @NonNull FrameLayout container,
      @NonNull FrameLayout containerFrame, @NonNull FrameLayout mainFragmentFrame,
      @NonNull FrameLayout pipOverlay) {
    this.rootView = rootView;
    this.bottomToolbar = bottomToolbar;
    this.bottomToolbarFrame = bottomToolbarFrame;
    this.container = container;
    this.containerFrame = containerFrame;
    this.mainFragmentFrame = mainFragmentFrame;
    this.pipOverlay = pipOverlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies LayoutParams for the root; attaching waits for the check
    // below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.bottom_toolbar_actionbar;
      // Looked up as a plain View, since the nested binding decides what type the included root
      // must be.
      View bottomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbar == null) {
        break missingId;
      }
      // Runs before the five frame lookups and is not wrapped in any catch, so a fault inside the
      // included layout surfaces from this call before any missing frame below would be reported.
      LayoutBottomTabBinding binding_bottomToolbar = LayoutBottomTabBinding.bind(bottomToolbar);

      id = R.id.bottom_toolbar_actionbar_frame;
      FrameLayout bottomToolbarFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbarFrame == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_frame;
      FrameLayout containerFrame = ViewBindings.findChildViewById(rootView, id);
      if (containerFrame == null) {
        break missingId;
      }

      id = R.id.main_fragment_frame;
      FrameLayout mainFragmentFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentFrame == null) {
        break missingId;
      }

      id = R.id.pip_overlay;
      FrameLayout pipOverlay = ViewBindings.findChildViewById(rootView, id);
      if (pipOverlay == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw included view, so callers reach its children
      // through bottomToolbar.
      return new MainActivityBinding((RelativeLayout) rootView, binding_bottomToolbar,
          bottomToolbarFrame, container, containerFrame, mainFragmentFrame, pipOverlay);
    }
    // Reached only for the five frames and the included view itself; failures inside the nested
    // bind throw from that class instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
