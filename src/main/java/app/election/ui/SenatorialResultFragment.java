/*
 * Shows the senatorial election results as a ranked list, with a votes-in summary, a disclaimer
 * and an ad. When online, onCreateView builds the views and onViewCreated starts a chain of three
 * requests: a settings config, then the senator mapping whose URL it supplies, then the results
 * URL built from the config. bindResult then fills the header, the adapter and the disclaimer. A
 * broadcast receiver is registered in onCreateView and unregistered in onDestroyView; it lets
 * other screens scroll this one to the top or to a named candidate, using the sorted candidates
 * that bindResult stores. Pull-to-refresh reruns the chain, and finishRefresh stops the spinner
 * when a request fails or the last step ends.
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

import analytics2.AnalyticsFragment;

import app.imageloader.ElectionUiHelper;
import app.imageloader.ImageManager;

import com.android.volley.Request;
import com.faltenreich.skeletonlayout.Skeleton;
import com.faltenreich.skeletonlayout.SkeletonLayoutUtils;

import com.eldera.eleksyon.R;
import com.eldera.eleksyon.utilities.AppPreferences;
import com.eldera.eleksyon.utilities.Utility;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import com.android.volley.VolleyError;
import com.android.volley.NoConnectionError;

import java.text.DecimalFormat;
import java.text.ParseException;

import ul.ResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vl.JsonRequest;

public class SenatorialResultFragment extends AnalyticsFragment {

    private View rootView;
    private Context context;
    private FragmentActivity activity;


    /**
     * Parsed settings config. It supplies the disclaimer texts, the senator mapping URL and the
     * parts of the results URL.
     */
    private ElectionConfig senatorResult;
    /**
     * Parsed senator mapping; bindResult passes its senators to the adapter.
     */
    private ElectionConfig secondResult;
    private TextView asOfText;
    private NestedScrollView scrollView;
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView list;
    private Skeleton listHelper;
    private Skeleton votesHelper;
    private RecyclerView.LayoutManager layoutManager;
    private Typeface regularFont;
    private Typeface boldFont;
    private PopupWindow disclaimerPopup;
    /**
     * Candidates sorted by votes, in the same order as the adapter rows, so an index found here is
     * the row to highlight. It is null until the first result binds.
     */
    private JSONArray candidates;
    private BroadcastReceiver resultReceiver;
    /**
     * Row currently highlighted, or -1 when no row is.
     */
    private int highlightedPosition = -1;
    /**
     * Name from the "Senator" argument to highlight after a bind. It is emptied once found, so
     * later refreshes do not scroll to it again.
     */
    private String senatorName = "";
    /**
     * When true, finishRefresh shows the loaded toast once and then clears this flag.
     */
    private boolean candidatesLoaded = false;
    private boolean firstLoad = true;
    /**
     * Results URL of the latest load, kept to be passed to the adapter.
     */
    private String requestUrl = "";

    /**
     * Must run after rootView is inflated. The list shows a skeleton of the listing row until data
     * binds.
     */
    private void initViews() {
        boldFont = Typeface.createFromAsset(context.getAssets(), "fonts/inter_bold.ttf");
        regularFont = Typeface.createFromAsset(context.getAssets(), "fonts/inter_regular.ttf");
        Typeface extrabold = Typeface.createFromAsset(context.getAssets(), "fonts/inter_extrabold.ttf");
        Typeface semibold = Typeface.createFromAsset(context.getAssets(), "fonts/inter_semibold.ttf");

        TextView title = rootView.findViewById(R.id.national_result_senatorial_header_title);
        asOfText = rootView.findViewById(R.id.national_result_senatorial_as_of);

        title.setTypeface(extrabold);

        list = rootView.findViewById(R.id.national_results_senatorial_list);
        layoutManager = new LinearLayoutManager(context);
        list.setHasFixedSize(false);
        list.setLayoutManager(layoutManager);

        listHelper = SkeletonLayoutUtils.applySkeleton(list, R.layout.e25_eleksyon_national_senatorial_listing_item);
        listHelper.showSkeleton();
    }

    @Override
    @androidx.annotation.NonNull
    public String getScreenName() {
        // Returns an empty name; onViewCreated tracks the screen with its own label through
        // trackScreen.
        return "";
    }

    @Override
    public void onAttach(@androidx.annotation.NonNull Context context) {
        super.onAttach(context);
        // Kept for the asset, receiver and request calls, all of which come after attach.
        this.context = context;
        activity = getActivity();
    }

    /**
     * Needs rootView for the container, so it is called only from the online branch of
     * onCreateView.
     */
    public final void setupAdView() {

        final FrameLayout adContainer = rootView.findViewById(R.id.adview_national_result);
        AdManagerAdView mAdManagerAdView = new AdManagerAdView(this.context);

        mAdManagerAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
        String adId = activity.getResources().getString(R.string.gno_ad_eleksyon);
        mAdManagerAdView.setAdUnitId(adId);
        final AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        mAdManagerAdView.loadAd(adRequest);
        mAdManagerAdView.setAdListener(new AdListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onAdFailedToLoad(@org.jetbrains.annotations.NotNull @androidx.annotation.NonNull LoadAdError error) {
                super.onAdFailedToLoad(error);
                // Outside preview mode a failed ad leaves the container empty. In preview mode the
                // error code and message are added to the container as text.
                if (!Utility.AppFlags.isPreviewMode()) {
                    return;
                }

                TextView text = new TextView(getContext());
                text.setText("Ad Error " + error.getCode() + " : " + error.getMessage());
                adContainer.addView(text);
            }

        });
        adContainer.addView(mAdManagerAdView);
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered on every view creation; onDestroyView unregisters it with the same context.
        registerResultReceiver();

        this.firstLoad = true;
        Bundle b = getArguments();

        if (b != null) {
            // Optional. Without the "Senator" key, senatorName stays empty and no row is
            // highlighted automatically.
            if (b.containsKey("Senator")) {
                senatorName = getArguments().getString("Senator");
            }
        }

        // When offline, no layout is inflated and "Senate Result" is passed to
        // ElectionUiHelper.showFragment; NoInternetFragment's retry maps that same label back to
        // this fragment. On a first creation onCreateView then returns null, so there is no view
        // and onViewCreated does not run.
        if (ElectionUiHelper.isNetworkAvailable(context)) {
            rootView = inflater.inflate(R.layout.fragment_e22_eleksyon_senatorial_full_list, container, false);
            // Set up touch listener for non-text box views to hide keyboard.
            attachTouchListeners(rootView);

            setupAdView();

            // The votes-in block stays a skeleton until bindResult calls showOriginal.
            votesHelper = SkeletonLayoutUtils.createSkeleton(rootView.findViewById(R.id.eleksyon_votes_in));
            votesHelper.showSkeleton();

            swipeRefresh = rootView.findViewById(R.id.swipe_refresh_national_result);
            swipeRefresh.setColorSchemeResources(R.color.red_news);
            scrollView = rootView.findViewById(R.id.layout_national_result_list_scrollview);

            // Must come before any load, because refreshData and bindResult use list, listHelper
            // and asOfText, which it assigns.
            initViews();
            scrollView.smoothScrollTo(0, 0);
            ElectionUiHelper.setupFooterTabs(this.getParentFragment(), rootView);
            swipeRefresh.setOnRefreshListener(() -> {
                refreshData();
            });
        } else {
            ElectionUiHelper.showFragment(context, "Senate Result", false);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Counterpart of registerResultReceiver, which onCreateView calls.
        context.unregisterReceiver(resultReceiver);
    }

    @Override
    public void onViewCreated(@org.jetbrains.annotations.NotNull android.view.View view, @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A view restored from saved state reloads its data but is not tracked again.
        if (savedInstanceState != null) {
            loadSenatorResult();
            return;
        }

        // A null context means the fragment is not attached, so nothing is tracked or loaded.
        if (context != null) {
            trackScreen("Results - Senatorial");
            loadSenatorResult();
        }
    }

    /**
     * Acts only on ACTION_DOWN. It returns false, so the touch is not consumed and the view still
     * handles it normally.
     */
    private boolean onTouchDismissKeyboard(android.view.View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Activity activity = getActivity();
            if (activity != null) {
                hideKeyboard(activity);
            }
        }
        return false;
    }

    private void refreshData() {
        if (ElectionUiHelper.isNetworkAvailable(context)) {
            // Resets the header and shows both skeletons before reloading, so old numbers are not
            // visible during the refresh. When offline it hands over in the same way as
            // onCreateView.
            asOfText.setText(getString(R.string.result_as_of_date_default));
            votesHelper.showSkeleton();
            listHelper.showSkeleton();
            loadSenatorResult();
        } else {
            ElectionUiHelper.showFragment(context, "Senate Result", false);
        }
    }

    /**
     * The popup is kept in disclaimerPopup, so later binds and clicks can tell whether one is
     * already open.
     */
    public final void showDisclaimerPopup(Candidate candidateSenator, String percentage) {

        disclaimerPopup = ElectionUiHelper.createDisclaimerPopup(
                context,
                false,
                this.senatorResult.disclaimer,
                this.senatorResult.disclaimerSource,
                candidateSenator.resultAsOf,
                percentage,
                candidateSenator.returnsCount,
                candidateSenator.returnsTotal,
                candidateSenator.votersCount,
                candidateSenator.votersTotal,
                ""
        );
    }

    private void onDisclaimerClick(Candidate candidateSenator, String percentage, android.view.View disclaimerBtn) {
        // Closing the previous popup first keeps at most one open.
        if (disclaimerPopup != null) {
            disclaimerPopup.dismiss();
            disclaimerPopup = null;
        }
        showDisclaimerPopup(candidateSenator, percentage);
    }

    /**
     * A request error in any step calls finishRefresh; otherwise loadCandidateList's callbacks
     * call it.
     */
    private void loadSenatorResult() {
        // Step one fetches the settings config, and only its success starts loadSecondaryResult. A
        // parse failure here stops the chain without calling finishRefresh; in preview mode its
        // message is shown and logged.
        JsonRequest request = new JsonRequest(Request.Method.GET, ElectionUiHelper.getConfigUrl(Boolean.FALSE), new ResponseListener() {
            @Override
            public void onError(VolleyError error) {
                finishRefresh();
            }

            @Override
            public void onResponse(JSONObject data) {
                try {
                    senatorResult = ElectionConfig.fromSettingsJson(data);
                    loadSecondaryResult();
                } catch (Exception ex) {
                    if(Utility.AppFlags.isPreviewMode()) {
                        Toast.makeText(context, ex.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.e(getClass().getName(), ex.getMessage(), ex);
                    }
                }
            }
        });

        ImageManager.getInstance(context).submit(request);
    }

    private void loadSecondaryResult() {
        // Builds its URL from senatorResult, so it can run only after step one has parsed.
        JsonRequest request = new JsonRequest(Request.Method.GET, this.senatorResult.senatorMapping, new ResponseListener() {
            @Override
            public void onError(VolleyError error) {
                finishRefresh();
            }

            @Override
            public void onResponse(JSONObject data) {
                try {
                    // The last step starts only after secondResult is set, because bindResult
                    // reads its senators.
                    secondResult = ElectionConfig.fromPeopleJson(data);
                    reloadCandidateList();
                } catch (Exception ex) {
                    if(Utility.AppFlags.isPreviewMode()) {
                        Toast.makeText(context, ex.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.e(getClass().getName(), ex.getMessage(), ex);
                    }
                }
            }
        });

        ImageManager.getInstance(context).submit(request);
    }

    private void reloadCandidateList() {
        loadCandidateList();
    }

    private void loadCandidateList() {
        // Old rows are cleared before the request, so each load starts from an empty list.
        list.removeAllViews();
        // The results URL is the value picked by ElectionUiHelper.pickRandomValue from the config,
        // followed by the config's senatorial path.
        requestUrl = ElectionUiHelper.pickRandomValue(this.senatorResult) + this.senatorResult.senatorialUrl;

        JsonRequest request = new JsonRequest(Request.Method.GET, requestUrl, new ResponseListener() {
            @Override
            public void onError(VolleyError data) {
                finishRefresh();

            }

            @Override
            public void onResponse(JSONObject data) {
                try {
                    Candidate result = Candidate.fromResultJson(data);
                    bindResult(result);
                    finishRefresh();
                } catch (Exception ex) {
                    // Parse or bind errors, including non-numeric voter counts, still end the
                    // refresh.
                    finishRefresh();
                    if(Utility.AppFlags.isPreviewMode()) {
                        Toast.makeText(requireActivity(), ex.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.e(getClass().getName(), ex.getMessage(), ex);
                    }
                }
            }
        });

        if (context != null) {
            // The request is submitted only while a context is held.
            ImageManager.getInstance(context).submit(request);
        }
    }

    private void bindResult(Candidate candidateSenator) throws org.json.JSONException, ParseException {
        // The as-of text is upper-cased and wrapped in bold markup, which Html.fromHtml with flag
        // 0 renders.
        String asof = "AS OF <b>" + candidateSenator.resultAsOf.toUpperCase() + "</b>";

        asOfText.setText(Html.fromHtml(asof, 0));

        JSONArray sortedCandidates = ElectionUiHelper.sortByVotes(candidateSenator.candidates);

        ImageButton disclaimerBtn = (ImageButton) rootView.findViewById(R.id.national_result_senatorial_disclaimer);

        // Stored for the receiver and scrollToCandidate, which look names up by index.
        candidates = sortedCandidates;

        DecimalFormat df = new DecimalFormat("#.##");
        // Float division gives the share of voters counted. For example, "450" of "1200" is 37.5,
        // which "#.##" formats as "37.5" (at most two decimals, no trailing zeros). Non-numeric
        // counts throw NumberFormatException to the caller.
        float votersPercentagePerArea = ((float) Integer.parseInt(candidateSenator.votersCount) / Integer.parseInt(candidateSenator.votersTotal)) * 100;
        String percentage = df.format(votersPercentagePerArea);

        // The popup opens on its own only while the preference is unset and no popup is open.
        boolean disclaimerIsChecked = AppPreferences.Companion.getBoolean("eleksyon_disclaimer_is_checked", context);
        if (!disclaimerIsChecked && disclaimerPopup == null) {
            showDisclaimerPopup(candidateSenator, percentage);
        }
        ElectionUiHelper.bindVotesInfo(context, rootView, candidateSenator.votersCount, candidateSenator.votersTotal, candidateSenator.resultAsOfTwelveHour);
        // The listener captures this bind's candidate and percentage, so the button always reopens
        // the latest result.
        disclaimerBtn.setOnClickListener(view -> {
            onDisclaimerClick(candidateSenator, percentage, view);
        });

        int votersCountTotal = Integer.parseInt(candidateSenator.votersCount);
        // votersCountTotal is the same parsed voters count that the percentage uses.
        NationalResultsAdapter adapter = new NationalResultsAdapter(candidateSenator, sortedCandidates, context, secondResult.senators, requestUrl, votersCountTotal);

        list.setAdapter(adapter);

        // Searches the sorted order, so the index found matches the adapter row.
        if (!senatorName.equals("") && !senatorName.equals(null)) {

            for (int i = 0; i < sortedCandidates.length(); i++) {
                JSONObject json = sortedCandidates.getJSONObject(i);
                if (senatorName.equals(json.getString("name"))) {
                    senatorName = "";
                    highlightAndScrollTo(list, scrollView, i);
                    break;
                }
            }

        }
        // Replaces the votes-in skeleton with the bound values.
        votesHelper.showOriginal();
        firstLoad = false;
    }

    @SuppressLint("WrongConstant")
    private void registerResultReceiver() {
        resultReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the two actions added to the filter below arrive here.
                if (intent.getAction().equals("eleksyon.2022.go.up")) {

                    if (scrollView != null) {
                        scrollView.smoothScrollTo(0, 0);
                    }

                } else if (intent.getAction().equals("eleksyon.2022.go.toCandidateSenator")) {
                    String candidateName = intent.getStringExtra("candidateName");

                    // Errors, such as candidates still being null before the first bind, are
                    // ignored, so a jump request made before data loads does nothing.
                    try {
                        for (int i = 0; i < candidates.length(); i++) {
                            if (candidateName.equals(candidates.getJSONObject(i).getString("name"))) {
                                highlightAndScrollTo(list, scrollView, i);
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
        filter.addAction("eleksyon.2022.go.toCandidateSenator");

        // Flag 4 registers the receiver as not exported.
        androidx.core.content.ContextCompat.registerReceiver(context, resultReceiver, filter, androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public final void highlightAndScrollTo(RecyclerView list, NestedScrollView scrollView, int position) {
        // Delayed by 500 ms so the list has laid out its rows before the child at that index is
        // read.
        list.postDelayed(new Runnable() {
            @Override
            public void run() {

                try {
                    View view = list.getChildAt(position);

                    // The scroll target is the list's top plus the row's top; for example, 300 +
                    // 120 scrolls to 420.
                    float focusPos = list.getY() + view.getY();

                    // Clears the previous highlight first, unless it is the same row or no row was
                    // highlighted.
                    if (highlightedPosition != position && highlightedPosition != -1) {
                        View highlighted = list.getChildAt(highlightedPosition).findViewById(R.id.hightlight_cell);
                        highlighted.setBackgroundColor(Color.TRANSPARENT);
                    }

                    // Recorded before scrolling, so the next call knows which row to clear.
                    highlightedPosition = position;
                    scrollView.smoothScrollTo(0, (int) focusPos);

                    View focus = view.findViewById(R.id.hightlight_cell);
                    focus.setBackgroundColor(getResources().getColor(R.color.smart_search_highlight, null));
                } catch (Exception ex) {

                }

            }
        }, 500l);
    }

    /**
     * Walks the view tree recursively. Every view except an EditText gets the keyboard-hiding
     * listener, so tapping a text box keeps the keyboard open. ViewGroups get the listener
     * themselves and also pass it on to their children.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void attachTouchListeners(android.view.View rootView) {
        if (!(rootView instanceof EditText)) {
            rootView.setOnTouchListener((view, event) -> {
                return onTouchDismissKeyboard(view, event);
            });
        }
        if (rootView instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) rootView).getChildCount(); i++) {
                android.view.View innerView = ((ViewGroup) rootView).getChildAt(i);
                attachTouchListeners(innerView);
            }
        }
    }

    private void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        android.view.View view = activity.getCurrentFocus();
        // With no focused view there is no window token, so nothing is hidden.
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Re-enables pull-to-refresh and stops its spinner; calling it again changes nothing more.
     */
    private void finishRefresh() {
        if (candidatesLoaded) {
            showCandidatesLoadedToast();
            candidatesLoaded = false;
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
        }

        if (!swipeRefresh.isEnabled()) {
            swipeRefresh.setEnabled(true);
        }

        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
    }

    private void showCandidatesLoadedToast() {
        Toast.makeText(activity, "Eleksyon Candidates Now Loaded", Toast.LENGTH_SHORT).show();
    }

    private void showLoadError(VolleyError error) {
        if (error instanceof NoConnectionError) {
            Toast.makeText(activity, "There's a problem on your internet connection. Please check your settings and try again.", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, "There's a problem fetching Candidates. Please try again later.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same name lookup as the receiver's second action, for callers that hold the intent directly.
     * An unknown name or an unloaded list leaves the screen unchanged.
     */
    public void scrollToCandidate(Intent intent) {
        String candidateName = intent.getStringExtra("candidateName");

        try {
            for (int i = 0; i < candidates.length(); i++) {
                if (candidateName.equals(candidates.getJSONObject(i).getString("name"))) {
                    highlightAndScrollTo(list, scrollView, i);
                    break;
                }
            }
        } catch (Exception e) {

        }
    }
}
