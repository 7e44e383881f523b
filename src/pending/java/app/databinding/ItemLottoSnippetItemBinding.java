package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldera.eleksyon.R;
import com.google.android.flexbox.FlexboxLayout;

import je.b_2;
import je.c_2;

import m.o0_2;
import m.q0_2;

public final class ItemLottoSnippetItemBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final FlexboxLayout layoutLottoBodyBalls;

  @o0_2
  public final TextView textTypeDate;

  public ItemLottoSnippetItemBinding(@o0_2 LinearLayout rootView,
      @o0_2 FlexboxLayout layoutLottoBodyBalls, @o0_2 TextView textTypeDate) {
    this.rootView = rootView;
    this.layoutLottoBodyBalls = layoutLottoBodyBalls;
    this.textTypeDate = textTypeDate;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ItemLottoSnippetItemBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ItemLottoSnippetItemBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflate without attaching so the layout root, not parent, is bound.
    View root = inflater.inflate(R.layout.item_lotto_snippet_item, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ItemLottoSnippetItemBinding bind(@o0_2 View rootView) {
    int id;
    missingId: {
      // Each lookup records its id first, so a break reports the view that was missing.
      id = R.id.layout_lotto_body_balls;
      FlexboxLayout layoutLottoBodyBalls = c_2.a(rootView, id);
      if (layoutLottoBodyBalls == null) {
        break missingId;
      }

      id = R.id.text_type_date;
      TextView textTypeDate = c_2.a(rootView, id);
      if (textTypeDate == null) {
        break missingId;
      }

      // The root is cast only once both children are found.
      return new ItemLottoSnippetItemBinding((LinearLayout) rootView, layoutLottoBodyBalls,
          textTypeDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
