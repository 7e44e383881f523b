/*
 * Binds the layout_onboarding_one layout, whose root is a ScrollView, to typed fields for its
 * logo, info image, text views, two LinearLayouts and ten ToggleButtons. inflate builds the view
 * tree and hands it to bind, which looks each view up by ID in a fixed order and calls the
 * constructor only when all are present. The class name and the layout name differ, so code
 * searching for the layout by class name will not find it. A failed lookup ends bind with a
 * NullPointerException that names the missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.eldera.eleksyon.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class OnboardingOneBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ToggleButton abroadSwitch;

  @NonNull
  public final ImageView gnoLogo;

  @NonNull
  public final ImageView imageviewInfo;

  @NonNull
  public final ToggleButton lifestyleSwitch;

  @NonNull
  public final ToggleButton moneySwitch;

  @NonNull
  public final ToggleButton news24Switch;

  @NonNull
  public final ToggleButton newsSwitch;

  @NonNull
  public final TextView onboardingNext;

  @NonNull
  public final TextView onboardingText;

  @NonNull
  public final LinearLayout pageIndicatorLine;

  @NonNull
  public final ToggleButton scitechSwitch;

  @NonNull
  public final LinearLayout sectionButtons;

  @NonNull
  public final ToggleButton serbisyoSwitch;

  @NonNull
  public final ToggleButton showbizSwitch;

  @NonNull
  public final ToggleButton sportsSwitch;

  @NonNull
  public final ToggleButton weatherSwitch;

  /**
   * Assigns each argument to its matching final field without checks; only bind ensures that none
   * of them is null.
   */
  public OnboardingOneBinding(@NonNull ScrollView rootView, @NonNull ToggleButton abroadSwitch,
      @NonNull ImageView gnoLogo, @NonNull ImageView imageviewInfo,
      @NonNull ToggleButton lifestyleSwitch, @NonNull ToggleButton moneySwitch,
      @NonNull ToggleButton news24Switch, @NonNull ToggleButton newsSwitch,
      @NonNull TextView onboardingNext, @NonNull TextView onboardingText,
      @NonNull LinearLayout pageIndicatorLine, @NonNull ToggleButton scitechSwitch,
      @NonNull LinearLayout sectionButtons, @NonNull ToggleButton serbisyoSwitch,
      @NonNull ToggleButton showbizSwitch, @NonNull ToggleButton sportsSwitch,
      @NonNull ToggleButton weatherSwitch) {
    this.rootView = rootView;
    this.abroadSwitch = abroadSwitch;
    this.gnoLogo = gnoLogo;
    this.imageviewInfo = imageviewInfo;
    this.lifestyleSwitch = lifestyleSwitch;
    this.moneySwitch = moneySwitch;
    this.news24Switch = news24Switch;
    this.newsSwitch = newsSwitch;
    this.onboardingNext = onboardingNext;
    this.onboardingText = onboardingText;
    this.pageIndicatorLine = pageIndicatorLine;
    this.scitechSwitch = scitechSwitch;
    this.sectionButtons = sectionButtons;
    this.serbisyoSwitch = serbisyoSwitch;
    this.showbizSwitch = showbizSwitch;
    this.sportsSwitch = sportsSwitch;
    this.weatherSwitch = weatherSwitch;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the root as a ScrollView so callers can use scroll methods without casting.
    return rootView;
  }

  @NonNull
  public static OnboardingOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root belongs to no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params; attachment happens below and
    // only if attachToParent is true, which with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_onboarding_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingOneBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it names the lookup that failed.
    int id;
    missingId: {
      // Each lookup searches below rootView and ends the block at the first null: if abroad_switch
      // and gno_logo are found but imageview_info is not, id stays at R.id.imageview_info and the
      // remaining views are not searched. A view whose type does not match its cast throws
      // ClassCastException instead.
      id = R.id.abroad_switch;
      ToggleButton abroadSwitch = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (abroadSwitch == null) {
        break missingId;
      }

      id = R.id.gno_logo;
      ImageView gnoLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (gnoLogo == null) {
        break missingId;
      }

      id = R.id.imageview_info;
      ImageView imageviewInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewInfo == null) {
        break missingId;
      }

      id = R.id.lifestyle_switch;
      ToggleButton lifestyleSwitch = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (lifestyleSwitch == null) {
        break missingId;
      }

      id = R.id.money_switch;
      ToggleButton moneySwitch = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (moneySwitch == null) {
        break missingId;
      }

      id = R.id.news24_switch;
      ToggleButton news24Switch = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (news24Switch == null) {
        break missingId;
      }

      id = R.id.news_switch;
      ToggleButton newsSwitch = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (newsSwitch == null) {
        break missingId;
      }

      id = R.id.onboarding_next;
      TextView onboardingNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingNext == null) {
        break missingId;
      }

      id = R.id.onboarding_text;
      TextView onboardingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingText == null) {
        break missingId;
      }

      id = R.id.page_indicator_line;
      LinearLayout pageIndicatorLine = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorLine == null) {
        break missingId;
      }

      id = R.id.scitech_switch;
      ToggleButton scitechSwitch = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (scitechSwitch == null) {
        break missingId;
      }

      id = R.id.section_buttons;
      LinearLayout sectionButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionButtons == null) {
        break missingId;
      }

      id = R.id.serbisyo_switch;
      ToggleButton serbisyoSwitch = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (serbisyoSwitch == null) {
        break missingId;
      }

      id = R.id.showbiz_switch;
      ToggleButton showbizSwitch = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (showbizSwitch == null) {
        break missingId;
      }

      id = R.id.sports_switch;
      ToggleButton sportsSwitch = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (sportsSwitch == null) {
        break missingId;
      }

      id = R.id.weather_switch;
      ToggleButton weatherSwitch = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (weatherSwitch == null) {
        break missingId;
      }

      // Built only when all lookups succeeded; bind on a root that is not a ScrollView throws
      // ClassCastException at this cast.
      return new OnboardingOneBinding((ScrollView) rootView, abroadSwitch, gnoLogo, imageviewInfo,
          lifestyleSwitch, moneySwitch, news24Switch, newsSwitch, onboardingNext, onboardingText,
          pageIndicatorLine, scitechSwitch, sectionButtons, serbisyoSwitch, showbizSwitch,
          sportsSwitch, weatherSwitch);
    }
    // The message carries the full resource name, for example
    // "com.eldera.eleksyon:id/news24_switch".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a return of null, so a caller never holds a binding with
    // a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
