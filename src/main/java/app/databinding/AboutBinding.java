/*
 * Holds typed references to the views of the activity_about layout, whose root is a ScrollView.
 * Callers get an instance from inflate, which inflates the layout and passes the result to bind,
 * or they call bind directly on a view tree they already have. bind looks up fourteen child views
 * by ID and fails with a NullPointerException naming the first ID it cannot find, so a returned
 * binding has every field set. getRoot hands back the ScrollView that bind was given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldera.eleksyon.R;

public final class AboutBinding implements ViewBinding {
  /**
   * The layout root, the same object passed to bind and the one getRoot returns.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView aboutBody;

  @NonNull
  public final TextView call1;

  @NonNull
  public final TextView call2;

  @NonNull
  public final LinearLayout divider1;

  @NonNull
  public final LinearLayout divider2;

  @NonNull
  public final LinearLayout email;

  @NonNull
  public final ImageView emailImg;

  @NonNull
  public final ImageView gnoLogo;

  @NonNull
  public final LinearLayout lineAbout;

  @NonNull
  public final LinearLayout phone;

  @NonNull
  public final ImageView phoneImg;

  @NonNull
  public final LinearLayout placeholder;

  @NonNull
  public final ImageView placeholderImg;

  @NonNull
  public final TextView sendemail;

  /**
   * Arguments are positional and several share a type (four TextViews, six LinearLayouts, four
   * ImageViews), so swapping two of the same type compiles but wires the wrong view to a field;
   * bind passes them in the order declared here.
   */
  public AboutBinding(@NonNull ScrollView rootView, @NonNull TextView aboutBody,
      @NonNull TextView call1, @NonNull TextView call2, @NonNull LinearLayout divider1,
      @NonNull LinearLayout divider2, @NonNull LinearLayout email, @NonNull ImageView emailImg,
      @NonNull ImageView gnoLogo, @NonNull LinearLayout lineAbout, @NonNull LinearLayout phone,
      @NonNull ImageView phoneImg, @NonNull LinearLayout placeholder,
      @NonNull ImageView placeholderImg, @NonNull TextView sendemail) {
    this.rootView = rootView;
    this.aboutBody = aboutBody;
    this.call1 = call1;
    this.call2 = call2;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.email = email;
    this.emailImg = emailImg;
    this.gnoLogo = gnoLogo;
    this.lineAbout = lineAbout;
    this.phone = phone;
    this.phoneImg = phoneImg;
    this.placeholder = placeholder;
    this.placeholderImg = placeholderImg;
    this.sendemail = sendemail;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout params from a parent are applied to the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout root itself; with true
    // it would return the parent instead, and the ScrollView cast in bind would fail. parent is
    // still passed so the root gets layout params generated from it.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // Attaching is done here instead; if attachToParent is true, parent must not be null, or
      // this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ScrollView root of this layout, because any other type fails the final
   * cast with a ClassCastException. Lookups run in field order and stop at the first miss.
   */
  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by resource name.
    int id;
    // The labeled block lets any miss jump past the constructor call to the error path below, with
    // id still holding the ID that was not found.
    missingId: {
      id = R.id.about_body;
      TextView aboutBody = ViewBindings.findChildViewById(rootView, id);
      if (aboutBody == null) {
        break missingId;
      }

      id = R.id.call1;
      TextView call1 = ViewBindings.findChildViewById(rootView, id);
      if (call1 == null) {
        break missingId;
      }

      id = R.id.call2;
      TextView call2 = ViewBindings.findChildViewById(rootView, id);
      if (call2 == null) {
        break missingId;
      }

      id = R.id.divider_1;
      LinearLayout divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      LinearLayout divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.email;
      LinearLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_img;
      ImageView emailImg = ViewBindings.findChildViewById(rootView, id);
      if (emailImg == null) {
        break missingId;
      }

      id = R.id.gno_logo;
      ImageView gnoLogo = ViewBindings.findChildViewById(rootView, id);
      if (gnoLogo == null) {
        break missingId;
      }

      id = R.id.line_about;
      LinearLayout lineAbout = ViewBindings.findChildViewById(rootView, id);
      if (lineAbout == null) {
        break missingId;
      }

      id = R.id.phone;
      LinearLayout phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_img;
      ImageView phoneImg = ViewBindings.findChildViewById(rootView, id);
      if (phoneImg == null) {
        break missingId;
      }

      id = R.id.placeholder;
      LinearLayout placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.placeholder_img;
      ImageView placeholderImg = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImg == null) {
        break missingId;
      }

      id = R.id.sendemail;
      TextView sendemail = ViewBindings.findChildViewById(rootView, id);
      if (sendemail == null) {
        break missingId;
      }

      return new AboutBinding((ScrollView) rootView, aboutBody, call1, call2, divider1, divider2,
          email, emailImg, gnoLogo, lineAbout, phone, phoneImg, placeholder, placeholderImg,
          sendemail);
    }
    // id is the last ID tried, so only the first missing view is reported: if call1 and call2 were
    // both absent, the block exits at call1 and the message names call1 alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
