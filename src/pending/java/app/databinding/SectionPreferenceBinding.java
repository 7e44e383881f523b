package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldera.eleksyon.R;

import je.b_2;
import je.c_2;
import m.o0_2;
import m.q0_2;

/**
 * Holds the views of the section preference screen: back button, header text, nav bar and a
 * FrameLayout content area.
 */
public final class SectionPreferenceBinding implements b_2 {
  @o0_2
  public final RelativeLayout rootView;

  @o0_2
  public final ImageView backButton;

  @o0_2
  public final FrameLayout contentFrame;

  @o0_2
  public final TextView headerText;

  @o0_2
  public final RelativeLayout navBarSecPref;

  public SectionPreferenceBinding(@o0_2 RelativeLayout rootView, @o0_2 ImageView backButton,
      @o0_2 FrameLayout contentFrame, @o0_2 TextView headerText,
      @o0_2 RelativeLayout navBarSecPref) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentFrame = contentFrame;
    this.headerText = headerText;
    this.navBarSecPref = navBarSecPref;
  }

  @Override
  @o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static SectionPreferenceBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static SectionPreferenceBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and the view is added by hand, so bind always receives the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_section_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static SectionPreferenceBinding bind(@o0_2 View rootView) {
    int id;
    // id is set before each lookup so that, on break, it names the view that was not found.
    missingId: {
      id = R.id.back_btn;
      ImageView backButton = (ImageView) c_2.a(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = (FrameLayout) c_2.a(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = (TextView) c_2.a(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.nav_bar_sec_pref;
      RelativeLayout navBarSecPref = (RelativeLayout) c_2.a(rootView, id);
      if (navBarSecPref == null) {
        break missingId;
      }

      // The root cast happens last; a root that is not a RelativeLayout throws ClassCastException.
      return new SectionPreferenceBinding((RelativeLayout) rootView, backButton, contentFrame,
          headerText, navBarSecPref);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, of the form package:id/back_btn when the back
    // button is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
