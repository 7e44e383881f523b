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

import je.b_2;
import je.c_2;
import m.o0_2;
import m.q0_2;

/**
 * Holds the views of layout_onboarding_one. Every field is required and non-null once bind
 * succeeds. A missing view stops binding with an exception rather than leaving a gap.
 */
public final class OnboardingOneBinding implements b_2 {
  @o0_2
  public final ScrollView rootView;

  @o0_2
  public final ToggleButton abroadSwitch;

  @o0_2
  public final ImageView gnoLogo;

  @o0_2
  public final ImageView imageviewInfo;

  @o0_2
  public final ToggleButton lifestyleSwitch;

  @o0_2
  public final ToggleButton moneySwitch;

  @o0_2
  public final ToggleButton news24Switch;

  @o0_2
  public final ToggleButton newsSwitch;

  @o0_2
  public final TextView onboardingNext;

  @o0_2
  public final TextView onboardingText;

  @o0_2
  public final LinearLayout pageIndicatorLine;

  @o0_2
  public final ToggleButton scitechSwitch;

  @o0_2
  public final LinearLayout sectionButtons;

  @o0_2
  public final ToggleButton serbisyoSwitch;

  @o0_2
  public final ToggleButton showbizSwitch;

  @o0_2
  public final ToggleButton sportsSwitch;

  @o0_2
  public final ToggleButton weatherSwitch;

  /**
   * Ten of the arguments are ToggleButtons, and bind passes them by position. Reordering
   * parameters, such as swapping newsSwitch and news24Switch, still compiles but binds each switch
   * to the other's view.
   */
  public OnboardingOneBinding(@o0_2 ScrollView rootView, @o0_2 ToggleButton abroadSwitch,
      @o0_2 ImageView gnoLogo, @o0_2 ImageView imageviewInfo,
      @o0_2 ToggleButton lifestyleSwitch, @o0_2 ToggleButton moneySwitch,
      @o0_2 ToggleButton news24Switch, @o0_2 ToggleButton newsSwitch,
      @o0_2 TextView onboardingNext, @o0_2 TextView onboardingText,
      @o0_2 LinearLayout pageIndicatorLine, @o0_2 ToggleButton scitechSwitch,
      @o0_2 LinearLayout sectionButtons, @o0_2 ToggleButton serbisyoSwitch,
      @o0_2 ToggleButton showbizSwitch, @o0_2 ToggleButton sportsSwitch,
      @o0_2 ToggleButton weatherSwitch) {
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
  @o0_2
  public ScrollView getRoot() {
    return rootView;
  }

  @o0_2
  public static OnboardingOneBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; with null, addView throws
   * NullPointerException. A null parent with false simply inflates without parent layout params.
   */
  @o0_2
  public static OnboardingOneBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so root here is always the layout's own root,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.layout_onboarding_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static OnboardingOneBinding bind(@o0_2 View rootView) {
    // Tracks the id being tried. After a break it holds the first id whose lookup came back null.
    int id;
    // This order decides which id is reported when more than one view is missing: abroad_switch is
    // checked first and weather_switch last.
    missingId: {
      id = R.id.abroad_switch;
      ToggleButton abroadSwitch = (ToggleButton) c_2.a(rootView, id);
      if (abroadSwitch == null) {
        break missingId;
      }

      id = R.id.gno_logo;
      ImageView gnoLogo = (ImageView) c_2.a(rootView, id);
      if (gnoLogo == null) {
        break missingId;
      }

      id = R.id.imageview_info;
      ImageView imageviewInfo = (ImageView) c_2.a(rootView, id);
      if (imageviewInfo == null) {
        break missingId;
      }

      id = R.id.lifestyle_switch;
      ToggleButton lifestyleSwitch = (ToggleButton) c_2.a(rootView, id);
      if (lifestyleSwitch == null) {
        break missingId;
      }

      id = R.id.money_switch;
      ToggleButton moneySwitch = (ToggleButton) c_2.a(rootView, id);
      if (moneySwitch == null) {
        break missingId;
      }

      id = R.id.news24_switch;
      ToggleButton news24Switch = (ToggleButton) c_2.a(rootView, id);
      if (news24Switch == null) {
        break missingId;
      }

      id = R.id.news_switch;
      ToggleButton newsSwitch = (ToggleButton) c_2.a(rootView, id);
      if (newsSwitch == null) {
        break missingId;
      }

      id = R.id.onboarding_next;
      TextView onboardingNext = (TextView) c_2.a(rootView, id);
      if (onboardingNext == null) {
        break missingId;
      }

      id = R.id.onboarding_text;
      TextView onboardingText = (TextView) c_2.a(rootView, id);
      if (onboardingText == null) {
        break missingId;
      }

      id = R.id.page_indicator_line;
      LinearLayout pageIndicatorLine = (LinearLayout) c_2.a(rootView, id);
      if (pageIndicatorLine == null) {
        break missingId;
      }

      id = R.id.scitech_switch;
      ToggleButton scitechSwitch = (ToggleButton) c_2.a(rootView, id);
      if (scitechSwitch == null) {
        break missingId;
      }

      id = R.id.section_buttons;
      LinearLayout sectionButtons = (LinearLayout) c_2.a(rootView, id);
      if (sectionButtons == null) {
        break missingId;
      }

      id = R.id.serbisyo_switch;
      ToggleButton serbisyoSwitch = (ToggleButton) c_2.a(rootView, id);
      if (serbisyoSwitch == null) {
        break missingId;
      }

      id = R.id.showbiz_switch;
      ToggleButton showbizSwitch = (ToggleButton) c_2.a(rootView, id);
      if (showbizSwitch == null) {
        break missingId;
      }

      id = R.id.sports_switch;
      ToggleButton sportsSwitch = (ToggleButton) c_2.a(rootView, id);
      if (sportsSwitch == null) {
        break missingId;
      }

      id = R.id.weather_switch;
      ToggleButton weatherSwitch = (ToggleButton) c_2.a(rootView, id);
      if (weatherSwitch == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ScrollView, even after all children
      // were found.
      return new OnboardingOneBinding((ScrollView) rootView, abroadSwitch, gnoLogo, imageviewInfo,
          lifestyleSwitch, moneySwitch, news24Switch, newsSwitch, onboardingNext, onboardingText,
          pageIndicatorLine, scitechSwitch, sectionButtons, serbisyoSwitch, showbizSwitch,
          sportsSwitch, weatherSwitch);
    }
    // The message carries the full resource name, for example
    // "com.eldera.eleksyon:id/news24_switch".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
