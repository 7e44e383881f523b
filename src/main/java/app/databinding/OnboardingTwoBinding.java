/*
 * Keeps references to the views of the layout_onboarding_two layout, whose root is a ScrollView.
 * inflate builds the tree and passes its root to bind. bind looks up each required view by id and
 * returns a filled instance, or throws a NullPointerException naming the first required id that is
 * missing. One view, imageviewInfo, is looked up without a check and may be null on the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldera.eleksyon.R;

/**
 * Each field is final. Every field except imageviewInfo is guaranteed non-null when the instance
 * comes from bind.
 */
public final class OnboardingTwoBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView almostText;

  @NonNull
  public final TextView andDescription;

  /**
   * May be null, because bind stores whatever its lookup returns. Code using it must test for null
   * first.
   */
  @Nullable
  public final ImageView imageviewInfo;

  @NonNull
  public final ImageView megaphoneImg;

  @NonNull
  public final RelativeLayout notificationLayout;

  @NonNull
  public final Switch notificationSwitch;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final TextView textviewGotoSettings;

  @NonNull
  public final TextView textviewSkip;

  /**
   * Copies all references without checking them. Only imageviewInfo is declared to accept null.
   */
  public OnboardingTwoBinding(@NonNull ScrollView rootView, @NonNull TextView almostText,
      @NonNull TextView andDescription, @Nullable ImageView imageviewInfo,
      @NonNull ImageView megaphoneImg, @NonNull RelativeLayout notificationLayout,
      @NonNull Switch notificationSwitch, @NonNull TextView notificationText,
      @NonNull TextView textviewGotoSettings, @NonNull TextView textviewSkip) {
    this.rootView = rootView;
    this.almostText = almostText;
    this.andDescription = andDescription;
    this.imageviewInfo = imageviewInfo;
    this.megaphoneImg = megaphoneImg;
    this.notificationLayout = notificationLayout;
    this.notificationSwitch = notificationSwitch;
    this.notificationText = notificationText;
    this.textviewGotoSettings = textviewGotoSettings;
    this.textviewSkip = textviewSkip;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so the result is the ScrollView root. The addView below does
    // the attaching, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_onboarding_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if almost_text and and_description exist but megaphone_img does not, the
   * exception names megaphone_img. A missing imageview_info never causes a throw, because its
   * lookup has no null check.
   */
  @NonNull
  public static OnboardingTwoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.almost_text;
      TextView almostText = ViewBindings.findChildViewById(rootView, id);
      if (almostText == null) {
        break missingId;
      }

      id = R.id.and_description;
      TextView andDescription = ViewBindings.findChildViewById(rootView, id);
      if (andDescription == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant.
      ImageView imageviewInfo = ViewBindings.findChildViewById(rootView, R.id.imageview_info);

      // id is assigned again here. The optional lookup above never writes id, so imageview_info
      // can never be the id that gets reported.
      id = R.id.megaphone_img;
      ImageView megaphoneImg = ViewBindings.findChildViewById(rootView, id);
      if (megaphoneImg == null) {
        break missingId;
      }

      id = R.id.notification_layout;
      RelativeLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.notification_switch;
      Switch notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = R.id.notification_text;
      TextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.textview_goto_settings;
      TextView textviewGotoSettings = ViewBindings.findChildViewById(rootView, id);
      if (textviewGotoSettings == null) {
        break missingId;
      }

      id = R.id.textview_skip;
      TextView textviewSkip = ViewBindings.findChildViewById(rootView, id);
      if (textviewSkip == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ScrollView. Otherwise it throws
      // ClassCastException after all the lookups have succeeded.
      return new OnboardingTwoBinding((ScrollView) rootView, almostText, andDescription,
          imageviewInfo, megaphoneImg, notificationLayout, notificationSwitch, notificationText,
          textviewGotoSettings, textviewSkip);
    }
    // Reached only through a break, when id holds the first required id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
