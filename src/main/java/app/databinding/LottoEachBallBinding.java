/*
 * Binds the layout for a single lotto ball to its RelativeLayout root and its one TextView.
 * inflate builds the tree and passes the root to bind, which throws if the text view is absent and
 * otherwise wraps both views in a new binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.eldera.eleksyon.R;

public final class LottoEachBallBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView eachBallText;

  /**
   * Only stores the two references; bind is the path that first checks that the text view exists.
   */
  public LottoEachBallBinding(@NonNull RelativeLayout root, @NonNull TextView eachBallText) {
    this.root = root;
    this.eachBallText = eachBallText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LottoEachBallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottoEachBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView handles attachment, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_lotto_snippet_eachball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottoEachBallBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the view that is not found.
    int id;
    missingId: {
      id = R.id.text_lotto_body_eachball;
      TextView eachBallText = ViewBindings.findChildViewById(rootView, id);
      if (eachBallText == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a missing text view is reported ahead
      // of a wrong root type.
      return new LottoEachBallBinding((RelativeLayout) rootView, eachBallText);
    }
    // With only one lookup, a failure here always names text_lotto_body_eachball.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
