/*
 * Shows party-list election results in a scrolling screen. A config request runs first and stores
 * URLs and text in `request`. A second request then fetches the result JSON, which `showResults`
 * sorts by votes and binds to a RecyclerView along with totals, an as-of label and a disclaimer
 * popup. Skeleton placeholders cover the views while loading and are shown again on pause and on
 * swipe refresh. Local broadcasts, or a "Party-List" argument, scroll the page or tint a named
 * party's row.
 */
package app.election.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.faltenreich.skeletonlayout.Skeleton;
import com.faltenreich.skeletonlayout.SkeletonLayoutUtils;

import com.eldera.eleksyon.R;
import com.eldera.eleksyon.utilities.GnoPreferences;
import com.eldera.eleksyon.utilities.Utility;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import com.android.volley.VolleyError;
import com.android.volley.NoConnectionError;

import analytics2.AnalyticsFragment;

import app.imageloader.ElectionUiHelper;
import app.imageloader.ImageManager;

import ul.ResponseListener;

import vl.JsonRequest;

import androidx.core.content.ContextCompat;

import java.text.DecimalFormat;
import java.text.ParseException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PartyListResultFragment extends AnalyticsFragment {

    public FragmentActivity activity;
    public Context context;
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public Skeleton votesSkeleton;
    public TextView asOfText;
    public PopupWindow disclaimerPopup;
    public NestedScrollView scrollView;
    public SwipeRefreshLayout refreshLayout;
    public Typeface regularTypeface;
    public Typeface extraBoldTypeface;
    public TextView howText;
    public Skeleton howSkeleton;
    public View rootView;
    public ElectionConfig request;
    public BroadcastReceiver receiver;
    /**
     * When true, `finishRefresh` shows a one-time loaded toast and clears the flag; no other
     * method here reads it.
     */
    public boolean candidatesLoadedPending = false;
    public Skeleton partyListSkeleton;
    public JSONArray partyArray;
    /**
     * Stays true from `onCreateView` until the first `showResults` finishes, so `onResume` does
     * not start a second load while the first one is running.
     */
    public boolean firstLoad = true;
    /**
     * Party name taken from the fragment arguments. `showResults` clears it once the row is
     * highlighted, so later refreshes do not highlight it again.
     */
    public String selectedParty = "";
    public Typeface boldTypeface;
    /**
     * Built in `fetchPartyList` from a base URL chosen by `pickRandomValue` plus the config's
     * party-list path, and passed on to the adapter.
     */
    public String requestUrl = "";
    /**
     * -1 means no row is tinted; otherwise it holds the child index whose background
     * `highlightRow` tinted, so that row can be reset to white when another is chosen.
     */
    public int highlightedPosition = -1;

    @SuppressLint("ClickableViewAccessibility")
    private void setupTouchToHideKeyboard(View view) {
        // Walks the view tree recursively. Every view except an EditText gets a listener that
        // hides the keyboard, so tapping outside a text field dismisses it while taps on a field
        // leave it open.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener((touchedView, event) -> {
                return onTouchHideKeyboard(touchedView, event);
            });
        }

        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupTouchToHideKeyboard(innerView);
            }
        }
    }

    private void loadAdBanner() {
        // The ad view is created in code and added to the frame. On a load failure, error text is
        // added only in preview mode; otherwise the frame keeps just the empty ad view.
        FrameLayout adFrameLayout = rootView.findViewById(R.id.adview_national_result);
        AdManagerAdView adView = new AdManagerAdView(context);
        adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(activity.getResources().getString(R.string.gno_ad_eleksyon));
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                if (!Utility.Companion.isPreviewMode()) {
                    return;
                }

                TextView errorTextView = new TextView(getContext());
                errorTextView.setText("Ad Error " + adError.getCode() + " : " + adError.getMessage());
                adFrameLayout.addView(errorTextView);
            }
        });
        adFrameLayout.addView(adView);
    }

    public final boolean onTouchHideKeyboard(View view, MotionEvent event) {
        // Acts only on ACTION_DOWN and always returns false, so the touch is not consumed and
        // scrolling and clicks still reach the view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            FragmentActivity activity = getActivity();
            if (activity != null) hideKeyboard(activity);
        }

        return false;
    }

    private void refreshIfConnected() {
        // Swipe-refresh handler. Online, it resets the as-of label and shows all three skeletons
        // before reloading the config, which in turn reloads the list. Offline, it hands off to
        // `ElectionUiHelper.showFragment` and leaves the current views as they are.
        if (ElectionUiHelper.isNetworkAvailable(context)) {
            asOfText.setText(getString(R.string.result_as_of_date_default));
            votesSkeleton.showSkeleton();
            howSkeleton.showSkeleton();
            partyListSkeleton.showSkeleton();
            loadRequestConfig();
        } else {
            ElectionUiHelper.showFragment(context, "Party-List Result", false);
        }
    }

    public final void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focusedView = activity.getCurrentFocus();
        if (focusedView != null) {
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
    }

    private void reloadPartyList() {
        fetchPartyList();
    }

    private void fetchPartyList() {
        // Requires `request` to be set, which only happens in `loadRequestConfig`'s success path,
        // since both URL parts come from it.
        recyclerView.removeAllViews();

        requestUrl = ElectionUiHelper.pickRandomValue(request) + request.partylistUrl;
        JsonRequest jsonObjectRequest = new JsonRequest(Request.Method.GET, requestUrl, new ResponseListener() {
            @Override
            public void onError(VolleyError error) {
                finishRefresh();
            }

            // Any exception from parsing or binding, including a NumberFormatException from the
            // vote counts, ends the refresh. The message is shown only in preview mode.
            @Override
            public void onResponse(JSONObject response) {
                try {
                    Candidate candidate = Candidate.fromResultJson(response);
                    showResults(candidate);
                    finishRefresh();
                } catch (Exception e) {
                    finishRefresh();
                    if (Utility.Companion.isPreviewMode()) {
                        Toast.makeText(requireActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.e(getClass().getName(), e.getMessage(), e);
                    }
                }

            }
        });

        // The request is not submitted when `context` is null, and then neither callback,
        // including `finishRefresh`, runs.
        if (context != null) {
            ImageManager.getInstance(context).submit(jsonObjectRequest);
        }
    }

    public final void showResults(Candidate candidate) throws JSONException, ParseException {
        RecyclerView recycler = recyclerView;
        PartyListAdapter recyclerAdapter;

        howText.setText(request.partylistInfo);

        String now = "AS OF <b>" + candidate.resultAsOf.toUpperCase() + "</b>";
        asOfText.setText(Html.fromHtml(now, Html.FROM_HTML_MODE_LEGACY));

        // The sorted array decides row order, and its indexes are the positions later used by the
        // name lookups and by `highlightRow`.
        partyArray = ElectionUiHelper.sortByVotes(candidate.candidates);

        ImageButton senatorialDisclaimerButton = rootView.findViewById(R.id.national_result_senatorial_disclaimer);
        DecimalFormat df = new DecimalFormat("#.##");
        // Float division times 100, then the "#.##" format keeps up to two decimals. For example,
        // 450 of 1000 gives "45" and 1 of 3 gives "33.33". A zero total gives Infinity or NaN
        // rather than an exception, and non-numeric strings make `parseInt` throw to the caller.
        String demoPercent = df.format(((float) Integer.parseInt(candidate.votersCount) / (float) Integer.parseInt(candidate.votersTotal)) * 100);

        // Created automatically only when the stored disclaimer preference is false and no popup
        // exists yet. Since the field is not reset here, later loads do not recreate it on this
        // path.
        if (!GnoPreferences.Companion.getBoolean3("eleksyon_disclaimer_is_checked", context) && disclaimerPopup == null) {
            disclaimerPopup = ElectionUiHelper.createDisclaimerPopup(context, false, request.disclaimer, request.disclaimerSource, candidate.resultAsOf, demoPercent, candidate.returnsCount, candidate.returnsTotal, candidate.votersCount, candidate.votersTotal, "");
        }

        ElectionUiHelper.bindVotesInfo(context, rootView, candidate.votersCount, candidate.votersTotal, candidate.resultAsOfTwelveHour);

        senatorialDisclaimerButton.setOnClickListener(view -> showDisclaimer(candidate, demoPercent, view));

        // Sums vote_count across every party, for example 120 + 80 = 200, and hands the total to
        // the adapter with the array. The int sum would wrap past Integer.MAX_VALUE.
        int totalVotes = 0;
        for (int i = 0; i < partyArray.length(); i++) {
            JSONObject jsonObject2 = partyArray.getJSONObject(i);
            totalVotes = totalVotes + jsonObject2.getInt("vote_count");
        }

        recyclerAdapter = new PartyListAdapter(candidate, partyArray, context, totalVotes, requestUrl);
        recycler.setAdapter(recyclerAdapter);

        // Matches by exact name. The first match is highlighted and the selection is cleared; with
        // no match, the selection is kept for the next load.
        if (!selectedParty.equals("") && !selectedParty.equals(null)) {
            for (int i=0; i<partyArray.length(); i++) {
                JSONObject obj = partyArray.getJSONObject(i);
                if (selectedParty.equals(obj.getString("name"))) {
                    selectedParty = "";
                    highlightRow(recyclerView, scrollView, i);
                    break;
                }
            }
        }

        votesSkeleton.showOriginal();
        howSkeleton.showOriginal();
        // From here on, `onResume` reloads the config on every later resume.
        firstLoad = false;
    }

    public final void showDisclaimer(Candidate candidate, String demoPercent, View voteRingParty) {
        // Dismisses any open popup before creating a new one, so only the latest popup is tracked.
        // Any failure is ignored and leaves the button with no visible effect.
        try {
            if (disclaimerPopup != null) {
                disclaimerPopup.dismiss();
            }
            disclaimerPopup = ElectionUiHelper.createDisclaimerPopup(context, false, request.disclaimer, request.disclaimerSource, candidate.resultAsOf, demoPercent, candidate.returnsCount, candidate.returnsTotal, candidate.votersCount, candidate.votersTotal, "");

        } catch (Exception e) {

        }
    }

    private void finishRefresh() {
        // Runs after every outcome of the list request and after a config network error. It
        // re-enables the swipe gesture and stops the spinner.
        if (candidatesLoadedPending) {
            showLoadedToast();
            candidatesLoadedPending = false;
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
        }

        if (!refreshLayout.isEnabled()) {
            refreshLayout.setEnabled(true);
        }

        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    private void showLoadedToast() {
        Toast.makeText(activity, "Eleksyon Candidates Now Loaded", Toast.LENGTH_SHORT).show();
    }

    /**
     * Errors of type NoConnectionError get the connection message, shown for longer. All other errors get the
     * generic message.
     */
    private void showFetchError(VolleyError error) {
        if (error instanceof NoConnectionError) {
            Toast.makeText(activity, "There's a problem on your internet connection. Please check your settings and try again.", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, "There's a problem fetching Candidates. Please try again later.", Toast.LENGTH_SHORT).show();
        }
    }

    private void initViews() {
        // Must run after `rootView` is assigned. The text skeleton wraps `howText`, and the list
        // skeleton fills the RecyclerView with placeholder rows built from the item layout.
        boldTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/inter_bold.ttf");
        extraBoldTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/inter_extrabold.ttf");
        regularTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/inter_regular.ttf");
        Typeface.createFromAsset(context.getAssets(), "fonts/inter_semibold.ttf");

        TextView title = rootView.findViewById(R.id.national_result_partylist_header_title);
        asOfText = rootView.findViewById(R.id.national_result_partylist_as_of);
        TextView party_how_title = rootView.findViewById(R.id.eleksyon_party_how_title);
        howText = rootView.findViewById(R.id.party_list_how);

        howSkeleton = SkeletonLayoutUtils.createSkeleton(howText);
        howSkeleton.showSkeleton();

        recyclerView = rootView.findViewById(R.id.national_results_party_list);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(layoutManager);

        partyListSkeleton = SkeletonLayoutUtils.applySkeleton(recyclerView, R.layout.e22_eleksyon_national_party_list_listing_item);
        partyListSkeleton.showSkeleton();

        title.setTypeface(extraBoldTypeface);
        party_how_title.setTypeface(extraBoldTypeface);
        howText.setTypeface(regularTypeface);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields hold the host activity from here on; the receiver, the requests and the
        // toasts all use them.
        context = getActivity();
        activity = getActivity();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Registered before the network check, so it exists in both branches, and `onDestroyView`
        // unregisters it.
        registerReceiver();
        firstLoad = true;

        // A "Party-List" argument sets the name whose row is highlighted after results load.
        if (getArguments() != null && getArguments().containsKey("Party-List")) {
            selectedParty = getArguments().getString("Party-List");
        }

        if (ElectionUiHelper.isNetworkAvailable(context)) {
            View fragmentView = inflater.inflate(R.layout.fragment_e22_eleksyon_party_list, container, false);

            setupTouchToHideKeyboard(fragmentView);

            rootView = fragmentView;

            votesSkeleton = SkeletonLayoutUtils.createSkeleton(rootView.findViewById(R.id.eleksyon_votes_in));
            votesSkeleton.showSkeleton();

            refreshLayout = rootView.findViewById(R.id.swipe_refresh_national_result);
            refreshLayout.setColorSchemeResources(R.color.red_news);

            scrollView = rootView.findViewById(R.id.layout_national_result_list_scrollview);

            initViews();
            scrollView.smoothScrollTo(0, 0);

            ElectionUiHelper.setupFooterTabs(getParentFragment(), rootView);

            // Starts the chain: config, then party list, then `showResults`, then `finishRefresh`.
            loadRequestConfig();

            refreshLayout.setOnRefreshListener(this::refreshIfConnected);

            loadAdBanner();
        } else {
            ElectionUiHelper.showFragment(context, "Party-List Result", false);
            return rootView;
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with `registerReceiver` in `onCreateView`; each creation of the view registers one
        // receiver.
        context.unregisterReceiver(receiver);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Both blocks swallow exceptions, so a missing popup or views that were never inflated do
        // not stop the pause.
        try {
            disclaimerPopup.dismiss();
        } catch (Exception e) {

        }

        try {
            // Resets the page to its loading look, so that coming back shows skeletons until
            // `onResume`'s reload replaces them.
            scrollView.scrollTo(0, 0);
            asOfText.setText(getString(R.string.result_as_of_date_default));
            votesSkeleton.showSkeleton();
            howSkeleton.showSkeleton();
            partyListSkeleton.showSkeleton();
        } catch (Exception e) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped on the first load because `onCreateView` already started one; afterwards, each
        // resume reloads the config and the list.
        if (ElectionUiHelper.isNetworkAvailable(context) && !firstLoad) {
            loadRequestConfig();
        } else if (!ElectionUiHelper.isNetworkAvailable(context) && !firstLoad){
            ElectionUiHelper.showFragment(context, "Party-List Result", false);
        }
    }

    /**
     * A failed config fetch ends the refresh and leaves the previous view unchanged.
     */
    public final void loadRequestConfig() {
        JsonRequest jsonObjectRequest = new JsonRequest(Request.Method.GET, ElectionUiHelper.getConfigUrl(false), new ResponseListener() {
            @Override
            public void onError(VolleyError error) {
                finishRefresh();
            }

            @Override
            public void onResponse(JSONObject response) {
                try {
                    // The parsed config replaces `request` before the list fetch, which reads its
                    // URLs. A parse failure does not call `finishRefresh`.
                    request = ElectionConfig.fromSettingsJson(response);
                    reloadPartyList();
                } catch (Exception e) {
                    if (Utility.Companion.isPreviewMode()) {
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.e(getClass().getName(), e.getMessage(), e);
                    }
                }
            }
        });
        ImageManager.getInstance(context).submit(jsonObjectRequest);
    }

    private void registerReceiver() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // "go.up" scrolls to the top. The other action highlights the party whose name
                // matches the extra, using the same lookup as `scrollToCandidate`.
                if (intent.getAction().equals("eleksyon.2022.go.up")) {
                    if (scrollView != null) {
                        scrollView.smoothScrollTo(0, 0);
                    }
                } else if (intent.getAction().equals("eleksyon.2022.go.toCandidateParty")) {
                    String candidateName = intent.getStringExtra("candidateName");

                    try {
                        for (int i = 0; i < partyArray.length(); i++) {
                            if (candidateName.equals(partyArray.getJSONObject(i).getString("name"))) {
                                highlightRow(recyclerView, scrollView, i);
                                break;
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("eleksyon.2022.go.up");
        filter.addAction("eleksyon.2022.go.toCandidateParty");
        if (context != null) {
            // Registered as not exported, so broadcasts from other apps are not delivered to this
            // receiver.
            ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    public final void highlightRow(final RecyclerView recyclerView, final NestedScrollView scrollView, final int position) {

        // The 500 ms delay gives the RecyclerView time to lay out its children after a new adapter
        // is set. The position is used as a child index, so the row must be laid out by then.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    View target = recyclerView.getChildAt(position);
                    // The scroll target is the list's top plus the row's top inside it; for
                    // example, a list at 600 with a row at 240 scrolls to 840.
                    float y = recyclerView.getY() + target.getY();

                    // Resets the previously tinted row to white only when a different row is
                    // chosen. Any failure, such as a missing child, is swallowed and leaves the
                    // highlight unchanged.
                    if (highlightedPosition != position && highlightedPosition != -1) {
                        recyclerView.getChildAt(highlightedPosition).findViewById(R.id.national_cell).setBackgroundColor(Color.WHITE);
                    }

                    highlightedPosition = position;
                    scrollView.smoothScrollTo(0, (int) y);
                    target.findViewById(R.id.national_cell).setBackgroundColor(getResources().getColor(R.color.smart_search_highlight, null));
                } catch (Exception e) {

                }
            }
        }, 500);

    }

    @Override
    public String getScreenName() {
        // Screen name reported to the analytics base class.
        return "Results - Party-list";
    }

    public void scrollToCandidate(Intent intent) {
        String candidateName = intent.getStringExtra("candidateName");

        // Does nothing when no results have loaded yet (the resulting exception is swallowed) or
        // when no party name matches.
        try {
            for (int i = 0; i < partyArray.length(); i++) {
                if (candidateName.equals(partyArray.getJSONObject(i).getString("name"))) {
                    highlightRow(recyclerView, scrollView, i);
                    break;
                }
            }
        } catch (Exception e) {

        }
    }

}
