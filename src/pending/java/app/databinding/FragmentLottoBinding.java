package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.eldera.eleksyon.R;

import je.b_2;
import je.c_2;

import m.o0_2;
import m.q0_2;

public final class FragmentLottoBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final ComposeView adLayout;

  @o0_2
  public final ComposeView lottoComposeView;

  @o0_2
  public final LinearLayout lottoLine;

  @o0_2
  public final RecyclerView recyclerView;

  @o0_2
  public final ComposeView shimmerComposer;

  @o0_2
  public final ComposeView topAppBarCompose;

  public FragmentLottoBinding(@o0_2 LinearLayout rootView, @o0_2 ComposeView adLayout,
      @o0_2 ComposeView lottoComposeView, @o0_2 LinearLayout lottoLine,
      @o0_2 RecyclerView recyclerView, @o0_2 ComposeView shimmerComposer,
      @o0_2 ComposeView topAppBarCompose) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.lottoComposeView = lottoComposeView;
    this.lottoLine = lottoLine;
    this.recyclerView = recyclerView;
    this.shimmerComposer = shimmerComposer;
    this.topAppBarCompose = topAppBarCompose;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static FragmentLottoBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static FragmentLottoBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the layout's own root view, not parent.
    View root = inflater.inflate(R.layout.fragment_lotto, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static FragmentLottoBinding bind(@o0_2 View rootView) {
    // Holds the id of the current lookup; after a break it names the missing view.
    int id;
    missingId: {
      // The first lookup that returns null stops binding; later views go unchecked.
      id = R.id.ad_layout;
      ComposeView adLayout = c_2.a(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.lotto_compose_view;
      ComposeView lottoComposeView = c_2.a(rootView, id);
      if (lottoComposeView == null) {
        break missingId;
      }

      id = R.id.lotto_line;
      LinearLayout lottoLine = c_2.a(rootView, id);
      if (lottoLine == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = c_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer_composer;
      ComposeView shimmerComposer = c_2.a(rootView, id);
      if (shimmerComposer == null) {
        break missingId;
      }

      id = R.id.top_app_bar_compose;
      ComposeView topAppBarCompose = c_2.a(rootView, id);
      if (topAppBarCompose == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, only after all lookups
      // pass.
      return new FragmentLottoBinding((LinearLayout) rootView, adLayout, lottoComposeView,
          lottoLine, recyclerView, shimmerComposer, topAppBarCompose);
    }
    // Resolves the missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
