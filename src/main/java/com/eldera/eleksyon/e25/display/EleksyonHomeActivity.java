/*
 * Hosts an election results screen in which one container shows a results fragment chosen from a
 * burger menu, by a search pick, or on first launch. A strip of nine underlines marks the active
 * section. showUnderline keeps exactly one underline visible, and fragments also drive it through
 * broadcasts handled by the screen receiver. showFragment records each shown fragment in
 * currentFragment, which the search routing, candidate scrolling and Back handling then read. A
 * draggable floating button opens a web page panel over the content; fabContentShown tracks that
 * panel and decides what the up button does. onCreate must run setupBurgerMenu and setupFabViews
 * before any underline or receiver code runs, because those methods fill in the view fields.
 */
package com.eldera.eleksyon.e25.display;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.eldera.eleksyon.MainActivity;
import com.eldera.eleksyon.R;
import search.result.Field2;
import com.eldera.eleksyon.election2025.search.fragments.SmartSearchWidgetFragment;
import com.eldera.eleksyon.election2025.search.fragments.FavoriteTrackerFragment;
import com.eldera.eleksyon.election2025.search.fragments.LocalResultHomeFragment;
import com.eldera.eleksyon.utilities.AppSettings;
import com.eldera.eleksyon.utilities.AppState;
import com.valvotro.analytics.AnalyticsActivity;

import java.util.Locale;

import app.election.ui.CandidateListFragment;
import app.election.ui.NationalResultsFragment;
import app.election.ui.SenatorialResultFragment;
import app.election.ui.PartyListResultFragment;

import app.imageloader.ElectionUiHelper;

public class EleksyonHomeActivity extends AnalyticsActivity implements View.OnTouchListener {

    /**
     * Panel that holds the web content, and a full-screen tap catcher that closes it; both are
     * shown and hidden together.
     */
    private RelativeLayout fabLayout;
    private RelativeLayout onTapCloseFab;

    /**
     * Search widget frame, hidden when a no-internet broadcast arrives.
     */
    private LinearLayout smartSearchFrame;

    private ImageView upButton, fabImage;
    private ScrollView fabContentView;
    /**
     * menuOpen selects the burger or close icon and the nav bar's visibility. fabContentShown is
     * true while the web panel is open. firstTouch lets onTouch record the button's resting
     * position only once.
     */
    private boolean menuOpen = false, fabContentShown = false, firstTouch = true;
    private LinearLayout navBar;

    /**
     * Nine section underlines. showUnderline hides all of them and then shows the chosen one.
     */
    private RelativeLayout underlinePresident, underlineVice, underlineSenate, underlineParty, underlineProvince, underlineCity, underlineBarangay, underlineFavorites, underlineCandidates;

    /**
     * Difference between the button's position and the finger's raw screen position at
     * ACTION_DOWN, added back during moves so the button keeps its grip point.
     */
    private float touchOffsetX, touchOffsetY;
    /**
     * Raw position at ACTION_DOWN, compared with the ACTION_UP position to tell a tap from a drag.
     */
    private float touchRawX, touchRawY;

    /**
     * Button position at its first touch; a tap snaps the button back here before opening the
     * panel.
     */
    private float fabStartX;
    private float fabStartY;

    /**
     * Last fragment passed to showFragment; instanceof checks on it decide whether to reuse the
     * shown fragment or replace it.
     */
    private Fragment currentFragment;

    private BroadcastReceiver screenReceiver;

    /**
     * Kept for the activity's lifetime, so showCandidate can set arguments on the same instance
     * and show it again.
     */
    private final Fragment homeFragment = new CandidateListFragment();
    private final Fragment vicePresidentFragment = new NationalResultsFragment();
    private final Fragment partyListFragment = new PartyListResultFragment();
    private final Fragment senateFragment = new SenatorialResultFragment();

    /**
     * Screen tracking does nothing here: the name is empty and trackScreen ignores its argument.
     */
    @Override
    public String getScreenName() {
        return "";
    }

    @Override
    public void trackScreen(String screenName) {}

    /**
     * Walks the view tree depth-first and gives every non-EditText view a listener that hides the
     * keyboard on touch. Only views in the tree at call time get it; views added later by
     * fragments do not. A view holds one touch listener, so any listener set afterwards replaces
     * this one.
     */
    private void setTouchListenersRecursive(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener((v, event) -> onTouchHideKeyboard(v, event));
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                setTouchListenersRecursive(viewGroup.getChildAt(i));
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before the findViewById calls and before the recursive
        // listener pass.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e22_eleksyon_home);
        // Must run before setupFabViews, which replaces the floating button's keyboard listener
        // with the drag listener; in the reverse order the button could not be dragged.
        setTouchListenersRecursive(findViewById(android.R.id.content));

        smartSearchFrame = findViewById(R.id.smart_search_widget_fragment_frame);

        // setupBurgerMenu assigns navBar and the underline fields that the first-launch branch and
        // the receiver use next.
        setupBurgerMenu();
        setupFabViews();

        ImageView eleksyon_gno_logo = findViewById(R.id.eleksyon_gno_logo);
        eleksyon_gno_logo.setOnClickListener(this::onGnoLogoClick);

        onTapCloseFab = findViewById(R.id.eleksyon_on_tap_close_fab);
        onTapCloseFab.setOnClickListener(this::onOnTapCloseFabClick);

        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerScreenReceiver();

        // Only on first creation: on re-creation the fragment manager restores the container's
        // fragment itself, so adding one here would replace it.
        if (savedInstanceState == null) {
            menuOpen = false;
            navBar.setVisibility(View.GONE);
            showUnderline(underlineSenate);
            showFragment(senateFragment);
        }

        setupSearchWidget();
    }

    /**
     * Looks up the search fragment declared in the layout. If it is missing, no listener is
     * attached and searches do nothing in this activity.
     */
    private void setupSearchWidget() {
        SmartSearchWidgetFragment smartSearchWidgetFragment = (SmartSearchWidgetFragment)
                getSupportFragmentManager().findFragmentById(R.id.smart_search_widget_fragment);

        if (smartSearchWidgetFragment == null) {
            return;
        }

        smartSearchWidgetFragment.setListener(new SmartSearchWidgetFragment.SearchListener() {
            @Override
            public void onSearchSubmitted(View autocompleteTextView) {
            }

            @Override
            public void onSuggestionPicked(Field2 field) {
                // A picked suggestion only closes the keyboard; navigation happens in
                // onSuggestionSelected.
                hideKeyboard(EleksyonHomeActivity.this);
            }

            @Override
            public void onSuggestionSelected(Field2 field) {
                hideKeyboard(EleksyonHomeActivity.this);

                if (field == null) {
                    return;
                }

                // URLs containing "/local/" go to local results, and everything else goes to
                // showCandidate. For example, ".../local/..." opens or updates
                // LocalResultHomeFragment and underlines Province.
                if (field.getUrl() != null && field.getUrl().contains("/local/")) {
                    // Replaces the container only when local results are not already shown, so an
                    // open local screen keeps its own state and child back stack.
                    if (!(currentFragment instanceof LocalResultHomeFragment)) {
                        showUnderline(underlineProvince);
                        showFragment(LocalResultHomeFragment.newInstance(field));
                    } else {
                        if (field.getUrl() != null && field.getUrl().contains("/local/")) {
                            showUnderline(underlineProvince);
                            // Check if the currentFragment is already added
                            if (currentFragment.isAdded()) {
                                // If it's already added, pass the selected result to it
                                LocalResultHomeFragment localFragment = (LocalResultHomeFragment) currentFragment;
                                // Passes the field as a Serializable extra. The action and key
                                // strings must stay in step with what
                                // LocalResultHomeFragment.onSearchIntent reads.
                                Intent i = new Intent();
                                Bundle result = new Bundle();
                                result.putSerializable("smart.search.action.arg1", field);
                                i.setAction("smart.search.action");
                                i.putExtras(result);
                                localFragment.onSearchIntent(i);
                            } else {
                                // If it's not added, replace it with the new instance
                                showFragment(LocalResultHomeFragment.newInstance(field));
                            }
                        }
                    }
                } else {
                    // Non-local picks are routed by the field's location text, not by its URL.
                    showCandidate(field);
                }
            }
        });
    }

    /**
     * Returns to MainActivity with a custom transition and finishes this activity, so Back from
     * MainActivity does not come back here.
     */
    private void onGnoLogoClick(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.trans_enter,R.anim.trans_exit_splash);
        finish();
    }

    /**
     * Taps on the full-screen catcher close the panel. The guard leaves visibility alone when the
     * panel is already closed.
     */
    private void onOnTapCloseFabClick(View view) {
        if (fabContentShown) {
            fabContentShown = false;
            fabLayout.setVisibility(View.GONE);
            onTapCloseFab.setVisibility(View.GONE);
        }
    }

    // Drags the FAB inside its parent; a short tap toggles the web content
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The first touch of any kind saves the layout position, which is taken as the button's
        // home spot for later taps.
        if (firstTouch) {
            fabStartX = view.getX();
            fabStartY = view.getY();
            firstTouch = false;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchRawX = event.getRawX();
                touchRawY = event.getRawY();
                // Offset example: the button at x=900 touched at rawX=950 gives touchOffsetX=-50,
                // so a move to rawX=700 places it at 650.
                touchOffsetX = view.getX() - touchRawX;
                touchOffsetY = view.getY() - touchRawY;
                return true;
            case MotionEvent.ACTION_MOVE:
                int viewWidth = view.getWidth();
                int viewHeight = view.getHeight();
                View parent = (View) view.getParent();
                int parentWidth = parent.getWidth();
                int parentHeight = parent.getHeight();
                // The new position is clamped inside the parent minus the margins. With parent
                // width 1080, button width 150 and 16-pixel side margins, x stays between 16 and
                // 914.
                float newX = event.getRawX() + touchOffsetX;
                newX = Math.max(params.leftMargin, newX);
                newX = Math.min(parentWidth - viewWidth - params.rightMargin, newX);
                float newY = event.getRawY() + touchOffsetY;
                newY = Math.max(params.topMargin, newY);
                newY = Math.min(parentHeight - viewHeight - params.bottomMargin, newY);
                // A zero-duration animation moves the view at once without touching its layout
                // params.
                view.animate().x(newX).y(newY).setDuration(0).start();
                return true;
            case MotionEvent.ACTION_UP:
                float upRawX = event.getRawX();
                float upRawY = event.getRawY();
                float upDX = upRawX - touchRawX;
                float upDY = upRawY - touchRawY;
                // Less than 10 pixels of travel on both axes counts as a tap; anything larger is a
                // drag and only consumes the event.
                if (Math.abs(upDX) < 10 && Math.abs(upDY) < 10) { // Click
                    return onFabTap(view);
                }
                return true;
        }
        // Other actions, such as ACTION_CANCEL, fall through to the activity's own touch handling.
        return super.onTouchEvent(event);
    }

    private void setupFabViews() {
        fabImage = findViewById(R.id.fab_eleksyon);
        upButton = findViewById(R.id.up_button);
        // Replaces the keyboard-hiding listener set in onCreate with this activity's drag and tap
        // handling.
        fabImage.setOnTouchListener(this);
        upButton.setOnClickListener(this::onUpClick);

        fabContentView = findViewById(R.id.eleksyon_fab_content_view);
        fabLayout = findViewById(R.id.fab_layout);

        ((ImageButton) findViewById(R.id.close_fab)).setOnClickListener(this::onCloseFabClick);
    }

    /**
     * Hides the soft keyboard for whatever window the focused view belongs to.
     */
    private void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) view = new View(activity);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Each nav entry handler runs the same steps: close the menu and its dim background, reset the
     * icon, move the underline, then show the section's fragment.
     */
    private void onCandidatesClick(RelativeLayout backgroundBurger, ImageButton burgerButton, View view) {
        menuOpen = false;
        navBar.setVisibility(View.GONE);
        backgroundBurger.setVisibility(View.GONE);
        showUnderline(underlineCandidates);
        burgerButton.setImageResource(R.drawable.e25_navbar_burger);
        // Reuses the single CandidateListFragment instance instead of creating a new one.
        showFragment(homeFragment);
    }

    /**
     * The dim background and the burger button toggle the menu identically, so a tap outside the
     * nav bar closes it.
     */
    private void onBurgerBackgroundClick(ImageButton burgerButton, RelativeLayout backgroundBurger, View view) {
        if (!menuOpen) {
            burgerButton.setImageResource(R.drawable.e25_navbar_close);
            menuOpen = true;
            navBar.setVisibility(View.VISIBLE);
            backgroundBurger.setVisibility(View.VISIBLE);
        } else {
            burgerButton.setImageResource(R.drawable.e25_navbar_burger);
            menuOpen = false;
            navBar.setVisibility(View.GONE);
            backgroundBurger.setVisibility(View.GONE);
        }
    }

    /**
     * menuOpen, the icon, the nav bar and the background are changed together, so they always
     * agree after a toggle.
     */
    private void onBurgerButtonClick(ImageButton burgerButton, RelativeLayout backgroundBurger, View view) {
        if (!menuOpen) {
            burgerButton.setImageResource(R.drawable.e25_navbar_close);
            menuOpen = true;
            navBar.setVisibility(View.VISIBLE);
            backgroundBurger.setVisibility(View.VISIBLE);
        } else {
            burgerButton.setImageResource(R.drawable.e25_navbar_burger);
            menuOpen = false;
            navBar.setVisibility(View.GONE);
            backgroundBurger.setVisibility(View.GONE);
        }
    }

    private void onSenateClick(RelativeLayout backgroundBurger, ImageButton burgerButton, View view) {
        menuOpen = false;
        navBar.setVisibility(View.GONE);
        backgroundBurger.setVisibility(View.GONE);
        showUnderline(underlineSenate);
        burgerButton.setImageResource(R.drawable.e25_navbar_burger);
        // A fresh instance is shown here, while showCandidate works with the held senateFragment;
        // code that scrolls to a candidate reaches whichever one is current.
        showFragment(new SenatorialResultFragment());
    }

    private void onPartyClick(RelativeLayout backgroundBurger, ImageButton burgerButton, View view) {
        menuOpen = false;
        navBar.setVisibility(View.GONE);
        backgroundBurger.setVisibility(View.GONE);
        showUnderline(underlineParty);
        burgerButton.setImageResource(R.drawable.e25_navbar_burger);
        showFragment(new PartyListResultFragment());
    }

    private void onProvinceClick(RelativeLayout backgroundBurger, ImageButton burgerButton, View view) {
        menuOpen = false;
        navBar.setVisibility(View.GONE);
        backgroundBurger.setVisibility(View.GONE);
        showUnderline(underlineProvince);
        burgerButton.setImageResource(R.drawable.e25_navbar_burger);
        // Province, City and Barangay all open a new, argument-less LocalResultHomeFragment and
        // differ only in the underline they show.
        showFragment(new LocalResultHomeFragment());
    }

    private void onCityClick(RelativeLayout backgroundBurger, ImageButton burgerButton, View view) {
        menuOpen = false;
        navBar.setVisibility(View.GONE);
        backgroundBurger.setVisibility(View.GONE);
        showUnderline(underlineCity);
        burgerButton.setImageResource(R.drawable.e25_navbar_burger);
        showFragment(new LocalResultHomeFragment());
    }

    private void onBarangayClick(RelativeLayout backgroundBurger, ImageButton burgerButton, View view) {
        menuOpen = false;
        navBar.setVisibility(View.GONE);
        backgroundBurger.setVisibility(View.GONE);
        showUnderline(underlineBarangay);
        burgerButton.setImageResource(R.drawable.e25_navbar_burger);
        showFragment(new LocalResultHomeFragment());
    }

    private void onFavoritesClick(RelativeLayout backgroundBurger, ImageButton burgerButton, View view) {
        menuOpen = false;
        navBar.setVisibility(View.GONE);
        backgroundBurger.setVisibility(View.GONE);
        showUnderline(underlineFavorites);
        burgerButton.setImageResource(R.drawable.e25_navbar_burger);
        // A new favorites fragment on each click, so it starts without earlier state.
        showFragment(new FavoriteTrackerFragment());
    }

    /**
     * With the panel closed, the up button asks the shown fragment to scroll up by broadcast; with
     * it open, the web panel is scrolled to the top.
     */
    private void onUpClick(View view) {
        if (! fabContentShown) {
            sendGoUpBroadcast();
            return;
        }
        fabContentView.smoothScrollTo(0, 0);
    }

    /**
     * Unlike the catcher's handler, this closes the panel even when it is already hidden.
     */
    private void onCloseFabClick(View view) {
        fabContentShown = false;
        fabLayout.setVisibility(View.GONE);
        onTapCloseFab.setVisibility(View.GONE);
    }

    /**
     * Returns false so the touch still reaches the view's normal click and scroll handling.
     */
    private boolean onTouchHideKeyboard(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            hideKeyboard(EleksyonHomeActivity.this);
        }
        return false;
    }

    // Opens the screen of the selected candidate's category
    private void showCandidate(Field2 f) {
        // bundle carries fragment arguments for a fresh show, while intent and candidateIntent
        // carry the scroll request for a fragment that is already shown.
        Bundle bundle = new Bundle();

        Intent intent = new Intent();
        Bundle candidateIntent = new Bundle();

        // URL-derived names are used for senators and for presidential candidates, and the field's
        // plain name for party-lists.
        if (f != null && f.getUrl() != null) {
            String candidateName = ElectionUiHelper.decodeName(f.getUrl(), false);
            // The branch order matters: SENATOR is checked first, then PARTY plus LIST, then VICE
            // plus PRESIDENT, and PRESIDENT without VICE last. "Vice President" uppercases to
            // "VICE PRESIDENT" and takes the third branch; a location matching none of these
            // changes nothing.
            if (f.getLocation().toUpperCase(Locale.ROOT).contains("SENATOR")) {
                showUnderline(underlineSenate);
                // When senator results are already shown, the scroll request is handed to the
                // fragment directly instead of replacing it.
                if (currentFragment instanceof SenatorialResultFragment) {
                    candidateIntent.putString("candidateName", candidateName);
                    intent.setAction("eleksyon.2022.go.toCandidateSenator");
                    intent.putExtras(candidateIntent);
                    ((SenatorialResultFragment)currentFragment).scrollToCandidate(intent);
                } else {
                    // Otherwise the name goes in as an argument and the same request is also
                    // broadcast after the fragment transaction is committed.
                    bundle.putString("Senator", candidateName);
                    senateFragment.setArguments(bundle);
                    showFragment(senateFragment);
                    candidateIntent.putString("candidateName", candidateName);
                    intent.setAction("eleksyon.2022.go.toCandidateSenator");
                    intent.putExtras(candidateIntent);
                    this.sendBroadcast(intent);
                }
            } else if (f.getLocation().toUpperCase(Locale.ROOT).contains("PARTY") && f.getLocation().toUpperCase(Locale.ROOT).contains("LIST")) {
                showUnderline(underlineParty);
                if (currentFragment instanceof PartyListResultFragment) {
                    candidateIntent.putString("candidateName", f.getName());
                    intent.setAction("eleksyon.2022.go.toCandidateParty");
                    intent.putExtras(candidateIntent);
                    ((PartyListResultFragment)currentFragment).scrollToCandidate(intent);
                } else {
                    bundle.putString("Party-List", f.getName());
                    partyListFragment.setArguments(bundle);
                    showFragment(partyListFragment);
                    candidateIntent.putString("candidateName", f.getName());
                    intent.setAction("eleksyon.2022.go.toCandidateParty");
                    intent.putExtras(candidateIntent);
                    this.sendBroadcast(intent);
                }
            } else if (f.getLocation().toUpperCase(Locale.ROOT).contains("VICE") && f.getLocation().toUpperCase(Locale.ROOT).contains("PRESIDENT")) {
                showUnderline(underlineVice);
                // President and Vice-President share one fragment, and the isVice flag tells it
                // which list to use.
                bundle.putString("Vice-President", candidateName);
                bundle.putBoolean("isVice", true);
                vicePresidentFragment.setArguments(bundle);
                showFragment(vicePresidentFragment);
                candidateIntent.putString("candidateName", candidateName);
                intent.setAction("eleksyon.2022.go.toCandidateVice");
                intent.putExtras(candidateIntent);
                this.sendBroadcast(intent);
            } else if (f.getLocation().toUpperCase(Locale.ROOT).contains("PRESIDENT") && !f.getLocation().toUpperCase(Locale.ROOT).contains("VICE")) {
                showUnderline(underlinePresident);
                bundle.putString("President", candidateName);
                bundle.putBoolean("isVice", false);
                vicePresidentFragment.setArguments(bundle);
                showFragment(vicePresidentFragment);
                candidateIntent.putString("candidateName", candidateName);
                intent.setAction("eleksyon.2022.go.toCandidatePres");
                intent.putExtras(candidateIntent);
                this.sendBroadcast(intent);
            }
        }
    }

    /**
     * A tap on an open panel closes it. A tap on a closed panel snaps the button home, then opens
     * the web content.
     */
    private boolean onFabTap(View view) {
        if (fabContentShown) {
            fabContentShown = false;
            fabLayout.setVisibility(View.GONE);
            onTapCloseFab.setVisibility(View.GONE);
            return true;
        }

        view.animate().x(fabStartX).y(fabStartY).setDuration(0).start();
        showFabWebContent();
        return true;
    }

    private void showFabWebContent() {
        // Clears earlier content so repeated opens show one web view, not several stacked ones.
        fabContentView.removeAllViews();
        View v = getLayoutInflater().inflate(R.layout.fragment_e22_fab_content_view, null);
        WebView browser = v.findViewById(R.id.my_browser);
        browser.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps page navigation inside this WebView instead of handing links
        // to another app.
        browser.setWebViewClient(new WebViewClient());
        browser.clearHistory();
        // The configured setting is used when it is present and non-empty, and the built-in
        // address otherwise.
        browser.loadUrl(AppSettings.instance.getSetting("election_web_url", this) != null && !AppSettings.instance.getSetting("election_web_url", this).equals("") ? AppSettings.instance.getSetting("election_web_url", this) : "https://www.newsnetwork.example/news/eleksyon2022/");
        fabContentView.addView(v);
        fabContentShown = true;
        fabLayout.setVisibility(View.VISIBLE);
        onTapCloseFab.setVisibility(View.VISIBLE);
    }

    /**
     * Precondition: setupBurgerMenu has assigned all nine fields, or these calls throw.
     */
    private void showUnderline(RelativeLayout underline) {
        underlinePresident.setVisibility(View.GONE);
        underlineVice.setVisibility(View.GONE);
        underlineSenate.setVisibility(View.GONE);
        underlineParty.setVisibility(View.GONE);
        underlineProvince.setVisibility(View.GONE);
        underlineCity.setVisibility(View.GONE);
        underlineBarangay.setVisibility(View.GONE);
        underlineFavorites.setVisibility(View.GONE);
        underlineCandidates.setVisibility(View.GONE);

        underline.setVisibility(View.VISIBLE);
    }

    private void setupBurgerMenu() {
        ImageButton burgerButton = findViewById(R.id.eleksyon_burger_button);
        burgerButton.setVisibility(View.VISIBLE);
        navBar = findViewById(R.id.eleksyon_navBar);
        RelativeLayout backgroundBurger = findViewById(R.id.backgroundBurger);
        // The handlers take the button and background as arguments because these views are local
        // to this method.
        backgroundBurger.setOnClickListener(view -> onBurgerBackgroundClick(burgerButton, backgroundBurger, view));
        burgerButton.setOnClickListener(view -> onBurgerButtonClick(burgerButton, backgroundBurger, view));

        // One typeface loaded from assets is shared by every menu label.
        Typeface myfont = Typeface.createFromAsset(getAssets(), "fonts/inter_bold.ttf");
        TextView burgerPresidentTV = findViewById(R.id.burger_president);
        TextView burgerViceTV = findViewById(R.id.burger_vice);
        TextView burgerSenateTV = findViewById(R.id.burger_senate);
        TextView burgerPartyTV = findViewById(R.id.burger_party);
        TextView burgerProvinceTV = findViewById(R.id.burger_province);
        TextView burgerCityTV = findViewById(R.id.burger_city);
        TextView burgerBarangayTV = findViewById(R.id.burger_barangay);
        TextView burgerFavoritesTV = findViewById(R.id.burger_favorites);
        TextView burgerCandidatesTV = findViewById(R.id.burger_candidates);

        underlinePresident = findViewById(R.id.underline_president);
        underlineVice = findViewById(R.id.underline_vice);
        underlineSenate = findViewById(R.id.underline_senate);
        underlineParty = findViewById(R.id.underline_party);
        underlineProvince = findViewById(R.id.underline_province);
        underlineCity = findViewById(R.id.underline_city);
        underlineBarangay = findViewById(R.id.underline_barangay);
        underlineFavorites = findViewById(R.id.underline_favorites);
        underlineCandidates = findViewById(R.id.underline_candidates);

        burgerPresidentTV.setTypeface(myfont);
        burgerViceTV.setTypeface(myfont);
        burgerSenateTV.setTypeface(myfont);
        burgerPartyTV.setTypeface(myfont);
        burgerProvinceTV.setTypeface(myfont);
        burgerCityTV.setTypeface(myfont);
        burgerBarangayTV.setTypeface(myfont);
        burgerFavoritesTV.setTypeface(myfont);
        burgerCandidatesTV.setTypeface(myfont);

        // Click handlers are attached only to the labels listed below.
        burgerSenateTV.setOnClickListener(view -> onSenateClick(backgroundBurger, burgerButton, view));
        burgerPartyTV.setOnClickListener(view -> onPartyClick(backgroundBurger, burgerButton, view));
        burgerProvinceTV.setOnClickListener(view -> onProvinceClick(backgroundBurger, burgerButton, view));
        burgerCityTV.setOnClickListener(view -> onCityClick(backgroundBurger, burgerButton, view));
        burgerBarangayTV.setOnClickListener(view -> onBarangayClick(backgroundBurger, burgerButton, view));
        burgerFavoritesTV.setOnClickListener(view -> onFavoritesClick(backgroundBurger, burgerButton, view));
        burgerCandidatesTV.setOnClickListener(view -> onCandidatesClick(backgroundBurger, burgerButton, view));
    }

    /**
     * Fragments announce their screen with these actions so the underline follows navigation that
     * did not pass through the menu.
     */
    private void registerScreenReceiver() {
        screenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("eleksyon.2022.screen.president")) {
                    showUnderline(underlinePresident);
                } else if (intent.getAction().equals("eleksyon.2022.screen.vice")) {
                    showUnderline(underlineVice);
                } else if (intent.getAction().equals("eleksyon.2022.screen.senate")) {
                    showUnderline(underlineSenate);
                } else if (intent.getAction().equals("eleksyon.2022.screen.party")) {
                    showUnderline(underlineParty);
                } else if (intent.getAction().equals("eleksyon.2022.screen.province")) {
                    showUnderline(underlineProvince);
                } else if (intent.getAction().equals("eleksyon.2022.screen.city")) {
                    showUnderline(underlineCity);
                } else if (intent.getAction().equals("eleksyon.2022.screen.barangay")) {
                    showUnderline(underlineBarangay);
                } else if (intent.getAction().equals("eleksyon.2022.screen.favorites")) {
                    showUnderline(underlineFavorites);
                } else if (intent.getAction().equals("eleksyon.2022.screen.candidates")) {
                    showUnderline(underlineCandidates);
                } else if (intent.getAction().equals("eleksyon.2022.noInternet")) {
                    // No internet hides the search frame, the floating button and the up button;
                    // the show action below makes all three visible again.
                    smartSearchFrame.setVisibility(View.GONE);
                    fabImage.setVisibility(View.GONE);
                    upButton.setVisibility(View.GONE);
                } else if (intent.getAction().equals("eleksyon.2022.showSmartSearchAndFabs")) {
                    // The search frame, the button and the up button are shown again.
                    smartSearchFrame.setVisibility(View.VISIBLE);
                    fabImage.setVisibility(View.VISIBLE);
                    upButton.setVisibility(View.VISIBLE);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("eleksyon.2022.screen.president");
        filter.addAction("eleksyon.2022.screen.vice");
        filter.addAction("eleksyon.2022.screen.senate");
        filter.addAction("eleksyon.2022.screen.party");
        filter.addAction("eleksyon.2022.screen.province");
        filter.addAction("eleksyon.2022.screen.city");
        filter.addAction("eleksyon.2022.screen.barangay");
        filter.addAction("eleksyon.2022.screen.favorites");
        filter.addAction("eleksyon.2022.screen.candidates");
        filter.addAction("eleksyon.2022.noInternet");
        filter.addAction("eleksyon.2022.showSmartSearchAndFabs");
        // From API 33 on, the not-exported flag limits the receiver to broadcasts from this app;
        // earlier versions register without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(screenReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(screenReceiver, filter);
        }
    }

    @Override
    public void onBackPressed() {
        // A local results fragment that can go back steps back one level first, when the app
        // state is ready. Otherwise super handles Back.
        if (AppState.instance.isReady() && currentFragment instanceof LocalResultHomeFragment) {
            LocalResultHomeFragment localResultHomeFragment = (LocalResultHomeFragment) currentFragment;
            if (localResultHomeFragment.hasBackStack()) {
                localResultHomeFragment.getChildFragmentManager().popBackStack();
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in onCreate; each activity instance registers
        // exactly once.
        super.onDestroy();
        unregisterReceiver(screenReceiver);
    }

    /**
     * Lets code outside this class mark the Senate section without reaching the private underline
     * fields.
     */
    public void showSenateUnderline() {
        showUnderline(underlineSenate);
    }

    /**
     * currentFragment is updated before the commit runs, so checks made right after this call
     * already see the new fragment.
     */
    public void showFragment(Fragment fragment) {
        currentFragment = fragment;
        this.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();
    }

    /**
     * Broadcasts the go-up action for the shown fragment; onUpClick uses it while the web panel is
     * closed.
     */
    public void sendGoUpBroadcast() {
        Intent intent = new Intent();
        intent.setAction("eleksyon.2022.go.up");
        sendBroadcast(intent);
    }
}
