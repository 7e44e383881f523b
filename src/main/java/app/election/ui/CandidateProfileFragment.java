/*
 * Shows one candidate's profile, loaded by the id passed in the candidate_id argument. onCreate
 * captures the host activity as context. onCreateView registers a non-exported receiver that
 * smooth-scrolls to the top on the go-up action, then, when the network is available, inflates and
 * binds the views and starts fetchProfile. The JSON response goes through Candidate.fromDetailJson
 * into the candidate field, populateCandidate fills the names, the about HTML and the thumbnail,
 * and finishRefresh turns the swipe refresh on. The swipe refresh starts disabled, so a
 * pull-to-refresh is only possible after a fetch has completed. onDestroyView unregisters the
 * receiver registered in onCreateView.
 */
package app.election.ui;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.eldera.eleksyon.R;
import com.eldera.eleksyon.utilities.Utility;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.material.imageview.ShapeableImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import analytics2.AnalyticsFragment;
import app.imageloader.ElectionUiHelper;
import app.imageloader.ImageManager;
import ul.ResponseListener;
import vl.JsonRequest;

import java.util.Locale;

import org.json.JSONObject;

public class CandidateProfileFragment extends AnalyticsFragment {

    /**
     * Shared by every instance for Picasso loads. Success is ignored, and a failed image load is
     * only logged.
     */
    public static final Callback imageCallback = new Callback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(Exception e) {
            Log.e(getClass().getName(), e.getMessage(), e); // log it through android logcat
        }
    };

    public BroadcastReceiver goUpReceiver;
    public PendingIntent goUpIntent;

    public TextView titleView;

    public TextView shortNameView;
    public TextView fullNameView;
    public TextView partyView;
    public LinearLayout aboutView;
    public ShapeableImageView profileImage;
    public TextView otherCandidatesView;
    public ScrollView scrollView;
    /**
     * Makes populateCandidate send the screen-tracking event only on its first run, not on every
     * refresh.
     */
    public boolean firstLoad = true;

    public Context context;
    public FragmentActivity activity;
    public Candidate candidate;
    public SwipeRefreshLayout swipeRefresh;
    public View rootView;
    public boolean showLoadedToast = false;
    /**
     * Stays null until populateCandidate runs. trackScreen skips tracking while it is null, so no
     * event is sent without a name.
     */
    public String candidateTitle;
    public String candidateId = "";
    /**
     * These static helpers let the anonymous callbacks below reach the fragment's members through
     * an explicit fragment reference.
     */
    public static ScrollView getScrollView(CandidateProfileFragment fragment) { return fragment.scrollView; }
    public static void setCandidate(CandidateProfileFragment fragment, Candidate value) { fragment.candidate = value; }
    public static void populateCandidateStatic(CandidateProfileFragment fragment) { fragment.populateCandidate(); }
    public static void finishRefreshStatic(CandidateProfileFragment fragment) { fragment.finishRefresh(); }


    private void registerGoUpReceiver() {
        // Scrolls to the top only if the views were bound; before bindViews runs, scrollView is
        // null and the broadcast is ignored.
        goUpReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ScrollView sv = getScrollView(CandidateProfileFragment.this);
                if (sv != null) {
                    sv.smoothScrollTo(0,0);
                }
            }
        };

        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. The registration must
        // be paired with the unregisterReceiver call in onDestroyView.
        androidx.core.content.ContextCompat.registerReceiver(context,
                goUpReceiver,
                new IntentFilter("eleksyon.2022.go.up"),
                androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);

        // Wraps the same go-up action in an immutable PendingIntent so that it can be handed to
        // other components.
        goUpIntent = PendingIntent.getBroadcast(context, 0,
                new Intent("eleksyon.2022.go.up"),
                PendingIntent.FLAG_IMMUTABLE);
    }

    @androidx.annotation.NonNull
    @Override
    public String getScreenName () {
        // Builds the tracked name from the candidate's full name, e.g. "Candidate's Profile - Juan
        // Dela Cruz".
        return "Candidate's Profile - " + candidateTitle;
    }

    @Override
    public void trackScreen (@androidx.annotation.NonNull String fragmentName) {
        if (candidateTitle == null)
            return;

        super.trackScreen(fragmentName);
    }

    /**
     * Needs rootView and activity, so it may only run after inflation in onCreateView. It adds a
     * medium-rectangle ad to the profile's ad frame.
     */
    public final void loadAdView() {
        FrameLayout adFrame = (FrameLayout) rootView.findViewById(R.id.adview_profile);
        AdManagerAdView adView = new AdManagerAdView(context);

        adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(activity.getResources().getString(R.string.gno_ad_eleksyon));
        adView.loadAd(new AdManagerAdRequest.Builder().build());

        adView.setAdListener(new AdListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onAdFailedToLoad(@org.jetbrains.annotations.NotNull @androidx.annotation.NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

                // error details are shown only in preview mode
                if (!Utility.Companion.isPreviewMode()) {
                    return;
                }

                TextView adErrorCode = new TextView(getContext());
                adErrorCode.setText("Ad Error " + loadAdError.getCode() + " : " + loadAdError.getMessage());
                adFrame.addView(adErrorCode);
            }
        });

        adFrame.addView(adView);
    }

    public final void onRefresh() {
        // Re-fetches the current id. With no id, it falls back to ElectionUiHelper.showFragment,
        // as onCreateView does.
        if (!candidateId.equals("")) {
            fetchProfile(candidateId);
        } else {
            ElectionUiHelper.showFragment(context,"Candidate Profile", false);
        }
    }

    /**
     * Replaces this profile in eleksyon_container with a new candidate list. The clicked view is
     * unused.
     */
    public final void openOtherCandidates(View v) {
        CandidateListFragment candidateListFragment = new CandidateListFragment();
        // commitAllowingStateLoss does not throw if the state is already saved, but the
        // replacement may then be lost on restore.
        getParentFragmentManager().beginTransaction()
                .replace(R.id.eleksyon_container, candidateListFragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commitAllowingStateLoss();
    }

    public final void fetchProfile(String candidateId) {

        // The profile file name is built from the id, so id 42 requests ".../candidate_42.gz"
        // under the helper's base URL.
        final String url = ElectionUiHelper.getBaseUrl() + "/gno/microsites/eleksyon2022/candidates/profiles/candidate_" + candidateId + ".gz";
        JsonRequest jsonReq = new JsonRequest(Request.Method.GET, url,
                new ResponseListener() {
                    @Override
                    public void onError(com.android.volley.VolleyError error) {
                        // A failed request still stops the spinner and enables swipe refresh, so
                        // the user can pull to retry.
                        finishRefreshStatic(CandidateProfileFragment.this);
                    }

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Order matters: the candidate must be set before populateCandidate
                            // reads it, and refresh ends only after the views are filled.
                            setCandidate(CandidateProfileFragment.this, Candidate.fromDetailJson(response));

                            populateCandidateStatic(CandidateProfileFragment.this);

                            finishRefreshStatic(CandidateProfileFragment.this);

                        } catch (Exception e) {
                            // Parse or binding errors are surfaced only in preview mode. Otherwise
                            // finishRefresh is not called from this path.
                            if (Utility.Companion.isPreviewMode()) {
                                finishRefreshStatic(CandidateProfileFragment.this);
                                Toast.makeText(requireActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                                Log.e(this.getClass().getName(), e.getMessage(), e);
                            }
                        }
                    }
                });
        // Without an attached activity there is no queue to submit to, so no request is sent.
        if (context != null) {
            ImageManager.getInstance(context).submit(jsonReq);
        }
    }

    public final void populateCandidate() {
        // Needs the views from bindViews and a non-null candidate; the alias is upper-cased with
        // Locale.ROOT so the result does not depend on the device language.
        shortNameView.setText(candidate.alias.toUpperCase(Locale.ROOT));
        fullNameView.setText(candidate.firstName + " " + candidate.middleName + " " + candidate.lastName);
        partyView.setText(candidate.ticket);
        candidateTitle = candidate.firstName + " " + candidate.middleName + " " + candidate.lastName;

        // Clears the previous web view so that a refresh replaces the about section instead of
        // stacking a second copy.
        aboutView.removeAllViews();

        final View rootView = activity.getLayoutInflater().inflate(R.layout.detail_webview_content_view, null);

        final WebView webview = (WebView) rootView.findViewById(R.id.my_browser);
        // Returning true after loadUrl keeps tapped links inside this embedded view instead of
        // opening another app.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // Wraps the server-provided about HTML in a page that loads the bundled Inter font from
        // the app assets and renders body text in black.
        String about1 = "<html><style type='text/css'>@font-face { font-family:Inter-Regular; src: url('file:///android_asset/fonts/inter_regular.ttf') } body p {font-family: Inter-Regular;}</style><body" +
                "" +
                " style=\"color: #000000; font-family: Inter-Regular; \">" + candidate.about + "</body></html>";
        webview.setVerticalScrollBarEnabled(false);
        // A base URL is supplied so that relative links and resources in the about HTML resolve
        // against it.
        webview.loadDataWithBaseURL("https://www.newsdesk.example", about1, "text/html", "utf-8", "");
        aboutView.addView(rootView);

        try {
            String thumbUrl = candidate.thumbUrl;
            // Scales to 120 pixels wide and keeps the aspect ratio, only shrinking: a 480x600
            // image becomes 120x150, while an 80-pixel-wide one stays as is.
            Picasso.get().load(thumbUrl).resize(120, 0).onlyScaleDown().into(profileImage, imageCallback);
        } catch (Exception ex) {
            if (Utility.Companion.isPreviewMode()) {
                Log.e(this.getClass().getName(), ex.getMessage(), ex);
            }
        }

        if (firstLoad) {
            firstLoad = false;
            trackScreen(getScreenName());
        }
    }

    public final void showLoadedToast() {
        Toast.makeText(activity, "Eleksyon Candidates Now Loaded", Toast.LENGTH_SHORT).show();
    }

    /**
     * Ends a refresh cycle. It shows the loaded toast once if requested, enables swipe refresh
     * (disabled in onCreateView) and stops any running spinner.
     */
    public final void finishRefresh() {
        if (showLoadedToast) {
            showLoadedToast();
            showLoadedToast = false;

            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
        }

        if (swipeRefresh.isEnabled() == false) {
            swipeRefresh.setEnabled(true);
        }

        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
    }


    /**
     * Requires rootView and context to be set. It loads the four Inter weights from assets, caches
     * every view reference used by populateCandidate, and wires the other-candidates link.
     */
    public final void bindViews() {
        Typeface fontBold = Typeface.createFromAsset(context.getAssets(), "fonts/inter_bold.ttf");
        Typeface fontExtraBold = Typeface.createFromAsset(context.getAssets(), "fonts/inter_extrabold.ttf");
        Typeface fontRegular = Typeface.createFromAsset(context.getAssets(), "fonts/inter_regular.ttf");
        Typeface fontMedium = Typeface.createFromAsset(context.getAssets(), "fonts/inter_medium.ttf");

        titleView = (TextView) rootView.findViewById(R.id.candidates_title_header);
        shortNameView = (TextView) rootView.findViewById(R.id.eleksyon_shortname);
        fullNameView = (TextView) rootView.findViewById(R.id.eleksyon_fullname);
        partyView = (TextView) rootView.findViewById(R.id.eleksyon_party);
        aboutView = (LinearLayout) rootView.findViewById(R.id.about_view);
        profileImage = (ShapeableImageView) rootView.findViewById(R.id.eleksyon_image_profile);
        otherCandidatesView = (TextView) rootView.findViewById(R.id.eleksyon_other_candidates);
        scrollView = (ScrollView) rootView.findViewById(R.id.layout_candidates_profile_scrollview);

        titleView.setTypeface(fontBold);
        shortNameView.setTypeface(fontExtraBold);
        fullNameView.setTypeface(fontMedium);
        partyView.setTypeface(fontRegular);
        otherCandidatesView.setTypeface(fontBold);
        scrollView.scrollTo(0, 0);

        otherCandidatesView.setOnClickListener(this::openOtherCandidates);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // context and activity both hold the host activity. Everything later, including the
        // receiver registration, relies on them being set here.
        context = getActivity();
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        registerGoUpReceiver();

        // Without a network, no layout is inflated and rootView is returned as it stands, null on
        // the first creation.
        if (ElectionUiHelper.isNetworkAvailable(context)) {
            rootView = inflater.inflate(R.layout.fragment_e22_eleksyon_candidate_profile, container, false);
            // Inflate the layout for this fragment
            swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_candidates);
            swipeRefresh.setColorSchemeResources(R.color.red_news);
            // Disabled until finishRefresh runs, so the user cannot start a second load while the
            // first fetch is pending.
            swipeRefresh.setEnabled(false);
            bindViews();
            Bundle bundle = this.getArguments();
            // With no arguments bundle, nothing is fetched, and the swipe refresh stays disabled.
            if (bundle != null) {
                if (bundle.containsKey("candidate_id")) {
                    candidateId = getArguments().getString("candidate_id");
                    fetchProfile(candidateId);
                } else {
                    ElectionUiHelper.showFragment(context, "Candidate Profile", false);
                }
            }

            swipeRefresh.setOnRefreshListener(this::onRefresh);

            loadAdView();
        } else {
            ElectionUiHelper.showFragment(context, "Candidate Profile", false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // unregister broadcaster
        context.unregisterReceiver(goUpReceiver);
    }
}
