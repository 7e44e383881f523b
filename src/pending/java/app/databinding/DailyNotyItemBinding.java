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
 * Holds the views of one daily notification item; rootView and contentLayout refer to the same
 * RelativeLayout.
 */
public final class DailyNotyItemBinding implements b_2 {
  @o0_2
  public final RelativeLayout rootView;

  @o0_2
  public final ImageView lineTop;

  @o0_2
  public final ImageView lineBottom;

  @o0_2
  public final ImageView main;

  @o0_2
  public final RelativeLayout contentLayout;

  @o0_2
  public final TextView amPm;

  @o0_2
  public final TextView pst;

  @o0_2
  public final TextView teaser;

  @o0_2
  public final TextView time;

  @o0_2
  public final TextView title;

  public DailyNotyItemBinding(@o0_2 RelativeLayout rootView, @o0_2 ImageView lineTop,
      @o0_2 ImageView lineBottom, @o0_2 ImageView main,
      @o0_2 RelativeLayout contentLayout, @o0_2 TextView amPm, @o0_2 TextView pst,
      @o0_2 TextView teaser, @o0_2 TextView time, @o0_2 TextView title) {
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
  @o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static DailyNotyItemBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static DailyNotyItemBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done explicitly below so the
    // inflated root is what gets bound.
    View root = inflater.inflate(R.layout.item_daily_noty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static DailyNotyItemBinding bind(@o0_2 View rootView) {
    int id;
    missingId: {
      // The top line uses the id imageview_line, while the bottom line has its own
      // imageview_line_bottom id.
      id = R.id.imageview_line;
      ImageView lineTop = (ImageView) c_2.a(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.imageview_line_bottom;
      ImageView lineBottom = (ImageView) c_2.a(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.imageview_main;
      ImageView main = (ImageView) c_2.a(rootView, id);
      if (main == null) {
        break missingId;
      }

      // The root is cast here, after only three lookups, so a root that is not a RelativeLayout
      // throws ClassCastException even when a later id is also missing.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.textview_am_pm;
      TextView amPm = (TextView) c_2.a(rootView, id);
      if (amPm == null) {
        break missingId;
      }

      id = R.id.textview_pst;
      TextView pst = (TextView) c_2.a(rootView, id);
      if (pst == null) {
        break missingId;
      }

      id = R.id.textview_teaser;
      TextView teaser = (TextView) c_2.a(rootView, id);
      if (teaser == null) {
        break missingId;
      }

      id = R.id.textview_time;
      TextView time = (TextView) c_2.a(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView title = (TextView) c_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      // contentLayout is passed twice, once as the root and once as the content layout field.
      return new DailyNotyItemBinding(contentLayout, lineTop, lineBottom, main,
          contentLayout, amPm, pst, teaser, time, title);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
