/*
 * Binds a layout whose FrameLayout root contains a FragmentContainerView. inflate builds the
 * layout and defers to bind, which requires that container by id and casts the root. The binding
 * holds only the two views and neither adds nor queries any fragment.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldera.eleksyon.R;

public final class SmartSearchResultBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Exposed as the container view only; whatever fragment it hosts must be reached through a
   * fragment manager, not through this field.
   */
  @NonNull
  public final FragmentContainerView bulletedListFragment;

  public SmartSearchResultBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView bulletedListFragment) {
    this.rootView = rootView;
    this.bulletedListFragment = bulletedListFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's LayoutParams; attaching is handled by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.fragment_smart_search_result, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartSearchResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.bulleted_list_fragment;
      FragmentContainerView bulletedListFragment = ViewBindings.findChildViewById(rootView, id);
      if (bulletedListFragment == null) {
        break missingId;
      }

      // A non-FrameLayout root throws a ClassCastException here, after the container lookup
      // already succeeded.
      return new SmartSearchResultBinding((FrameLayout) rootView, bulletedListFragment);
    }
    // The only id that can reach this point is bulleted_list_fragment, so the message always names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
