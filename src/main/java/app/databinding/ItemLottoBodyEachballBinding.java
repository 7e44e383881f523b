/*
 * Binds item_lotto_body_eachball: a RelativeLayout root with one TextView child. The inflate
 * overloads inflate the layout and pass the root to bind. bind finds the TextView by ID, casts the
 * root and builds the binding, throwing if the TextView is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldera.eleksyon.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemLottoBodyEachballBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This is looked up under R.id.text_lotto_body_eachball. The field name lacks the text_ prefix
   * of that ID, so match it to the layout by the ID, not by the field name.
   */
  @NonNull
  public final TextView lottoBodyEachball;

  public ItemLottoBodyEachballBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView lottoBodyEachball) {
    this.rootView = rootView;
    this.lottoBodyEachball = lottoBodyEachball;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLottoBodyEachballBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLottoBodyEachballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a requested attach is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_lotto_body_eachball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLottoBodyEachballBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // This is the only lookup, so a failure always reports text_lotto_body_eachball.
      id = R.id.text_lotto_body_eachball;
      TextView lottoBodyEachball = ViewBindings.findChildViewById(rootView, id);
      if (lottoBodyEachball == null) {
        break missingId;
      }

      // The root cast runs only after the child was found, so a wrong root type throws
      // ClassCastException rather than the missing-ID error.
      return new ItemLottoBodyEachballBinding((RelativeLayout) rootView, lottoBodyEachball);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
