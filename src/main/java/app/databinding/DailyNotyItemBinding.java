/*
 * Holds typed references to the views of the item_daily_noty layout: three images and five texts
 * under a RelativeLayout root. Callers get an instance from inflate, which inflates the layout and
 * passes its root to bind, or by calling bind on a tree that is already inflated. bind looks up
 * each child by resource id in a fixed order. It stops at the first child it cannot find and
 * throws with that id's name. The root serves as both rootView and contentLayout, so both fields
 * point at one RelativeLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldera.eleksyon.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DailyNotyItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView lineTop;

  @NonNull
  public final ImageView lineBottom;

  @NonNull
  public final ImageView main;

  /**
   * Same object as rootView, because bind passes the root in for both constructor parameters;
   * changes made through either field affect one view.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView amPm;

  @NonNull
  public final TextView pst;

  @NonNull
  public final TextView teaser;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  public DailyNotyItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView lineTop,
      @NonNull ImageView lineBottom, @NonNull ImageView main,
      @NonNull RelativeLayout contentLayout, @NonNull TextView amPm, @NonNull TextView pst,
      @NonNull TextView teaser, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.lineTop = lineTop;
    this.lineBottom = lineBottom;
    this.main = main;
    this.contentLayout = contentLayout;
    this.amPm = amPm;
    this.pst = pst;
    this.teaser = teaser;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyNotyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout attributes from XML are not turned into layout
    // params, so the caller must supply them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyNotyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater only uses parent to build layout params, and the next lines
    // do the attaching. parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_daily_noty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyNotyItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of the labeled block it holds the id of
    // the first view that was not found.
    int id;
    missingId: {
      id = R.id.imageview_line;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches.
      ImageView lineTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.imageview_line_bottom;
      ImageView lineBottom = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.imageview_main;
      ImageView main = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root of another type throws ClassCastException
      // here, after the three image lookups have already passed.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.textview_am_pm;
      TextView amPm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amPm == null) {
        break missingId;
      }

      id = R.id.textview_pst;
      TextView pst = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pst == null) {
        break missingId;
      }

      id = R.id.textview_teaser;
      TextView teaser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teaser == null) {
        break missingId;
      }

      id = R.id.textview_time;
      TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // contentLayout is passed twice: once as the root and once for the contentLayout field.
      return new DailyNotyItemBinding(contentLayout, lineTop, lineBottom, main,
          contentLayout, amPm, pst, teaser, time, title);
    }
    // Reached only through a break. For example, if textview_pst is absent, id still holds
    // R.id.textview_pst and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
