/*
 * Hosts one election results screen at a time in a child container. The screen is switched by the
 * burger menu, by smart-search picks, or by outside callers through showFragment. A receiver
 * registered in onViewCreated and removed in onDestroyView keeps the menu underline in step with
 * the screen's broadcasts. It also hides or restores the search frame, fab and up button.
 * currentFragment holds the last screen requested, so a local-results pick can be handed to a live
 * local screen instead of replacing it.
 */
package app.election.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.config.EndpointResolver;
import app.imageloader.ElectionUiHelper;

import com.eldera.eleksyon.R;
import com.eldera.eleksyon.election2025.search.fragments.FavoriteTrackerFragment;
import com.eldera.eleksyon.election2025.search.fragments.LocalResultHomeFragment;
import com.eldera.eleksyon.election2025.search.fragments.SmartSearchWidgetFragment;

import java.util.Locale;

import search.result.Field2;
import startup.StartupHelper;

/**
 * The election tab of the news pager. Its child fragments fill R.id.eleksyon_container; the
 * election footer and the local results call showFragment on it. A burger menu switches sections
 * and its underline follows the eleksyon.2022.screen broadcasts; the smart search opens local
 * results or the picked candidate's race.
 */
public class ElectionSectionFragment extends Fragment {

    private LinearLayout smartSearchFrame;
    private ImageView upButton, fabImage;
    private RelativeLayout fabLayout, onTapCloseFab;
    private LinearLayout navBar;
    private RelativeLayout backgroundBurger;
    private ImageButton burgerButton;
    /**
     * Every change goes through toggleMenu, which sets the icon, the nav bar and the backdrop
     * together with this flag.
     */
    private boolean menuOpen = false;

    /**
     * One underline per menu entry, nine in all. They are found in setupBurgerMenu and must not be
     * used before it runs.
     */
    private RelativeLayout underlinePresident, underlineVice, underlineSenate, underlineParty, underlineProvince, underlineCity, underlineBarangay, underlineFavorites, underlineCandidates;

    /**
     * Set before the transaction commits, so it can name a fragment that is not added yet. That is
     * why the smart search checks isAdded.
     */
    private Fragment currentFragment;

    /**
     * Non-null from registerScreenReceiver until onDestroyView. Null means no receiver is
     * registered.
     */
    private BroadcastReceiver screenReceiver;

    public static ElectionSectionFragment newInstance() {
        return new ElectionSectionFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The results screens read their URLs from the config, so the chain runs once per
        // process, when the tab is first made.
        if (EndpointResolver.INSTANCE.getConfig() == null) {
            StartupHelper.start(requireContext());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_eleksyon_section, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        smartSearchFrame = view.findViewById(R.id.smart_search_widget_fragment_frame);
        upButton = view.findViewById(R.id.up_button);
        fabImage = view.findViewById(R.id.fab_eleksyon);
        fabLayout = view.findViewById(R.id.fab_layout);
        onTapCloseFab = view.findViewById(R.id.eleksyon_on_tap_close_fab);

        // Must run before any showUnderline call or receiver delivery, because both read the
        // underline fields that it fills in.
        setupBurgerMenu(view);

        upButton.setOnClickListener(v -> {
            Intent intent = new Intent();
            // The broadcast carries only this action. The button's effect depends on whichever
            // receiver listens for it.
            intent.setAction("eleksyon.2022.go.up");
            requireContext().sendBroadcast(intent);
        });
        // The fab reads fabLayout's current visibility instead of keeping a flag, so an INVISIBLE
        // layout counts as closed and reopens.
        fabImage.setOnClickListener(v -> toggleFabContent(fabLayout.getVisibility() != View.VISIBLE));
        view.findViewById(R.id.close_fab).setOnClickListener(v -> toggleFabContent(false));
        onTapCloseFab.setOnClickListener(v -> toggleFabContent(false));

        // Registered on each view creation, paired with the unregister in onDestroyView.
        registerScreenReceiver();

        // After recreation the child fragment manager restores the container itself.
        if (savedInstanceState == null) {
            // Senate is the default screen, and its underline is set to match.
            showUnderline(underlineSenate);
            showFragment(new SenatorialResultFragment());
        }

        setupSearchWidget();
    }

    private void toggleFabContent(boolean show) {
        fabLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        onTapCloseFab.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void setupSearchWidget() {
        // findFragmentById returns null when there is no widget, and the instanceof test rejects
        // null too, so the listener is simply never set.
        Fragment widget = getChildFragmentManager().findFragmentById(R.id.smart_search_widget_fragment);
        if (!(widget instanceof SmartSearchWidgetFragment)) {
            return;
        }
        ((SmartSearchWidgetFragment) widget).setListener(new SmartSearchWidgetFragment.SearchListener() {
            // Submitting free text does nothing here. Only onSuggestionSelected acts.
            @Override
            public void onSearchSubmitted(View autocompleteTextView) {
            }

            @Override
            public void onSuggestionSelected(Field2 field) {
                // A suggestion without a URL cannot be routed, so it is ignored.
                if (field == null || field.getUrl() == null) {
                    return;
                }
                // A URL containing "/local/" opens local results, every other pick a candidate.
                if (field.getUrl().contains("/local/")) {
                    showUnderline(underlineProvince);
                    // A live local screen receives the pick as an intent, so it keeps its state
                    // instead of being rebuilt. isAdded guards against a screen whose commit has
                    // not run yet.
                    if (currentFragment instanceof LocalResultHomeFragment && currentFragment.isAdded()) {
                        Intent intent = new Intent();
                        Bundle result = new Bundle();
                        result.putSerializable("smart.search.action.arg1", field);
                        intent.setAction("smart.search.action");
                        intent.putExtras(result);
                        ((LocalResultHomeFragment) currentFragment).onSearchIntent(intent);
                    } else {
                        // Otherwise a new local screen starts from the picked field.
                        showFragment(LocalResultHomeFragment.newInstance(field));
                    }
                } else {
                    showCandidate(field);
                }
            }

            @Override
            public void onSuggestionPicked(Field2 field) {
            }
        });
    }

    // Opens the race of the picked candidate and broadcasts the name it should scroll to.
    private void showCandidate(Field2 f) {
        // Upper-casing with Locale.ROOT makes the matches below independent of the device
        // language. A null location becomes empty, falls to the final else, and nothing changes.
        String location = f.getLocation() == null ? "" : f.getLocation().toUpperCase(Locale.ROOT);
        String candidateName = ElectionUiHelper.decodeName(f.getUrl(), false);
        Bundle bundle = new Bundle();
        Fragment fragment;
        String action;
        // Order matters. "VICE PRESIDENT" also contains "PRESIDENT", so the vice test must come
        // before the president test or vice candidates would open the president screen. The party
        // test needs both words, so "PARTY LIST" and "PARTY-LIST" both match.
        if (location.contains("SENATOR")) {
            showUnderline(underlineSenate);
            bundle.putString("Senator", candidateName);
            fragment = new SenatorialResultFragment();
            action = "eleksyon.2022.go.toCandidateSenator";
        } else if (location.contains("PARTY") && location.contains("LIST")) {
            showUnderline(underlineParty);
            // For party lists, the field's own name replaces the one decoded from the URL, in both
            // the arguments and the broadcast.
            candidateName = f.getName();
            bundle.putString("Party-List", candidateName);
            fragment = new PartyListResultFragment();
            action = "eleksyon.2022.go.toCandidateParty";
        } else if (location.contains("VICE") && location.contains("PRESIDENT")) {
            showUnderline(underlineVice);
            bundle.putString("Vice-President", candidateName);
            bundle.putBoolean("isVice", true);
            fragment = new NationalResultsFragment();
            action = "eleksyon.2022.go.toCandidateVice";
        } else if (location.contains("PRESIDENT")) {
            showUnderline(underlinePresident);
            bundle.putString("President", candidateName);
            bundle.putBoolean("isVice", false);
            fragment = new NationalResultsFragment();
            action = "eleksyon.2022.go.toCandidatePres";
        } else {
            // An unmatched location leaves the screen and underline as they were.
            return;
        }
        fragment.setArguments(bundle);
        showFragment(fragment);
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra("candidateName", candidateName);
        // This is sent straight after showFragment's asynchronous commit, and it carries the same
        // name as the arguments.
        requireContext().sendBroadcast(intent);
    }

    private void setupBurgerMenu(View view) {
        burgerButton = view.findViewById(R.id.eleksyon_burger_button);
        // The menu starts closed, with the nav bar hidden, to match menuOpen being false.
        burgerButton.setVisibility(View.VISIBLE);
        navBar = view.findViewById(R.id.eleksyon_navBar);
        backgroundBurger = view.findViewById(R.id.backgroundBurger);
        navBar.setVisibility(View.GONE);
        // Tapping either the backdrop or the button flips the menu.
        backgroundBurger.setOnClickListener(v -> toggleMenu(!menuOpen));
        burgerButton.setOnClickListener(v -> toggleMenu(!menuOpen));

        underlinePresident = view.findViewById(R.id.underline_president);
        underlineVice = view.findViewById(R.id.underline_vice);
        underlineSenate = view.findViewById(R.id.underline_senate);
        underlineParty = view.findViewById(R.id.underline_party);
        underlineProvince = view.findViewById(R.id.underline_province);
        underlineCity = view.findViewById(R.id.underline_city);
        underlineBarangay = view.findViewById(R.id.underline_barangay);
        underlineFavorites = view.findViewById(R.id.underline_favorites);
        underlineCandidates = view.findViewById(R.id.underline_candidates);

        // Loaded once and shared by all nine entries. createFromAsset throws a RuntimeException if
        // the asset cannot be read.
        Typeface font = Typeface.createFromAsset(requireContext().getAssets(), "fonts/inter_bold.ttf");
        // President and vice president share NationalResultsFragment, and the isVice argument
        // tells them apart.
        setupMenuItem(view, R.id.burger_president, font, underlinePresident, () -> nationalResults(false));
        setupMenuItem(view, R.id.burger_vice, font, underlineVice, () -> nationalResults(true));
        setupMenuItem(view, R.id.burger_senate, font, underlineSenate, SenatorialResultFragment::new);
        setupMenuItem(view, R.id.burger_party, font, underlineParty, PartyListResultFragment::new);
        // Province, city and barangay all open the same LocalResultHomeFragment with no arguments.
        // Only the underline differs.
        setupMenuItem(view, R.id.burger_province, font, underlineProvince, LocalResultHomeFragment::new);
        setupMenuItem(view, R.id.burger_city, font, underlineCity, LocalResultHomeFragment::new);
        setupMenuItem(view, R.id.burger_barangay, font, underlineBarangay, LocalResultHomeFragment::new);
        setupMenuItem(view, R.id.burger_favorites, font, underlineFavorites, FavoriteTrackerFragment::new);
        setupMenuItem(view, R.id.burger_candidates, font, underlineCandidates, CandidateListFragment::new);
    }

    /**
     * Called on each tap, so every menu click builds a fresh screen rather than reusing the
     * current one.
     */
    private interface FragmentFactory {
        Fragment create();
    }

    private static Fragment nationalResults(boolean isVice) {
        Fragment fragment = new NationalResultsFragment();
        Bundle args = new Bundle();
        args.putBoolean("isVice", isVice);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupMenuItem(View view, int id, Typeface font, RelativeLayout underline, FragmentFactory factory) {
        TextView item = view.findViewById(id);
        item.setTypeface(font);
        // Each click closes the menu, moves the underline, then replaces the screen.
        item.setOnClickListener(v -> {
            toggleMenu(false);
            showUnderline(underline);
            showFragment(factory.create());
        });
    }

    private void toggleMenu(boolean open) {
        menuOpen = open;
        // The icon turns into a close button while the menu is open.
        burgerButton.setImageResource(open ? R.drawable.e25_navbar_close : R.drawable.e25_navbar_burger);
        navBar.setVisibility(open ? View.VISIBLE : View.GONE);
        backgroundBurger.setVisibility(open ? View.VISIBLE : View.GONE);
    }

    /**
     * Keeps exactly one underline visible.
     */
    private void showUnderline(RelativeLayout underline) {
        // Hiding all nine first means the argument is left as the only underline shown, whichever
        // one was visible before.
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

    private void registerScreenReceiver() {
        screenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // String.valueOf turns a null action into the text "null", which reaches default
                // instead of throwing in the switch.
                String action = String.valueOf(intent.getAction());
                switch (action) {
                    case "eleksyon.2022.screen.president": showUnderline(underlinePresident); break;
                    case "eleksyon.2022.screen.vice": showUnderline(underlineVice); break;
                    case "eleksyon.2022.screen.senate": showUnderline(underlineSenate); break;
                    case "eleksyon.2022.screen.party": showUnderline(underlineParty); break;
                    case "eleksyon.2022.screen.province": showUnderline(underlineProvince); break;
                    case "eleksyon.2022.screen.city": showUnderline(underlineCity); break;
                    case "eleksyon.2022.screen.barangay": showUnderline(underlineBarangay); break;
                    case "eleksyon.2022.screen.favorites": showUnderline(underlineFavorites); break;
                    case "eleksyon.2022.screen.candidates": showUnderline(underlineCandidates); break;
                    // Only the search frame, the fab and the up button change. An open fab panel
                    // stays as it is.
                    case "eleksyon.2022.noInternet":
                        smartSearchFrame.setVisibility(View.GONE);
                        fabImage.setVisibility(View.GONE);
                        upButton.setVisibility(View.GONE);
                        break;
                    case "eleksyon.2022.showSmartSearchAndFabs":
                        smartSearchFrame.setVisibility(View.VISIBLE);
                        fabImage.setVisibility(View.VISIBLE);
                        upButton.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        // Builds the nine screen actions named in the switch, so the filter and the cases must be
        // kept in step.
        for (String screen : new String[]{"president", "vice", "senate", "party", "province", "city", "barangay", "favorites", "candidates"}) {
            filter.addAction("eleksyon.2022.screen." + screen);
        }
        filter.addAction("eleksyon.2022.noInternet");
        filter.addAction("eleksyon.2022.showSmartSearchAndFabs");
        // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts out. This app's own broadcasts still
        // arrive.
        ContextCompat.registerReceiver(requireContext(), screenReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a second call harmless and match the view-scoped
        // registration.
        if (screenReceiver != null) {
            requireContext().unregisterReceiver(screenReceiver);
            screenReceiver = null;
        }
    }

    /**
     * Replaces the content of eleksyon_container with a fade. The commit is asynchronous, so the
     * fragment may not be added yet when this returns.
     */
    public void showFragment(Fragment fragment) {
        currentFragment = fragment;
        // replace removes whatever the container held. commit throws IllegalStateException if it
        // is called after the host's state has been saved.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.eleksyon_container, fragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();
    }
}
