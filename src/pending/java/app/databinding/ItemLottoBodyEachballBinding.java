package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldera.eleksyon.R;

import je.b_2;
import je.c_2;
import m.o0_2;
import m.q0_2;

/**
 * Typed reference to the single text view of item_lotto_body_eachball.
 */
public final class ItemLottoBodyEachballBinding implements b_2 {
  @o0_2
  public final RelativeLayout rootView;

  @o0_2
  public final TextView lottoBodyEachball;

  public ItemLottoBodyEachballBinding(@o0_2 RelativeLayout rootView,
      @o0_2 TextView lottoBodyEachball) {
    this.rootView = rootView;
    this.lottoBodyEachball = lottoBodyEachball;
  }

  @Override
  @o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ItemLottoBodyEachballBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ItemLottoBodyEachballBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. A null parent needs
    // attachToParent false, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_lotto_body_eachball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ItemLottoBodyEachballBinding bind(@o0_2 View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Field and ID names differ: the ID carries a text_ prefix that the field drops.
      id = R.id.text_lotto_body_eachball;
      TextView lottoBodyEachball = c_2.a(rootView, id);
      if (lottoBodyEachball == null) {
        break missingId;
      }

      return new ItemLottoBodyEachballBinding((RelativeLayout) rootView, lottoBodyEachball);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
