package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldera.eleksyon.R;

import je.b_2;
import je.c_2;
import m.o0_2;
import m.q0_2;

/**
 * Binding for widget_item_loading. Both child views are required and are never null once bind
 * returns.
 */
public final class WidgetItemLoadingBinding implements b_2 {
  @o0_2
  public final RelativeLayout rootView;

  @o0_2
  public final ImageView imageviewLogo;

  @o0_2
  public final TextView textviewTitle;

  public WidgetItemLoadingBinding(@o0_2 RelativeLayout rootView,
      @o0_2 ImageView imageviewLogo, @o0_2 TextView textviewTitle) {
    this.rootView = rootView;
    this.imageviewLogo = imageviewLogo;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static WidgetItemLoadingBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static WidgetItemLoadingBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.widget_item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static WidgetItemLoadingBinding bind(@o0_2 View rootView) {
    int id;
    missingId: {
      // The logo is checked before the title, so if both are absent the error names imageviewLogo.
      id = R.id.imageviewLogo;
      ImageView imageviewLogo = (ImageView) c_2.a(rootView, id);
      if (imageviewLogo == null) {
        break missingId;
      }

      id = R.id.textviewTitle;
      TextView textviewTitle = (TextView) c_2.a(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new WidgetItemLoadingBinding((RelativeLayout) rootView, imageviewLogo, textviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
