/*
 * Wraps the views of the fragment_lotto layout: a LinearLayout root holding four ComposeView
 * hosts, a nested LinearLayout and a RecyclerView. inflate builds the tree and passes its root to
 * bind, which finds each of the six children by id in declaration order and throws on the first
 * one missing, naming it. All fields are final and set once in the constructor, so a binding keeps
 * pointing at the tree it was built from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.eldera.eleksyon.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentLottoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ComposeView adLayout;

  @NonNull
  public final ComposeView lottoComposeView;

  @NonNull
  public final LinearLayout lottoLine;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ComposeView shimmerComposer;

  @NonNull
  public final ComposeView topAppBarCompose;

  public FragmentLottoBinding(@NonNull LinearLayout rootView, @NonNull ComposeView adLayout,
      @NonNull ComposeView lottoComposeView, @NonNull LinearLayout lottoLine,
      @NonNull RecyclerView recyclerView, @NonNull ComposeView shimmerComposer,
      @NonNull ComposeView topAppBarCompose) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.lottoComposeView = lottoComposeView;
    this.lottoLine = lottoLine;
    this.recyclerView = recyclerView;
    this.shimmerComposer = shimmerComposer;
    this.topAppBarCompose = topAppBarCompose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLottoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLottoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added manually below; attachToParent true therefore
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lotto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLottoBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block; id then names that view for the
    // exception at the end.
    missingId: {
      id = R.id.ad_layout;
      ComposeView adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.lotto_compose_view;
      ComposeView lottoComposeView = ViewBindings.findChildViewById(rootView, id);
      if (lottoComposeView == null) {
        break missingId;
      }

      id = R.id.lotto_line;
      LinearLayout lottoLine = ViewBindings.findChildViewById(rootView, id);
      if (lottoLine == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer_composer;
      ComposeView shimmerComposer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerComposer == null) {
        break missingId;
      }

      id = R.id.top_app_bar_compose;
      ComposeView topAppBarCompose = ViewBindings.findChildViewById(rootView, id);
      if (topAppBarCompose == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed; a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new FragmentLottoBinding((LinearLayout) rootView, adLayout, lottoComposeView,
          lottoLine, recyclerView, shimmerComposer, topAppBarCompose);
    }
    // Resolves the failing id to a name of the form package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
