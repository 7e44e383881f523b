/*
 * Binds bullet_span_text_view, a layout that is a single TextView. The binding holds only that
 * view, so bind has no child lookups and fails only on a null or non-TextView root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldera.eleksyon.R;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BulletSpanTextViewBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public BulletSpanTextViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BulletSpanTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulletSpanTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the inflated TextView rather than the parent.
    View root = inflater.inflate(R.layout.bullet_span_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulletSpanTextViewBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java and no lookup would reject it, so this check is what stops a
    // binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BulletSpanTextViewBinding((TextView) rootView);
  }
}
