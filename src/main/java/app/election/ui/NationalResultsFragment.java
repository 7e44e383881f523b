/*
 * Shows national election results for the presidential, vice-presidential and senatorial offices,
 * each in its own list with skeleton placeholders while data loads. When a view is created and the
 * network is available, it binds the views, loads three ad slots and starts a chain of GET
 * requests: settings config, then national people mapping, then senator mapping, then three result
 * requests submitted together. Each result response is parsed into a Candidate, sorted by votes
 * and handed to a ResultsAdapter, with the config objects supplying URLs, people arrays and
 * disclaimer text. The needsReload flag is cleared when the senatorial list binds, and onResume
 * reloads only after that has happened. A broadcast receiver, registered per view and unregistered
 * in onDestroyView, scrolls the screen or highlights a named candidate on request.
 */
package app.election.ui;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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

import analytics2.AnalyticsFragment;

import java.text.DecimalFormat;
import java.text.ParseException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.imageloader.ElectionUiHelper;
import app.imageloader.ImageManager;

import ul.ResponseListener;

import vl.JsonRequest;

public class NationalResultsFragment extends AnalyticsFragment {
    /**
     * Placeholders shown while data loads; the three list skeletons wrap the RecyclerViews and
     * votesBinder wraps the votes-in area, which is revealed again only in bindSenatorialResults.
     */
    public Skeleton presidentialBinder, viceBinder, senatorialBinder, votesBinder;
    public FragmentActivity activity;
    public SwipeRefreshLayout refreshLayout;
    public NestedScrollView scrollView;
    public TextView presidentialAsOf, viceAsOf, senatorialAsOf;
    public RecyclerView presidentialList, viceList, senatorialList;
    public RecyclerView.LayoutManager layoutManager;
    public PopupWindow disclaimerPopup;
    public Context context;
    public View rootView;
    public Typeface boldFont, regularFont;
    /**
     * Sorted candidate arrays saved by bindOfficeResults; the receiver searches them by name to
     * find the row index to highlight, and they stay null until the first bind.
     */
    public JSONArray presidentialCandidates, viceCandidates;
    /**
     * isVice comes from the arguments and picks which office creates the disclaimer popup and
     * whether the vice response scrolls to the vice section; finishRefresh shows the loaded toast
     * only while pendingLoadedToast is true, then clears it.
     */
    public boolean isVice, pendingLoadedToast = false;
    /**
     * Passed to setTransition when the senatorial screen replaces this one.
     */
    public int transitionStyle = 4099;
    public BroadcastReceiver navigationReceiver;
    public RelativeLayout viceLayout;
    /**
     * Set to true when the view is created and false when the senatorial list binds, so onResume
     * refetches only after one full load has finished and does not repeat a load that is still
     * running.
     */
    public boolean needsReload = true;
    /**
     * Built from the national mapping response; it supplies both the presidents and vicePresidents
     * people arrays that bindOfficeResults passes to the adapter.
     */
    public ElectionConfig viceConfig;
    /**
     * Built from the settings response; it holds the mapping URLs, the result paths and the
     * disclaimer text, so every later request in the chain depends on it.
     */
    public ElectionConfig presidentialConfig;
    public ElectionConfig senatorialConfig;
    /**
     * The names come from the arguments and are highlighted once, then cleared; the URLs are
     * rebuilt on each load and passed to the adapters.
     */
    public String presidentName = "", vicePresidentName = "", presidentialUrl = "", viceUrl = "", senatorialUrl = "";

    @Override
    @androidx.annotation.NonNull
    public String getScreenName() {
        return "National Results";
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getActivity();
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        registerNavigationReceiver();
        // The receiver is registered before the network check, so onDestroyView can unregister it
        // whichever branch runs.
        isVice = getArguments().getBoolean("isVice");
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("President")) {
                presidentName = getArguments().getString("President");
            }
            if (bundle.containsKey("Vice-President")) {
                vicePresidentName = getArguments().getString("Vice-President");
            }
        }
        // onResume runs right after this, and with the flag true it does not start a second load
        // alongside the one started below.
        needsReload = true;
        // When offline the layout is not inflated here; ElectionUiHelper.showFragment is called
        // instead and rootView is returned as it stands.
        if (ElectionUiHelper.isNetworkAvailable(context)) {

            rootView = inflater.inflate(R.layout.fragment_e22_eleksyon_national_results, container, false);
            votesBinder = SkeletonLayoutUtils.createSkeleton(rootView.findViewById(R.id.eleksyon_votes_in));
            votesBinder.showSkeleton();
            refreshLayout = rootView.findViewById(R.id.swipe_refresh_national_result);
            refreshLayout.setColorSchemeResources(R.color.red_news);

            scrollView = (NestedScrollView)rootView.findViewById(R.id.layout_national_result_list_scrollview);
            // bindViews must run before loadPresidentialConfig, because the result callbacks write
            // into the lists, labels and skeletons it assigns.
            bindViews();
            scrollView.smoothScrollTo(0, 0);

            ElectionUiHelper.setupFooterTabs(getParentFragment(), rootView);
            loadPresidentialConfig();

            refreshLayout.setOnRefreshListener(this::onRefresh);
            // Indexes 0, 1 and 2 select the three ad containers in the layout.
            loadAd(0);
            loadAd(1);
            loadAd(2);

        } else {
            ElectionUiHelper.showFragment(context, "National Results", isVice);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration made in each onCreateView; without it every new view would
        // leave another receiver attached to the activity context.
        context.unregisterReceiver(navigationReceiver);
    }

    /**
     * Puts every section back into its loading state, then restarts the whole chain from the
     * settings config, since the result URLs depend on it.
     */
    private void onRefresh() {
        if (ElectionUiHelper.isNetworkAvailable(context)) {
            presidentialAsOf.setText(getString(R.string.result_as_of_date_default));
            viceAsOf.setText(getString(R.string.result_as_of_date_default));
            senatorialAsOf.setText(getString(R.string.result_as_of_date_default));

            this.presidentialBinder.showSkeleton();
            this.viceBinder.showSkeleton();
            this.senatorialBinder.showSkeleton();
            this.votesBinder.showSkeleton();
            loadPresidentialConfig();
        } else {
            ElectionUiHelper.showFragment(context, "National Results", isVice);
        }
    }

    /**
     * Called on every request error, on any result parse failure and after the senatorial list
     * binds, so it may run several times per load; each step checks state first, so repeated calls
     * only re-enable the layout and stop the spinner.
     */
    private void finishRefresh() {
        if (this.pendingLoadedToast) {
            showLoadedToast();
            this.pendingLoadedToast = false;
            if (this.refreshLayout.isRefreshing()) {
                this.refreshLayout.setRefreshing(false);
            }
        }
        if (!this.refreshLayout.isEnabled()) {
            this.refreshLayout.setEnabled(true);
        }

        if (this.refreshLayout.isRefreshing()) {
            this.refreshLayout.setRefreshing(false);
        }
    }

    private void showLoadedToast() {
        Toast.makeText(this.activity, "Eleksyon Candidates Now Loaded", Toast.LENGTH_SHORT).show();
    }

    /**
     * Finds the header views, applies the two asset fonts, gives each list its own linear layout
     * manager and wraps each list in a skeleton built from the listing item layout.
     */
    private void bindViews() {
        this.boldFont = Typeface.createFromAsset(context.getAssets(), "fonts/inter_bold.ttf");
        this.regularFont = Typeface.createFromAsset(context.getAssets(), "fonts/inter_regular.ttf");
        TextView presidentialTitle = (TextView) rootView.findViewById(R.id.national_result_presidential_header_title);
        this.presidentialAsOf = (TextView) rootView.findViewById(R.id.national_result_presidential_as_of);
        TextView viceTitle = (TextView) rootView.findViewById(R.id.national_result_vice_header_title);
        this.viceAsOf = (TextView) rootView.findViewById(R.id.national_result_vice_as_of);
        TextView senatorialTitle = (TextView) rootView.findViewById(R.id.national_result_senatorial_header_title);
        this.senatorialAsOf = (TextView) rootView.findViewById(R.id.national_result_senatorial_as_of);
        TextView viewFullList =  (TextView) rootView.findViewById(R.id.national_result_senatorial_view_full_list);
        viceLayout = (RelativeLayout) rootView.findViewById(R.id.layout_national_vice);

        presidentialTitle.setTypeface(boldFont);
        this.presidentialAsOf.setTypeface(regularFont);
        viceTitle.setTypeface(boldFont);
        this.viceAsOf.setTypeface(regularFont);
        senatorialTitle.setTypeface(boldFont);
        this.senatorialAsOf.setTypeface(regularFont);
        viewFullList.setTypeface(boldFont);

        // Broadcasts the senate screen action, then replaces this screen in its container with
        // the senatorial results.
        viewFullList.setOnClickListener(view -> {
            trackEvent("View Full List", "tapped", "View Senator Full List Button taps");
            Intent intent = new Intent();
            intent.setAction("eleksyon.2022.screen.senate");
            context.sendBroadcast(intent);
            SenatorialResultFragment senatorialResultFragment = new SenatorialResultFragment();

            getParentFragmentManager()
                    .beginTransaction()
                    .replace(R.id.eleksyon_container, senatorialResultFragment)
                    .setTransition(transitionStyle)
                    .commitAllowingStateLoss();
        });

        //presidential
        this.presidentialList = (RecyclerView) rootView.findViewById(R.id.national_results_presidential_list);
        // A LayoutManager can be attached to only one RecyclerView, so the field is reassigned
        // with a new instance for each list and in the end refers only to the senatorial one.
        this.layoutManager = new LinearLayoutManager(context);
        this.presidentialList.setHasFixedSize(false);
        this.presidentialList.setLayoutManager(this.layoutManager);

        //vice
        this.viceList = (RecyclerView) rootView.findViewById(R.id.national_results_vice_list);
        this.layoutManager = new LinearLayoutManager(context);
        this.viceList.setHasFixedSize(false);
        this.viceList.setLayoutManager(this.layoutManager);

        //senate
        this.senatorialList = (RecyclerView) rootView.findViewById(R.id.national_results_senatorial_list);
        this.layoutManager = new LinearLayoutManager(context);
        this.senatorialList.setHasFixedSize(false);
        this.senatorialList.setLayoutManager(this.layoutManager);

        // Skeletons are applied after the layout managers are set, and each starts visible until
        // data arrives.
        presidentialBinder = SkeletonLayoutUtils.applySkeleton(this.presidentialList, R.layout.e22_eleksyon_national_listing_item);
        presidentialBinder.showSkeleton();
        viceBinder = SkeletonLayoutUtils.applySkeleton(this.viceList, R.layout.e22_eleksyon_national_listing_item);
        viceBinder.showSkeleton();
        senatorialBinder = SkeletonLayoutUtils.applySkeleton(this.senatorialList, R.layout.e22_eleksyon_national_listing_item);
        senatorialBinder.showSkeleton();

    }

    @Override
    public void onPause() {
        super.onPause();
        // disclaimerPopup is null until a popup has been created, so the dismiss sits in its own
        // try to let the reset below still run.
        try {
            disclaimerPopup.dismiss();
        } catch (Exception ignored) {
        }
        try {
            // Returning to the screen shows it from the top in its loading state; onResume then
            // refetches if a full load had finished. When the views were never bound because the
            // device was offline, these fields are null and the exception is caught.
            scrollView.scrollTo(0, 0);
            presidentialBinder.showSkeleton();
            viceBinder.showSkeleton();
            senatorialBinder.showSkeleton();
            votesBinder.showSkeleton();

            presidentialAsOf.setText(getString(R.string.result_as_of_date_default));
            viceAsOf.setText(getString(R.string.result_as_of_date_default));
            senatorialAsOf.setText(getString(R.string.result_as_of_date_default));

        } catch (Exception ignored) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With a network, a reload starts only when a previous load finished; without one, the
        // offline screen is shown only in that same case, so a first load still in progress is
        // left alone.
        if (ElectionUiHelper.isNetworkAvailable(context)) {
            if (!needsReload) {
                loadPresidentialConfig();
            }
        } else if (!needsReload) {
            ElectionUiHelper.showFragment(context, "National Results", isVice);
        }
    }

    /**
     * num 0 and 1 pick the first two containers and any other value picks the third; each call
     * adds a new medium-rectangle ad view to its container.
     */
    public final void loadAd(int num) {
        FrameLayout adContainer;
        if (num == 0) {
            adContainer = (FrameLayout) rootView.findViewById(R.id.adview_national_result);
        } else if (num == 1) {
            adContainer = (FrameLayout) rootView.findViewById(R.id.adview_national_result2);
        } else {
            adContainer = (FrameLayout) rootView.findViewById(R.id.adview_national_result3);
        }
        AdManagerAdView adManagerAdView = new AdManagerAdView(context);
        adManagerAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
        adManagerAdView.setAdUnitId(activity.getResources().getString(R.string.gno_ad_eleksyon));
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder()
                .build();
        adManagerAdView.loadAd(adRequest);
        adManagerAdView.setAdListener(new AdListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onAdFailedToLoad(@org.jetbrains.annotations.NotNull @androidx.annotation.NonNull LoadAdError errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Outside preview mode a failed ad leaves the container empty; in preview mode the
                // error code and message are added as text beside the ad view.
                if (!Utility.instance.isPreviewMode()) {
                    return;
                }
                TextView tv = new TextView(getContext());
                tv.setText("Ad Error " + errorCode.getCode() + " : " + errorCode.getMessage());
                adContainer.addView(tv);
            }
        });
        adContainer.addView(adManagerAdView);
    }

    /**
     * First link of the load chain. This loads the settings config, then the national mapping,
     * then the senator mapping, then all results. A request error here ends the chain and calls
     * finishRefresh, while a parse error ends it silently.
     */
    private void loadPresidentialConfig() {


        // A failed settings request calls finishRefresh; nothing after it in the chain is
        // requested.
        JsonRequest jsonRequest = new JsonRequest(Request.Method.GET,
                ElectionUiHelper.getConfigUrl(false), new ResponseListener() {
            @Override
            public void onError(VolleyError error) {
                finishRefresh();
            }

            @Override
            public void onResponse(JSONObject response) {
                try {
                    presidentialConfig = ElectionConfig.fromSettingsJson(response);

                    loadViceConfig();
                } catch (Exception ex) {
                    if (Utility.instance.isPreviewMode()) {
                        Toast.makeText(context, ex.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.e(getClass().getName(), ex.getMessage(), ex);
                    }
                }
            }
        });
        // A null context skips the submit, which leaves the chain stopped and the skeletons
        // showing.
        if (context != null) {
            ImageManager.getInstance(context).submit(jsonRequest);
        }
    }
    /**
     * Needs presidentialConfig from the settings step, because it requests that config's
     * nationalMapping URL; on success the parsed people config moves the chain on to the senator
     * mapping.
     */
    public final void loadViceConfig() {

        JsonRequest jsonRequest = new JsonRequest(Request.Method.GET, this.presidentialConfig.nationalMapping, new ResponseListener() {
            @Override
            public void onError(VolleyError error) {
                finishRefresh();
            }

            @Override
            public void onResponse(JSONObject response) {
                try {
                    viceConfig = ElectionConfig.fromPeopleJson(response);

                    loadSenatorialConfig();
                } catch (Exception ex) {
                    if (Utility.instance.isPreviewMode()) {
                        Toast.makeText(context, ex.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.e(getClass().getName(), ex.getMessage(), ex);
                    }

                }
            }
        });
        if (context != null) {
            ImageManager.getInstance(context).submit(jsonRequest);
        }
    }

    /**
     * Requests presidentialConfig.senatorMapping; the parsed senators array is what the senatorial
     * adapter uses for people details, and success starts the three result requests.
     */
    public final void loadSenatorialConfig() {
        JsonRequest jsonRequest = new JsonRequest(Request.Method.GET, this.presidentialConfig.senatorMapping, new ResponseListener() {
            @Override
            public void onError(VolleyError error) {
                finishRefresh();
            }

            @Override
            public void onResponse(JSONObject response) {
                try {
                    senatorialConfig = ElectionConfig.fromPeopleJson(response);
                    loadAllResults();

                } catch (Exception ex) {
                    if (Utility.instance.isPreviewMode()) {
                        Toast.makeText(context, ex.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.e(getClass().getName(), ex.getMessage(), ex);
                    }

                }
            }
        });
        if (context != null) {
            ImageManager.getInstance(context).submit(jsonRequest);
        }
    }

    /**
     * The three requests run concurrently and may finish in any order; each bind needs viceConfig
     * or senatorialConfig, which the earlier links have already set. Only the senatorial success
     * path calls finishRefresh, so the spinner can stop before the other lists bind.
     */
    private void loadAllResults() {
        loadPresidentialResults();
        loadViceResults();
        loadSenatorialResults();
    }

    private void loadSenatorialResults() {
        this.senatorialList.removeAllViews();
        // The request URL is the value from ElectionUiHelper.pickRandomValue(presidentialConfig)
        // followed by the senatorial path; the same URL is later passed to the adapter.
        senatorialUrl = ElectionUiHelper.pickRandomValue(this.presidentialConfig) + this.presidentialConfig.senatorialUrl;
        JsonRequest jsonRequest = new JsonRequest(Request.Method.GET, senatorialUrl, new ResponseListener() {
            @Override
            public void onError(VolleyError error) {
                finishRefresh();
            }

            @Override
            public void onResponse(JSONObject response) {
                try {
                    Candidate candidate = Candidate.fromResultJson(response);
                    bindSenatorialResults(candidate);

                    // This is the only success path that calls finishRefresh. The refresh
                    // indicator clears when the senatorial list binds, when any result request
                    // fails, or when a parse fails.
                    finishRefresh();

                } catch (Exception ex) {
                    // The toast and log on a parse failure run only in preview mode.
                    finishRefresh();
                    if (Utility.instance.isPreviewMode()) {
                        Toast.makeText(requireActivity(), ex.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.e(getClass().getName(), ex.getMessage(), ex);
                    }

                }
            }
        });
        if (context != null) {
            ImageManager.getInstance(context).submit(jsonRequest);
        }

    }

    /**
     * Builds the URL the same way as the senatorial request, with the vice-presidential path; a
     * successful bind does not call finishRefresh.
     */
    public final void loadViceResults() {
        this.viceList.removeAllViews();
        this.viceUrl = ElectionUiHelper.pickRandomValue(this.presidentialConfig) + this.presidentialConfig.vicePresidentialUrl;

        JsonRequest jsonRequest = new JsonRequest(Request.Method.GET, this.viceUrl, new ResponseListener() {
            @Override
            public void onError(VolleyError error) {
                finishRefresh();
            }

            @Override
            public void onResponse(JSONObject response) {

                try {
                    Candidate candidate = Candidate.fromResultJson(response);
                    bindOfficeResults(false, candidate);
                    // In vice mode the screen scrolls to the vice section once its list is bound;
                    // otherwise it returns to the top.
                    if (isVice) {
                        scrollToView(scrollView, viceLayout);
                    } else {
                        scrollView.smoothScrollTo(0, 0);
                    }
                } catch (Exception ex) {
                    finishRefresh();
                    if (Utility.instance.isPreviewMode()) {
                        Toast.makeText(requireActivity(), ex.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.e(getClass().getName(), ex.getMessage(), ex);
                    }

                }
            }
        });

        if (context != null) {
            ImageManager.getInstance(context).submit(jsonRequest);
        }
    }
    /**
     * The 100 ms delay lets a layout pass run after binding, so view.getTop() reflects the filled
     * lists above the target.
     */
    public void scrollToView(NestedScrollView scrollView, View view) {
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, view.getTop());
            }
        }, 100);

    }

    /**
     * Clears the current rows and requests presidential results from the prefix joined with the
     * presidential path; a parse failure calls finishRefresh.
     */
    public final void loadPresidentialResults() {
        this.presidentialList.removeAllViews();
        this.presidentialUrl = ElectionUiHelper.pickRandomValue(this.presidentialConfig) + this.presidentialConfig.presidentialUrl;

        JsonRequest jsonRequest = new JsonRequest(Request.Method.GET, this.presidentialUrl, new ResponseListener() {
            @Override
            public void onError(VolleyError error) {
                finishRefresh();
            }

            @Override
            public void onResponse(JSONObject response) {

                try {
                    Candidate candidate = Candidate.fromResultJson(response);
                    bindOfficeResults(true, candidate);

                } catch (Exception ex) {
                    finishRefresh();
                    if (Utility.instance.isPreviewMode()) {
                        Toast.makeText(requireActivity(), ex.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.e(getClass().getName(), ex.getMessage(), ex);
                    }

                }
            }
        });
        if (context != null) {
            ImageManager.getInstance(context).submit(jsonRequest);
        }

    }

    /**
     * Binds one office's results: the as-of label, the sorted list, the disclaimer button and, for
     * the office that matches the mode, the votes-in info and the first disclaimer popup.
     * Integer.parseInt throws on non-numeric counts, and since the method declares its exceptions,
     * the caller's catch turns that into finishRefresh.
     */
    public final void bindOfficeResults(final boolean isPresidential, final Candidate candidate) throws JSONException, ParseException {
        ImageButton disclaimerButton;
        RecyclerView officeList;
        if (isPresidential) {
            officeList = this.presidentialList;
            disclaimerButton = (ImageButton) rootView.findViewById(R.id.national_result_presidential_disclaimer);
            presidentialAsOf.setText("As of " + candidate.resultAsOf);
        } else {
            disclaimerButton = (ImageButton) rootView.findViewById(R.id.national_result_vice_disclaimer);
            officeList = this.viceList;
            viceAsOf.setText("As of " + candidate.resultAsOf);
        }

        int votesIn = Integer.parseInt(candidate.votersCount);

        // The sorted array is both stored for the receiver and given to the adapter, so an index
        // found by name in one is the row position in the other.
        JSONArray sortedArray = ElectionUiHelper.sortByVotes(candidate.candidates);
        if (isPresidential) {
            this.presidentialCandidates = sortedArray;
        } else {
            this.viceCandidates = sortedArray;
        }

        // Percentage of voters counted with at most two decimals and no trailing zeros:
        // votersCount 600 and votersTotal 800 give 0.75 * 100 = "75", while 1234 of 10000 gives
        // "12.34". Float division by a votersTotal of 0 yields infinity or NaN rather than an
        // exception.
        String votesinPercentage = new DecimalFormat("#.##").format(((float) Integer.parseInt(candidate.votersCount) / (float) Integer.parseInt(candidate.votersTotal)) * 100);

        // The disclaimer popup is created for only one office: presidential in the normal mode,
        // vice when isVice. It is created only while the "eleksyon_disclaimer_is_checked"
        // preference is false and no popup exists yet.
        if (!this.isVice && isPresidential) {

            if (!GnoPreferences.instance.getBoolean3("eleksyon_disclaimer_is_checked", context) && disclaimerPopup == null) {
                disclaimerPopup = ElectionUiHelper.createDisclaimerPopup(context, false, this.presidentialConfig.disclaimer, this.presidentialConfig.disclaimerSource, candidate.resultAsOf,
                        votesinPercentage, candidate.returnsCount, candidate.returnsTotal, candidate.votersCount, candidate.votersTotal, "");
            }

            // Only this branch and the vice branch below fill the votes-in header, so it shows
            // presidential figures in normal mode and vice figures in vice mode.
            ElectionUiHelper.bindVotesInfo(context, rootView, candidate.votersCount,candidate.votersTotal,
                candidate.resultAsOfTwelveHour);
        } else if(this.isVice && !isPresidential){
            if (!GnoPreferences.instance.getBoolean3("eleksyon_disclaimer_is_checked", context) && disclaimerPopup == null) {
                disclaimerPopup = ElectionUiHelper.createDisclaimerPopup(context, false, this.presidentialConfig.disclaimer, this.presidentialConfig.disclaimerSource, candidate.resultAsOf,
                        votesinPercentage, candidate.returnsCount, candidate.returnsTotal, candidate.votersCount, candidate.votersTotal, "");
            }

            ElectionUiHelper.bindVotesInfo(context, rootView, candidate.votersCount,candidate.votersTotal,
                    candidate.resultAsOfTwelveHour);
        }

        // Each bind replaces the button's listener, so the popup uses the latest candidate
        // figures.
        disclaimerButton.setOnClickListener(v -> this.showDisclaimer(candidate, votesinPercentage, v));

        JSONArray peopleArray;
        String apiUrl;
        if (isPresidential) {
            // Both offices take their people arrays from viceConfig, the config built from the
            // national mapping.
            peopleArray = this.viceConfig.presidents;
            apiUrl = this.presidentialUrl;
        } else {
            peopleArray = this.viceConfig.vicePresidents;
            apiUrl = this.viceUrl;
        }

        ResultsAdapter adapter = new ResultsAdapter(isPresidential, false, candidate, sortedArray, context, votesIn, peopleArray, apiUrl);
        officeList.setAdapter(adapter);

        // The name from the arguments is matched against the sorted list once; on a match both
        // names are cleared, so a later rebind on refresh or resume does not flash again, and
        // whichever office matches first also clears the other office's name. With no match the
        // names are kept.
        if (isPresidential) {
            if (presidentName.equals("") || presidentName.equals(null)) {
                return;
            }
            for (int i = 0; i < sortedArray.length(); i++) {

                JSONObject candidateName = sortedArray.getJSONObject(i);
                if (presidentName.equals(candidateName.getString("name"))) {

                    highlightCandidate(officeList, i);
                    presidentName = "";
                    vicePresidentName = "";
                    break;
                }
            }
        } else {
            if (vicePresidentName.equals("") || vicePresidentName.equals(null)) {
                return;
            }
            for (int i = 0; i < sortedArray.length(); i++) {

                JSONObject candidateName = sortedArray.getJSONObject(i);
                if (vicePresidentName.equals(candidateName.getString("name"))) {

                    highlightCandidate(officeList, i);
                    presidentName = "";
                    vicePresidentName = "";
                    break;
                }
            }
        }
    }

    /**
     * The 500 ms delay gives the adapter time to lay out its rows. getChildAt(i) indexes the row
     * views currently attached, so i lines up with the sorted position while rows are laid out
     * from the first. The background animates from yellow to white over one second through the
     * view's backgroundColor setter.
     */
    public final void highlightCandidate(RecyclerView officeList, int i) {
        officeList.postDelayed(new Runnable() {
            @Override
            public void run() {
                View child = officeList.getChildAt(i);
                ObjectAnimator objectAnimator = ObjectAnimator.ofInt(child, "backgroundColor", new int[]{Color.YELLOW, Color.WHITE});
                objectAnimator.setDuration(1000);
                objectAnimator.start();
            }
        }, 500);
    }

    /**
     * Binds the senatorial list with only the leading candidates, then reveals the votes-in area
     * and marks the full load as done.
     */
    public final void bindSenatorialResults(final Candidate candidate) throws JSONException {
        RecyclerView officeList = this.senatorialList;
        senatorialAsOf.setText("As of " + candidate.resultAsOf);
        ImageButton disclaimerButton = (ImageButton) rootView.findViewById(R.id.national_result_senatorial_disclaimer);

        int candidateCount = candidate.candidates.length();
        JSONArray sortedArray = ElectionUiHelper.sortByVotes(candidate.candidates);

        String votesinPercentage = new DecimalFormat("#.##").format(((float) Integer.parseInt(candidate.votersCount) / (float) Integer.parseInt(candidate.votersTotal)) * 100);

        disclaimerButton.setOnClickListener(v -> this.showSenatorialDisclaimer(candidate, votesinPercentage, v));

        int votesIn = Integer.parseInt(candidate.votersCount);
        // preVote starts at 0, so tieCount counts how many candidates in a row share the previous
        // candidate's vote count.
        int tieCount = 0, curVote = 0, preVote = 0;

        // Show the top 12, extended by any candidates tied with the last one shown
        JSONArray topCandidates = new JSONArray();
        for (int i = 0; i < candidateCount; i++) {

            JSONObject candidateDetails = sortedArray.getJSONObject(i);
            curVote = candidateDetails.getInt("vote_count");

            if (preVote == curVote) {
                tieCount++;
            } else {
                tieCount = 0;
            }

            // Past index 11, the loop stops at the first candidate whose votes differ from the one
            // before. With votes 500 at index 11, 500 at index 12 and 480 at index 13, index 12 is
            // kept as a tie and the loop stops at 13, so 13 rows are shown. Fewer than 12
            // candidates are all shown.
            if (i >= 12 && tieCount == 0) {
                break;
            }
            // When the leader has 0 votes, every candidate ties at 0, so this check caps the list
            // at 12 instead of showing them all.
            if (i >= 12 && sortedArray.getJSONObject(0).getInt("vote_count") == 0) {
                break;
            }
            topCandidates.put(sortedArray.get(i));
            preVote = curVote;

        }

        ResultsAdapter adapter = new ResultsAdapter(false, true, candidate, topCandidates, context, votesIn, this.senatorialConfig.senators, senatorialUrl);
        officeList.setAdapter(adapter);

        // Only the senatorial bind reveals the votes-in section, so it stays a skeleton until this
        // request succeeds.
        votesBinder.showOriginal();

        // Signals that a full load finished, which lets onResume refetch on the next return.
        needsReload = false;
    }



    /**
     * Creates the popup only if none is showing. Any exception is swallowed.
     */
    private void showDisclaimer(final Candidate candidate, String votesinPercentage, View view) {
        try {

            if (disclaimerPopup == null || !disclaimerPopup.isShowing()) {
                // The popup receives the disclaimer text and source from presidentialConfig
                // together with this candidate's counts and percentage.
                disclaimerPopup = ElectionUiHelper.createDisclaimerPopup(context, false, this.presidentialConfig.disclaimer, this.presidentialConfig.disclaimerSource, candidate.resultAsOf,
                        votesinPercentage, candidate.returnsCount, candidate.returnsTotal, candidate.votersCount, candidate.votersTotal, "");
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Same as showDisclaimer, with senatorial figures; the disclaimer text still comes from
     * presidentialConfig, and any exception is swallowed.
     */
    public final void showSenatorialDisclaimer(final Candidate candidate, String votesinPercentage, View view) {
        try {

            if (disclaimerPopup == null || !disclaimerPopup.isShowing()) {
                disclaimerPopup = ElectionUiHelper.createDisclaimerPopup(context, false, this.presidentialConfig.disclaimer, this.presidentialConfig.disclaimerSource, candidate.resultAsOf,
                        votesinPercentage, candidate.returnsCount, candidate.returnsTotal, candidate.votersCount, candidate.votersTotal, "");
            }


        } catch (Exception ignored) {
        }
    }

    /**
     * Handles four in-app navigation actions: scroll to the top, scroll to the vice section, or
     * scroll and then highlight a named presidential or vice candidate.
     */
    private void registerNavigationReceiver() {
        navigationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("eleksyon.2022.go.up")) {
                    if (scrollView != null) {
                        scrollView.smoothScrollTo(0, 0);
                    }
                } else if (intent.getAction().equals("eleksyon.2022.go.uptoVice")) {
                    scrollToView(scrollView, viceLayout);
                } else if (intent.getAction().equals("eleksyon.2022.go.toCandidatePres")) {
                    // A missing name or a null presidentialCandidates array, before the first
                    // bind, throws inside the try and is ignored, so the screen only scrolls to
                    // the top.
                    String candidateName = intent.getStringExtra("candidateName");

                    scrollView.smoothScrollTo(0, 0);
                    try {
                        for (int i = 0; i < presidentialCandidates.length(); i++) {
                            JSONObject candidate = presidentialCandidates.getJSONObject(i);
                            if (candidateName.equals(candidate.getString("name"))) {
                                highlightCandidate(presidentialList, i);
                                break;
                            }
                        }
                    } catch (Exception ex) {
                    }
                } else if(intent.getAction().equals("eleksyon.2022.go.toCandidateVice")) {
                    // Scrolls to the vice section, then highlights the first sorted vice candidate
                    // whose name matches; failures, including lookup before the vice list binds,
                    // are ignored.
                    String candidateName = intent.getStringExtra("candidateName");

                    scrollToView(scrollView, viceLayout);
                    try {
                        for (int i = 0; i < viceCandidates.length(); i++) {
                            JSONObject candidate = viceCandidates.getJSONObject(i);
                            if (candidateName.equals(candidate.getString("name"))) {
                                highlightCandidate(viceList, i);
                                break;
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        };
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("eleksyon.2022.go.up");
        intentFilter.addAction("eleksyon.2022.go.uptoVice");
        intentFilter.addAction("eleksyon.2022.go.toCandidatePres");
        intentFilter.addAction("eleksyon.2022.go.toCandidateVice");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. The receiver is
        // registered on the activity context, so it outlives the view until onDestroyView
        // unregisters it.
        androidx.core.content.ContextCompat.registerReceiver(context, navigationReceiver, intentFilter, androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);
    }
}
