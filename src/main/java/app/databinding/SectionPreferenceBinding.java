/*
 * Binds a section preferences screen: a nav bar RelativeLayout, a back button image, a header text
 * and a FrameLayout content frame, all under a RelativeLayout root. inflate builds the layout
 * detached, attaches it when asked, and hands the root to bind. bind resolves the four views in
 * order and throws, naming the first one it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldera.eleksyon.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SectionPreferenceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Exposed as a plain FrameLayout; this class puts nothing into it.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RelativeLayout navBarSecPref;

  public SectionPreferenceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull FrameLayout contentFrame, @NonNull TextView headerText,
      @NonNull RelativeLayout navBarSecPref) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentFrame = contentFrame;
    this.headerText = headerText;
    this.navBarSecPref = navBarSecPref;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated layout root as the return value; parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.activity_section_preference, parent, false);
    // parent has to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionPreferenceBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error after the block names the missing view.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.nav_bar_sec_pref;
      // Searched under rootView like the other views, so it is found even when it is nested below
      // a direct child.
      RelativeLayout navBarSecPref = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (navBarSecPref == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new SectionPreferenceBinding((RelativeLayout) rootView, backButton, contentFrame,
          headerText, navBarSecPref);
    }
    // getResourceName yields a package-qualified name; for example, a missing back_btn gives a
    // message ending in a name of the form package:id/back_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
