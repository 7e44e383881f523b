package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldera.eleksyon.R;

import je.b_2;
import m.o0_2;
import m.q0_2;

/**
 * Binding for bullet_span_text_view. Its root is the TextView itself, so there are no child
 * lookups.
 */
public final class BulletSpanTextViewBinding implements b_2 {
  @o0_2
  public final TextView rootView;

  public BulletSpanTextViewBinding(@o0_2 TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @o0_2
  public TextView getRoot() {
    return rootView;
  }

  @o0_2
  public static BulletSpanTextViewBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static BulletSpanTextViewBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bullet_span_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static BulletSpanTextViewBinding bind(@o0_2 View rootView) {
    // Casting null to TextView does not throw, so this check is what keeps a null root out of the
    // binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BulletSpanTextViewBinding((TextView) rootView);
  }
}
