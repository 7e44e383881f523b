/*
 * Shows the candidate directory in three sections: president, vice president and senator. Each
 * section's JSON list is fetched over the network and cut into rows of two cards on a phone in
 * portrait, or three cards on a tablet or in landscape. Tapping a card opens a profile fragment.
 * onCreateView caches the views, starts all three fetches and adds one ad slot per section. Each
 * fetch callback clears and rebuilds only its own section, then calls clearRefreshState. A swipe
 * sets loadToastPending and reloads everything, and a broadcast registered as not exported scrolls
 * the list back to the top.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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

import com.android.volley.VolleyError;
import com.android.volley.NoConnectionError;

import analytics2.AnalyticsFragment;

import app.imageloader.ElectionUiHelper;
import app.imageloader.ImageManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import requests.GalleryJsonRequest;
import listener.ArticleLoadListener;

public class CandidateListFragment extends AnalyticsFragment {

	/**
	 * Both are set from getActivity() in onCreate, so they stay null until then; the view-building
	 * methods and the fetch submission depend on that having run.
	 */
	public Context context;
	public FragmentActivity activity;
	
	public SwipeRefreshLayout swipeRefresh;
	/**
	 * Set only by a swipe. The first of the three fetches to finish afterwards shows the loaded
	 * toast and resets the flag, so one swipe gives one toast even though three fetches report
	 * back.
	 */
	public boolean loadToastPending = false;
	private void onRefresh() {
		// Marked before reloading so clearRefreshState, which runs after each fetch, can tell this
		// load came from a swipe.
		loadToastPending = true;
		loadAllLists();
	}
	
	/**
	 * The receiver and the PendingIntent use the same action string. The PendingIntent lets other
	 * components fire the scroll-to-top broadcast, and onDestroyView unregisters the receiver.
	 */
	public BroadcastReceiver scrollUpReceiver;
	public PendingIntent scrollUpIntent;
	
	private void registerScrollUpReceiver() {
		scrollUpReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context c, Intent intent) {
				// scrollView is null until initViews runs, hence the null check.
				ScrollView sv = getScrollView(CandidateListFragment.this);
				if (sv != null) {
					sv.smoothScrollTo(0, 0);
				}
			}
		};
		// RECEIVER_NOT_EXPORTED means only broadcasts from this app reach the receiver.
		ContextCompat.registerReceiver(context, scrollUpReceiver, new IntentFilter("eleksyon.2022.go.up"),
						ContextCompat.RECEIVER_NOT_EXPORTED);
	    // FLAG_IMMUTABLE stops holders of this PendingIntent from altering the Intent it sends.
	    scrollUpIntent = PendingIntent.getBroadcast(context, 0, new Intent("eleksyon.2022.go.up"), PendingIntent.FLAG_IMMUTABLE);
	}
	private void showLoadedToast() {
		Toast.makeText(activity, "Eleksyon Candidates Now Loaded", Toast.LENGTH_SHORT).show();
	}
	/**
	 * Runs after each of the three fetches, on success or error. It shows the toast only when a
	 * swipe is pending. It always enables swipe refresh and stops any spinner.
	 */
	private void clearRefreshState() {
		if (loadToastPending) {
			showLoadedToast();
			loadToastPending = false;
			if (swipeRefresh.isRefreshing()) {
				swipeRefresh.setRefreshing(false);	
			}
		}
		// onCreateView turns swipe refresh off, so the first fetch to finish is what turns it on.
		if (!swipeRefresh.isEnabled()) {
			swipeRefresh.setEnabled(true);
		}
		if (swipeRefresh.isRefreshing()) {
			swipeRefresh.setRefreshing(false);
		}
	}
	
    /**
     * Section containers filled by the load methods; each is emptied before its rows are rebuilt.
     */
    public LinearLayout presidentsLayout, senatorLayout, viceLayout;
        
    public ScrollView scrollView;
    
    /**
     * Set in onCreateView; if either is true, every section is built with three-card rows.
     */
    public boolean isTablet, isLandscape;
    
    public View rootView;

	/**
	 * Each list is cleared at the start of its fetch's success callback.
	 */
	public final ArrayList<Candidate> presidents = new ArrayList<>();
	public final ArrayList<Candidate> vicePresidents = new ArrayList<>();
	public final ArrayList<Candidate> senators = new ArrayList<>();
    
	/**
	 * Shared by every card image load. Success needs no action, and failures are only logged.
	 */
	public static final Callback imageCallback = new Callback() {
		@Override
		public void onSuccess() {
		}

		@Override
		public void onError(Exception e) {
			Log.e(getClass().getName(), e.getMessage(), e);
		}
	};
	
    /**
     * Must run after rootView is inflated. It applies the header fonts and caches the three
     * section containers and the scroll view that the loaders and the scroll receiver use.
     */
    private void initViews() {

    	TextView candidatesTitle, presidentsTitle, vpTitle, senatorTitle;

    	Typeface bold = Typeface.createFromAsset(context.getAssets(), "fonts/inter_bold.ttf");
        Typeface black = Typeface.createFromAsset(context.getAssets(), "fonts/inter_black.ttf");

    	candidatesTitle = (TextView) rootView.findViewById(R.id.candidates_title_header);
        presidentsTitle = (TextView) rootView.findViewById(R.id.presidents_title_header);
        vpTitle = (TextView) rootView.findViewById(R.id.vice_title_header);
        senatorTitle = (TextView) rootView.findViewById(R.id.senator_title_header);

        // Set fonts to textviews
        candidatesTitle.setTypeface(bold);
        presidentsTitle.setTypeface(black);
        vpTitle.setTypeface(black);
        senatorTitle.setTypeface(black);

        
        presidentsLayout = (LinearLayout) rootView.findViewById(R.id.layout_presidents_candidates);
        viceLayout = (LinearLayout) rootView.findViewById(R.id.layout_vice_candidates);
        senatorLayout = (LinearLayout) rootView.findViewById(R.id.layout_senator_candidates);
        
        scrollView = (ScrollView)rootView.findViewById(R.id.layout_candidates_list_scrollview);
        // The list starts at the top each time the view is built.
        scrollView.scrollTo(0,0);
        
    }

	@NonNull
	@Override
	public String getScreenName() {
		return "Candidates Listing";
	}

	/**
	 * Seat 0 picks the president slot, 1 the vice president slot, and any other value the senator
	 * slot. A medium-rectangle ad is requested and placed in that slot.
	 */
	public final void addAdView(Integer seat) {
		
		FrameLayout adContainer;

		if (seat == 0) {
			adContainer = (FrameLayout) rootView.findViewById(R.id.adview_president);
		} else if (seat == 1) {
			adContainer = (FrameLayout) rootView.findViewById(R.id.adview_vice);
		} else {
			adContainer = (FrameLayout) rootView.findViewById(R.id.adview_senator);
		}
		
		AdManagerAdView av = new AdManagerAdView(context);
		av.setAdSizes(AdSize.MEDIUM_RECTANGLE);
		av.setAdUnitId(activity.getResources().getString(R.string.gno_ad_eleksyon));
		AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
		av.loadAd(adRequest);
		av.setAdListener(new AdListener() {
			@SuppressLint("SetTextI18n")
			@Override
			public void onAdFailedToLoad(@NonNull LoadAdError adError) {
				super.onAdFailedToLoad(adError);
				Utility u =  Utility.INSTANCE;
				// Outside preview mode a failed ad leaves the slot empty; in preview mode the
				// error code and message are added as text to the same slot.
				if (!u.isPreviewMode()) {
					return;
				}
				
				TextView tv = new TextView(getContext());
				tv.setText(
						"Ad Error " + adError.getCode() + " : " + adError.getMessage());
				adContainer.addView(tv);
			}
		});
		adContainer.addView(av);
		
	}

	/**
	 * Adds 2 candidates per row with resizing capabilities
	 *
	 * @param seat - Category of Candidate (0 - President, 1 - Vice President,
	 *             2 - Senator)
	 * @param candidates - Candidate entity
	 */
	public final void addCandidateRow(Integer seat, Candidate... candidates) {

		ViewGroup parent;
		FrameLayout portInRow;
		
		// Same seat mapping as addAdView: 0 presidents, 1 vice presidents, anything else senators.
		if (seat == 0) {
			parent = presidentsLayout;
		} else if (seat == 1) {
			parent = viceLayout;
		} else {
			parent = senatorLayout;
		}
		
    	LayoutInflater inf = activity.getLayoutInflater();
    	
    	// Inflated without a parent; the row is attached to its section only after all its cards
    	// are placed.
    	View rowLayout = inf.inflate(R.layout.item_e22_eleksyon_fullrow, null);
    	portInRow = (FrameLayout) rowLayout.findViewById(R.id.item_1_port_in_row);
		
		// getting candidates from list
		for (int i=0; i < candidates.length; i++) {
			// The candidate at index 0 fills the first slot and index 1 the second. A null, as
			// left by a list with an odd count, leaves its slot empty.
			Candidate cand = candidates[i];
	
			if (cand == null) continue;
			
			if (i == 1) {
				portInRow = (FrameLayout) rowLayout.findViewById(R.id.item_2_port_in_row);
			}
	
			LayoutInflater lInflater = activity.getLayoutInflater();
		    View candView = lInflater.inflate(R.layout.e22_eleksyon_candidates_listing_item, null);
		    
		    ShapeableImageView candIV = candView.findViewById(R.id.candidate_image);
		    TextView candTV = candView.findViewById(R.id.candidate_name);
		    TextView partylistTV = candView.findViewById(R.id.candidate_partylist);
		    RelativeLayout candLayout = candView.findViewById(R.id.candidate_cell);
		    
		    Typeface bold = Typeface.createFromAsset(context.getAssets(), "fonts/inter_bold.ttf");
		    Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/inter_regular.ttf");
			
			candTV.setTypeface(bold);
			// The name shows as the last name, then a comma and a line break, then the first name.
			candTV.setText(cand.lastName	+ ",\n" + cand.firstName);
			partylistTV.setTypeface(regular);
			partylistTV.setText(cand.ticketName);
		
			// Tapping the card's cell opens this candidate's profile.
			bindCardClick(candLayout, cand);
			
			final String candImgUrl = cand.thumbUrl;
			try {
				// The image is scaled to 120 pixels wide, and height 0 keeps the aspect ratio.
				// onlyScaleDown leaves narrower images at their own size. Exceptions thrown while
				// building the request are caught below; failures during the load reach
				// imageCallback.
				Picasso.get().load(candImgUrl).resize(120, 0).onlyScaleDown().into(candIV, imageCallback);
			} catch (Exception ex) {
				// Logged only in preview mode; otherwise the failure is silent.
				if (Utility.INSTANCE.isPreviewMode()) {
					Log.e(getClass().getName(), ex.getMessage(), ex);
				}
			}
			portInRow.addView(candView);
		}
		parent.addView(rowLayout);
	}
	
	/** 
	 * Adds 3 candidates per row, for tablets or landscape orientation
	 *
	 * @param seat - Category of Candidate 
	 * @param candidates - Candidate entity
	 */
	public final void addCandidateRowTablet(Integer seat, Candidate... candidates) {

		ViewGroup parent;
		FrameLayout portInRow;
		
		if (seat == 0) {
			parent = presidentsLayout;
		} else if (seat == 1) {
			parent = viceLayout;
		} else {
			parent = senatorLayout;
		}
		
    	LayoutInflater inf = activity.getLayoutInflater();
    	
    	View rowLayout = inf.inflate(R.layout.item_e22_eleksyon_fullrow_tablet, null);
    	portInRow = (FrameLayout) rowLayout.findViewById(R.id.item_1_port_in_row);
   		
		// Indexes 0, 1 and 2 fill the first, second and third slots. Null entries, left when the
		// list does not divide by three, leave their slots empty.
		for (int i = 0; i < candidates.length; i++) {
			Candidate cand = candidates[i];
			
			if (cand == null) continue;
			
			if (i == 1) {
				portInRow = (FrameLayout) rowLayout.findViewById(R.id.item_2_port_in_row);
			} else	if (i == 2) {
				portInRow = (FrameLayout) rowLayout.findViewById(R.id.item_3_port_in_row);
			}
	
			LayoutInflater lInflater = activity.getLayoutInflater();
		    View candView = lInflater.inflate(R.layout.e22_eleksyon_candidates_listing_item, null);
		    
			ShapeableImageView candIV = candView.findViewById(R.id.candidate_image);
			TextView candTV = candView.findViewById(R.id.candidate_name);
			TextView partylistTV = candView.findViewById(R.id.candidate_partylist);
			RelativeLayout candLayout = candView.findViewById(R.id.candidate_cell);
			
			// Tablet and landscape cards use a semi-bold name font instead of bold.
			Typeface semiBold = Typeface.createFromAsset(context.getAssets(), "fonts/inter_semibold.ttf");
			Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/inter_regular.ttf");
			
			candTV.setTypeface(semiBold);
			candTV.setText(cand.lastName + ",\n" + cand.firstName);
			partylistTV.setTypeface(regular);
			partylistTV.setText(cand.ticketName);
		
			bindCardClick(candLayout, cand);
			
			final String candImgUrl = cand.thumbUrl;
			try {
				// Unlike the two-column row, the image is loaded at full size with no resize.
				Picasso.get().load(candImgUrl).into(candIV, imageCallback);
			} catch (Exception ex) {
				if (Utility.INSTANCE.isPreviewMode()) {
					Log.e(getClass().getName(), ex.getMessage(), ex);
				}
			}
			portInRow.addView(candView);
		}
		parent.addView(rowLayout);
	}
     
	/**
	 * These static accessors and forwarders let the anonymous fetch listeners and the scroll
	 * receiver reach this fragment's state and methods.
	 */
	public static ScrollView getScrollView(CandidateListFragment f) {
		return f.scrollView;
	}

	public static boolean isTablet(CandidateListFragment f) {
		return f.isTablet;
	}
	public static boolean isLandscape(CandidateListFragment f) {
		return f.isLandscape;
	}
	
	public static ArrayList<Candidate> getPresidents(CandidateListFragment f) {
		return f.presidents;
	}
	public static LinearLayout getPresidentsLayout(CandidateListFragment f) {
		return f.presidentsLayout;
	}
	
	public static ArrayList<Candidate> getSenators(CandidateListFragment f) {
		return f.senators;
	}
	public static LinearLayout getSenatorsLayout(CandidateListFragment f) {
		return f.senatorLayout;
	}

	public static ArrayList<Candidate> getVicePresidents(CandidateListFragment f) {
		return f.vicePresidents;
	}
	public static LinearLayout getViceLayout(CandidateListFragment f) {
		return f.viceLayout;
	}
	
	public static void addTwoColumnRow(CandidateListFragment f, Integer seat, Candidate[] c) {
		f.addCandidateRow(seat, c);
	}
	public static void addThreeColumnRow(CandidateListFragment f, Integer seat, Candidate[] c) {
		f.addCandidateRowTablet(seat, c);
	}
	public static void handleFetchError(CandidateListFragment f, VolleyError err) {
		f.showFetchError(err);
	}
	public static void onLoadFinished(CandidateListFragment f) {
		f.clearRefreshState();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		// From here on, context and activity both hold the host activity. onCreateView and the
		// loaders rely on them being set first.
		context = getActivity();
		this.activity = getActivity();
	} 
	
	// onCreateView 
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Registered before the network check, so registration happens on both paths and
		// onDestroyView can unregister it either way.
		registerScrollUpReceiver();

		// With no network, the helper is handed this fragment's screen name and nothing is
		// inflated. The method then returns whatever rootView already holds, which is null on a
		// first creation.
		if (!ElectionUiHelper.isNetworkAvailable(context)) {
			final String fragName = "Candidates Listing";
			ElectionUiHelper.showFragment(context, fragName, false);
		} else {

    	    rootView = inflater.inflate(R.layout.fragment_e22_eleksyon_candidate_list, container, false);		
			// isTablet comes from a boolean resource, so it follows the device's resource
			// qualifiers.
			this.isTablet = getResources().getBoolean(R.bool.isTablet);
			
			int orientation = activity.getResources().getConfiguration().orientation;
			isLandscape = (orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE);

			swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_candidates);
			swipeRefresh.setColorSchemeResources(R.color.red_news);
			// Disabled until clearRefreshState re-enables it, so no swipe reload can start before
			// any list has arrived.
			swipeRefresh.setEnabled(false);
			
			// initViews must come before loadAllLists, because the fetch callbacks write into the
			// section layouts it caches.
			initViews();
			loadAllLists();
			swipeRefresh.setOnRefreshListener(() -> onRefresh());  

			// Seat codes as used by addAdView and the row builders.
			final Integer presidents = 0;
			final Integer vps = 1;
			final Integer senators = 2;

			addAdView(presidents);
			addAdView(vps);
			addAdView(senators);
		}
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pairs with the registration in onCreateView, which runs each time a view is created.
		context.unregisterReceiver(this.scrollUpReceiver);
	}

	/**
	 * Fetches the president list and rebuilds that section on success. Both callbacks end in
	 * onLoadFinished, so the refresh state is cleared whether or not the fetch works.
	 */
	public final void loadPresidents() {
		
		final String url = ElectionUiHelper.getBaseUrl()
				+ "/gno/microsites/eleksyon2022/candidates/lists/president_list.gz";
		
		final GalleryJsonRequest jsonReq = new GalleryJsonRequest(url, 
			new ArticleLoadListener() {

				@Override
				public void onSuccess(JSONArray candJsonArr) {
					getPresidentsLayout(CandidateListFragment.this).removeAllViews();
					final ArrayList<Candidate> presidents = getPresidents(CandidateListFragment.this);
					presidents.clear();
					
					final Integer ZERO = 0;
					
					int arrSz = candJsonArr.length();
					// The index also advances inside the body. On a phone in portrait, 5 entries
					// give rows (0,1), (2,3) and (4,null). On a tablet or in landscape, 7 entries
					// give (0,1,2), (3,4,5) and (6,null,null).
					for(int i = 0; i < arrSz; i++) {
						
						// A row is built only after all its entries parse. An exception in any one
						// of them drops the whole row, while later rows still load.
						try {
							
							Candidate cand1 = parseCandidate(candJsonArr, i);
														
							// adding 2 candidates per row
							if (!isTablet(CandidateListFragment.this) && !isLandscape(CandidateListFragment.this)) {
								Candidate cand2 = parseCandidate(candJsonArr, ++i);
								Candidate[] pair = new Candidate[] {cand1, cand2};
								addTwoColumnRow(CandidateListFragment.this, ZERO, pair);
							} else {
								Candidate cand2 = parseCandidate(candJsonArr, ++i);
								Candidate cand3 = parseCandidate(candJsonArr, ++i);
								Candidate[] trio = new Candidate[] { cand1, cand2, cand3 };
								addThreeColumnRow(CandidateListFragment.this, ZERO, trio);
							}
							
						} catch (Exception e) {
							// In preview mode the exception message is toasted and logged;
							// otherwise the row is skipped silently.
							final Utility u = Utility.INSTANCE;
							if (u.isPreviewMode()) {
								Toast.makeText(requireActivity(), e.getMessage(), Toast.LENGTH_SHORT)
								.show();
								Log.e(getClass().getName(), e.getMessage(), e);
							} 
						}
					}
					onLoadFinished(CandidateListFragment.this);
				}
				
				@Override
				public void onError(final VolleyError error) {
					// Refresh state is cleared first, so the spinner stops and swipe is enabled
					// before the error toast appears.
					onLoadFinished(CandidateListFragment.this);
					handleFetchError(CandidateListFragment.this, error);
				}
				
				private Candidate parseCandidate(JSONArray array, int idx)
								throws JSONException {
					// An index past the end gives null, which the row builders skip, so a short
					// final row never reads beyond the array.
					if (idx >= array.length()) return null;
					JSONObject b = array.getJSONObject(idx);
					return Candidate.fromJson(b);
				}
				
		});
		// The request is queued only when context is set; otherwise nothing is fetched and no
		// callback runs.
		if (context != null) {
			ImageManager.getInstance(context).submit(jsonReq);
		}
	}
	
	/**
	 * Same flow as loadPresidents, for the senator list and senatorLayout.
	 */
	public final void loadSenators() {
		
		final String url = ElectionUiHelper.getBaseUrl()
				+ "/gno/microsites/eleksyon2022/candidates/lists/senator_list.gz";
		
		final GalleryJsonRequest jsonReq = new GalleryJsonRequest(url, 
				new ArticleLoadListener() {

				@Override
				public void onSuccess(JSONArray candJsonArr) {
					getSenatorsLayout(CandidateListFragment.this).removeAllViews();
					final ArrayList<Candidate> senators = getSenators(CandidateListFragment.this);
					senators.clear();
					// Seat 2 routes the rows to senatorLayout.
					final Integer TWO = 2;
					int arrSz = candJsonArr.length();
					for (int i = 0; i < arrSz; i++) {
						try {

							Candidate cand1 = parseCandidate(candJsonArr, i);
							
							if (!isTablet(CandidateListFragment.this) && !isLandscape(CandidateListFragment.this)) {
								Candidate cand2 = parseCandidate(candJsonArr, ++i);
								Candidate[] pair = new Candidate[] {cand1, cand2};
								addTwoColumnRow(CandidateListFragment.this, TWO, pair);
							} else {
								Candidate cand2 = parseCandidate(candJsonArr, ++i);
								Candidate cand3 = parseCandidate(candJsonArr, ++i);
								Candidate[] trio = new Candidate[] { cand1, cand2, cand3 };
								addThreeColumnRow(CandidateListFragment.this, TWO, trio);
							}
							
						} catch (Exception e) {
							final Utility u = Utility.INSTANCE;
							if (u.isPreviewMode()) {
								Toast.makeText(requireActivity(), e.getMessage(), Toast.LENGTH_SHORT)
								.show();
								Log.e(getClass().getName(), e.getMessage(), e);
							} 
						}
					}
					onLoadFinished(CandidateListFragment.this);
				}
				
				@Override
				public void onError(final VolleyError error) {
					onLoadFinished(CandidateListFragment.this);
					handleFetchError(CandidateListFragment.this, error);
				}
				
				private Candidate parseCandidate(JSONArray array, int idx)
								throws JSONException {
					if (idx >= array.length()) return null;
					JSONObject b = array.getJSONObject(idx);
					return Candidate.fromJson(b);
				}
			
		});
		if (context != null) {
			ImageManager.getInstance(context).submit(jsonReq);
		}
		
	}
	
	/**
	 * Same flow as loadPresidents, for the vice president list and viceLayout.
	 */
	public final void loadVicePresidents() {
		
		final String url = ElectionUiHelper.getBaseUrl()
				+ "/gno/microsites/eleksyon2022/candidates/lists/vice_president_list.gz";
		
		final GalleryJsonRequest jsonReq = new GalleryJsonRequest(url, 
				new ArticleLoadListener() {

				@Override
				public void onSuccess(JSONArray candJsonArr) {
					getViceLayout(CandidateListFragment.this).removeAllViews();
					final ArrayList<Candidate> vps = getVicePresidents(CandidateListFragment.this);
					vps.clear();
					// Seat 1 routes the rows to viceLayout.
					final Integer ONE = 1;
					int arrSz = candJsonArr.length();
					for (int i = 0; i < arrSz; i++) {
						try {

							Candidate cand1 = parseCandidate(candJsonArr, i);
							
							if (!isTablet(CandidateListFragment.this) && !isLandscape(CandidateListFragment.this)) {							
								Candidate cand2 = parseCandidate(candJsonArr, ++i);
								Candidate[] pair = new Candidate[] {cand1, cand2};
								addTwoColumnRow(CandidateListFragment.this, ONE, pair);
							} else {
								Candidate cand2 = parseCandidate(candJsonArr, ++i);
								Candidate cand3 = parseCandidate(candJsonArr, ++i);
								Candidate[] trio = new Candidate[] { cand1, cand2, cand3 };
								addThreeColumnRow(CandidateListFragment.this, ONE, trio);
							}
												
						} catch (Exception e) {
							final Utility u = Utility.INSTANCE;
							if (u.isPreviewMode()) {
								Toast.makeText(requireActivity(), e.getMessage(), Toast.LENGTH_SHORT)
								.show();
								Log.e(getClass().getName(), e.getMessage(), e);
							} 
						}
					}
					onLoadFinished(CandidateListFragment.this);
				}
				
				@Override
				public void onError(final VolleyError error) {
					onLoadFinished(CandidateListFragment.this);
					handleFetchError(CandidateListFragment.this, error);
				}
				
				private Candidate parseCandidate(JSONArray array, int idx)
								throws JSONException {
					if (idx >= array.length()) return null;
					JSONObject b = array.getJSONObject(idx);
					return Candidate.fromJson(b);
				}
			
		});
		if (context != null) {
			ImageManager.getInstance(context).submit(jsonReq);
		}
	}
	
	/**
	 * Starts three independent requests. They can finish in any order, and each rebuilds only its
	 * own section before calling clearRefreshState.
	 */
	public final void loadAllLists() {
		loadPresidents();
		loadVicePresidents();
		loadSenators();
	}
	
    public final void bindCardClick(View card, final Candidate cand) {

        card.setOnClickListener(view -> openProfile(cand, view));

    }

	/**
	 * Replaces the fragment in the container that holds this fragment's view with a profile
	 * fragment. The candidate's id is passed under the candidate_id key. It needs getView() to be
	 * non-null and attached to a parent that has an id.
	 */
	public final void openProfile(Candidate cand, View view) {
		Fragment fr = new CandidateProfileFragment();
		Bundle data = new Bundle();
		data.putString("candidate_id", cand.id);
		fr.setArguments(data);
		getParentFragmentManager()
			   .beginTransaction()
			   .replace(((ViewGroup) (getView().getParent())).getId(), fr, "Profile Fragment")
			   .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
			   .commit();
	}

	public final void showFetchError(final VolleyError error) {
		// NoConnectionError errors get the connection message, shown long; every other error gets the generic
		// message, shown short.
		if (error instanceof NoConnectionError) {
			Toast.makeText(activity, 
						"There's a problem on your internet connection."
										+ " Please check your settings and try again.", 
							Toast.LENGTH_LONG)
				.show();
		} else {
			Toast.makeText(activity, 
							"There's a problem fetching Candidates. Please try again later.", 
							Toast.LENGTH_SHORT)
				.show();
		}
	}
}
