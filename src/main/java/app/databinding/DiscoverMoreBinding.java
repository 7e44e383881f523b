/*
 * Keeps direct references to the views of the fragment_discover_more layout so callers can use
 * them without repeated lookups. Either inflate overload builds the view tree from that layout and
 * passes its root to bind. bind can also be called on a tree that was inflated elsewhere. bind
 * looks up each view by id in a fixed order and either returns an instance with every reference
 * filled in or throws a NullPointerException naming the first id it could not find. The instance
 * holds nothing beyond these final references, so it has no state to keep in step.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldera.eleksyon.R;

/**
 * Each field is final and set once in the constructor. The non-null markings on the view fields
 * are guaranteed only for instances produced by bind, because bind checks each view before
 * building the object.
 */
public final class DiscoverMoreBinding implements ViewBinding {
  /**
   * The outermost view of the layout. bind gets it by casting the view it was given, so the
   * layout's root must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView about;

  @NonNull
  public final TextView appSettings;

  @NonNull
  public final RelativeLayout appSettingsLayout;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final Switch darkmodeSwitch;

  @NonNull
  public final TextView discoverMore;

  @NonNull
  public final RelativeLayout discoverMoreLayout;

  /**
   * The three dividers are separate required fields, so bind fails if any one of divider_1,
   * divider_2 or divider_3 is absent from the layout.
   */
  @NonNull
  public final LinearLayout divider1;

  @NonNull
  public final LinearLayout divider2;

  @NonNull
  public final LinearLayout divider3;

  @NonNull
  public final TextView facebook;

  @NonNull
  public final TextView forex;

  @NonNull
  public final TextView general;

  @NonNull
  public final RelativeLayout generalLayout;

  @NonNull
  public final TextView lotto;

  @NonNull
  public final FrameLayout notificationPanel;

  @NonNull
  public final Switch notificationSwitch;

  @NonNull
  public final RelativeLayout notifications;

  @NonNull
  public final TextView sectionPreference;

  @NonNull
  public final TextView socMedia;

  @NonNull
  public final RelativeLayout socMediaLayout;

  @NonNull
  public final RelativeLayout themeLayout;

  /**
   * Typed as ComposeView, but bound exactly like the other views, by id lookup, so the layout must
   * contain a ComposeView with this id.
   */
  @NonNull
  public final ComposeView topAppBarCompose;

  @NonNull
  public final TextView twitter;

  @NonNull
  public final TextView viber;

  @NonNull
  public final TextView website;

  @NonNull
  public final TextView youtube;

  /**
   * Copies the references as given, without checking them. Callers that build an instance this way
   * instead of through bind take on the non-null guarantee themselves.
   */
  public DiscoverMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView about,
      @NonNull TextView appSettings, @NonNull RelativeLayout appSettingsLayout,
      @NonNull TextView appVersion, @NonNull Switch darkmodeSwitch, @NonNull TextView discoverMore,
      @NonNull RelativeLayout discoverMoreLayout, @NonNull LinearLayout divider1,
      @NonNull LinearLayout divider2, @NonNull LinearLayout divider3, @NonNull TextView facebook,
      @NonNull TextView forex, @NonNull TextView general, @NonNull RelativeLayout generalLayout,
      @NonNull TextView lotto, @NonNull FrameLayout notificationPanel,
      @NonNull Switch notificationSwitch, @NonNull RelativeLayout notifications,
      @NonNull TextView sectionPreference, @NonNull TextView socMedia,
      @NonNull RelativeLayout socMediaLayout, @NonNull RelativeLayout themeLayout,
      @NonNull ComposeView topAppBarCompose, @NonNull TextView twitter, @NonNull TextView viber,
      @NonNull TextView website, @NonNull TextView youtube) {
    this.rootView = rootView;
    this.about = about;
    this.appSettings = appSettings;
    this.appSettingsLayout = appSettingsLayout;
    this.appVersion = appVersion;
    this.darkmodeSwitch = darkmodeSwitch;
    this.discoverMore = discoverMore;
    this.discoverMoreLayout = discoverMoreLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.facebook = facebook;
    this.forex = forex;
    this.general = general;
    this.generalLayout = generalLayout;
    this.lotto = lotto;
    this.notificationPanel = notificationPanel;
    this.notificationSwitch = notificationSwitch;
    this.notifications = notifications;
    this.sectionPreference = sectionPreference;
    this.socMedia = socMedia;
    this.socMediaLayout = socMediaLayout;
    this.themeLayout = themeLayout;
    this.topAppBarCompose = topAppBarCompose;
    this.twitter = twitter;
    this.viber = viber;
    this.website = website;
    this.youtube = youtube;
  }

  /**
   * Narrows the plain View return type of the ViewBinding interface to LinearLayout, so callers
   * get the root's real type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root gets no layout parameters from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static DiscoverMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it by hand.
   */
  @NonNull
  public static DiscoverMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build layout
    // parameters for the root. Inflating with attach set to true would return the parent rather
    // than the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_discover_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing, the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Fails on the first missing view and looks up nothing after it. For example, if about and
   * app_settings exist but app_settings_layout does not, id holds R.id.app_settings_layout when
   * the block is left, and the message ends with id/app_settings_layout.
   */
  @NonNull
  public static DiscoverMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this block is the only way to reach the throw below. The success path returns
    // from inside the block.
    missingId: {
      // The id is assigned before its lookup so that a later break reports exactly this view.
      // Moving a lookup without its id assignment would make the error name a different view.
      id = R.id.about;
      TextView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.app_settings;
      TextView appSettings = ViewBindings.findChildViewById(rootView, id);
      if (appSettings == null) {
        break missingId;
      }

      id = R.id.app_settings_layout;
      RelativeLayout appSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (appSettingsLayout == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.darkmode_switch;
      Switch darkmodeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (darkmodeSwitch == null) {
        break missingId;
      }

      id = R.id.discover_more;
      TextView discoverMore = ViewBindings.findChildViewById(rootView, id);
      if (discoverMore == null) {
        break missingId;
      }

      id = R.id.discover_more_layout;
      RelativeLayout discoverMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (discoverMoreLayout == null) {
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

      id = R.id.divider_3;
      LinearLayout divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.facebook;
      TextView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.forex;
      TextView forex = ViewBindings.findChildViewById(rootView, id);
      if (forex == null) {
        break missingId;
      }

      id = R.id.general;
      TextView general = ViewBindings.findChildViewById(rootView, id);
      if (general == null) {
        break missingId;
      }

      id = R.id.general_layout;
      RelativeLayout generalLayout = ViewBindings.findChildViewById(rootView, id);
      if (generalLayout == null) {
        break missingId;
      }

      id = R.id.lotto;
      TextView lotto = ViewBindings.findChildViewById(rootView, id);
      if (lotto == null) {
        break missingId;
      }

      id = R.id.notification_panel;
      FrameLayout notificationPanel = ViewBindings.findChildViewById(rootView, id);
      if (notificationPanel == null) {
        break missingId;
      }

      id = R.id.notification_switch;
      Switch notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = R.id.notifications;
      RelativeLayout notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.section_preference;
      TextView sectionPreference = ViewBindings.findChildViewById(rootView, id);
      if (sectionPreference == null) {
        break missingId;
      }

      id = R.id.soc_media;
      TextView socMedia = ViewBindings.findChildViewById(rootView, id);
      if (socMedia == null) {
        break missingId;
      }

      id = R.id.soc_media_layout;
      RelativeLayout socMediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (socMediaLayout == null) {
        break missingId;
      }

      id = R.id.theme_layout;
      RelativeLayout themeLayout = ViewBindings.findChildViewById(rootView, id);
      if (themeLayout == null) {
        break missingId;
      }

      // If the layout lacks this ComposeView, binding stops here, and the views after it are not
      // looked up.
      id = R.id.top_app_bar_compose;
      ComposeView topAppBarCompose = ViewBindings.findChildViewById(rootView, id);
      if (topAppBarCompose == null) {
        break missingId;
      }

      id = R.id.twitter;
      TextView twitter = ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      id = R.id.viber;
      TextView viber = ViewBindings.findChildViewById(rootView, id);
      if (viber == null) {
        break missingId;
      }

      id = R.id.website;
      TextView website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      id = R.id.youtube;
      TextView youtube = ViewBindings.findChildViewById(rootView, id);
      if (youtube == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout. Any other root type throws
      // ClassCastException here, even when every child was found.
      return new DiscoverMoreBinding((LinearLayout) rootView, about, appSettings, appSettingsLayout,
          appVersion, darkmodeSwitch, discoverMore, discoverMoreLayout, divider1, divider2,
          divider3, facebook, forex, general, generalLayout, lotto, notificationPanel,
          notificationSwitch, notifications, sectionPreference, socMedia, socMediaLayout,
          themeLayout, topAppBarCompose, twitter, viber, website, youtube);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view, such as one ending in id/youtube, instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing layout view is reported as a NullPointerException. Callers catching that type will
    // see it as a null failure, not as a layout problem.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
