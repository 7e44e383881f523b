/*
 * Gives typed access to one item_lotto_snippet_item view: a LinearLayout root containing a
 * FlexboxLayout and a TextView. bind looks up both children by id and either builds the holder or
 * throws an exception naming the first one missing; the inflate overloads create the tree first
 * and then delegate to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldera.eleksyon.R;
import com.google.android.flexbox.FlexboxLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemLottoSnippetItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout layoutLottoBodyBalls;

  @NonNull
  public final TextView textTypeDate;

  public ItemLottoSnippetItemBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout layoutLottoBodyBalls, @NonNull TextView textTypeDate) {
    this.rootView = rootView;
    this.layoutLottoBodyBalls = layoutLottoBodyBalls;
    this.textTypeDate = textTypeDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLottoSnippetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLottoSnippetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_lotto_snippet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLottoSnippetItemBinding bind(@NonNull View rootView) {
    int id;
    // If layout_lotto_body_balls is absent, the block exits with id still set to it, and the
    // text_type_date lookup never runs.
    missingId: {
      id = R.id.layout_lotto_body_balls;
      FlexboxLayout layoutLottoBodyBalls = ViewBindings.findChildViewById(rootView, id);
      if (layoutLottoBodyBalls == null) {
        break missingId;
      }

      id = R.id.text_type_date;
      TextView textTypeDate = ViewBindings.findChildViewById(rootView, id);
      if (textTypeDate == null) {
        break missingId;
      }

      // The root cast comes after both lookups; a root of another type throws ClassCastException
      // here.
      return new ItemLottoSnippetItemBinding((LinearLayout) rootView, layoutLottoBodyBalls,
          textTypeDate);
    }
    // Maps the failing id to its resource name so the message states which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
