/*
 * Holds typed references to the views of one widget item layout: a clickable frame, a logo image,
 * a line container and two text views. inflate builds the tree from R.layout.widget_item and
 * passes the root to bind. bind looks up five IDs in a fixed order. It throws a
 * NullPointerException naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldera.eleksyon.R;

public final class WidgetItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout clickableFrame;

  /**
   * Bound from ID imageviewLogo. line, dateTime and title likewise come from layout_line,
   * textviewDateTime and textviewTitle, so the field names do not match the IDs.
   */
  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView title;

  public WidgetItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout clickableFrame, @NonNull ImageView logo, @NonNull LinearLayout line,
      @NonNull TextView dateTime, @NonNull TextView title) {
    this.rootView = rootView;
    this.clickableFrame = clickableFrame;
    this.logo = logo;
    this.line = line;
    this.dateTime = dateTime;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets the root's layout params, because attachToRoot is false. The root joins
    // the parent below only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetItemBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being searched, so a break reports the first view not found. For example, if
    // only clickable_frame is found, the message names imageviewLogo and the last three lookups
    // are skipped.
    missingId: {
      id = R.id.clickable_frame;
      FrameLayout clickableFrame = ViewBindings.findChildViewById(rootView, id);
      if (clickableFrame == null) {
        break missingId;
      }

      id = R.id.imageviewLogo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.layout_line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.textviewDateTime;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.textviewTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new WidgetItemBinding((RelativeLayout) rootView, clickableFrame, logo, line, dateTime,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
