/*
 * Displays one article in a WebView beneath a pull-to-zoom header, built from the ContentData
 * passed in the launching Intent. onCreate renders the body through loadContentHtml, then either
 * sets up a cover image or video button via setupCoverView or, when the body holds a gallery tag,
 * requests gallery data and shows a placeholder. Gallery photos download one after another through
 * a shared Picasso Target that advances photoIndex, and once every photo has been tried the header
 * loops through the loaded bitmaps with fade animations. The options menu toggles read-later,
 * cycles three text sizes and opens a share dialog for Facebook, a Twitter screen, email or the
 * system chooser. On a configuration change the header is re-inflated and its mode is restored
 * from isGalleryLoading, hasGalleryPhotos and selectedPhotoPosition.
 */
package com.eldera.eleksyon.widgets;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.android.volley.Request;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.eldera.eleksyon.PhotoGalleryActivity;
import com.eldera.eleksyon.PhotoViewerActivity;
import com.eldera.eleksyon.R;
import com.eldera.eleksyon.TwitterActivity;
import com.eldera.eleksyon.e25.search.activities.WebViewActivity;
import com.eldera.eleksyon.DrawerConfig;
import com.eldera.eleksyon.ads.AdManager;
import com.eldera.eleksyon.utilities.AppSettings;
import com.eldera.eleksyon.model.ContentData;
import com.eldera.eleksyon.share.ShareContent;
import com.eldera.eleksyon.customviews.pulltozoom.PullToZoomScrollViewEx;
import com.eldera.eleksyon.eleksyondetailsview.ElekVideoViewActivity;
import com.eldera.eleksyon.popupnotification.NotificationParallaxActivity;
import com.eldera.eleksyon.popupnotification.NotificationVideoActivity;
import com.eldera.eleksyon.utilities.AppController;
import com.eldera.eleksyon.utilities.ArticleJsonTask;
import com.eldera.eleksyon.utilities.AppUtils;
import com.eldera.eleksyon.utilities.NetworkChecker;
import com.eldera.eleksyon.utilities.ScreenUtils;
import com.eldera.eleksyon.network.listeners.GalleryListener;
import com.eldera.eleksyon.network.listeners.ArticleListener;
import requests.GalleryJsonRequest;
import vl.StringRequest;
import com.eldera.eleksyon.models.PhotoEntry;
import com.eldera.eleksyon.models.GalleryPhoto;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailsWidgetReadActivity extends AppCompatActivity
{
	private WebView webView;
	private ContentData content;
	private PublisherAdView adView;
	/**
	 * Text size step, cycled 0 → 1 → 2 → 0 by the font_size menu item (smaller, normal, larger);
	 * it starts from AppUtils.fontSize.
	 */
	private int fontSizeIndex;
	/**
	 * Kept from onCreateOptionsMenu; its item at index 1 carries the read-later icon.
	 */
	private Menu menu;
	/**
	 * Section title from the "title" extra. It selects the coloured banner in loadContentHtml,
	 * where it is switched on for non-photo, non-video content, so a null value there makes the
	 * switch throw.
	 */
	private String section;
	private CoordinatorLayout coordinatorLayout;
	private Snackbar snackbar;
	private PullToZoomScrollViewEx pullToZoomView;
	/**
	 * True from the end of onCreate until onDestroy; onConfigurationChanged rebuilds the header
	 * only while it is set.
	 */
	private boolean isActive;
	/**
	 * Receives the activity results forwarded from onActivityResult, which is how the share
	 * callback registered in onCreate gets fired.
	 */
	CallbackManager callbackManager;
	ShareDialog shareDialog;
	private Tracker tracker;
	private GoogleAnalytics analytics;
	/**
	 * Header views. setupZoomView replaces them with a freshly inflated header, so listeners and
	 * images must be set again on the new instances.
	 */
	private ImageView zoomImageView, photoImageView, galleryImageView;
	private ImageButton videoPlayButton;
	/**
	 * Gallery entries in display order. Each gets its bitmap and fitCenter flag as it downloads,
	 * and entries whose download failed are dropped after the last attempt.
	 */
	public ArrayList<PhotoEntry> photos = new ArrayList<>();

	/**
	 * Index in photos of the download in flight; the gallery Target writes its result into this
	 * slot.
	 */
	private int photoIndex;
	/**
	 * Holds the Target for the cover or, after startPhotoSequence, for the gallery. It is kept in
	 * a field because Picasso holds a Target only weakly, so a local one could be collected before
	 * the load finishes.
	 */
	private Target picassoTarget;
	/**
	 * isGalleryLoading is set once the body names a gallery and never cleared; hasGalleryPhotos is
	 * set only when two or more photos loaded and the slideshow started.
	 */
	private boolean hasGalleryPhotos, isGalleryLoading;

	/**
	 * Photo the slideshow is showing; passed to the gallery screen and used to resume the
	 * slideshow after the header is rebuilt.
	 */
	private int selectedPhotoPosition;
	/**
	 * Title, caption and URL of each loaded photo, sent to PhotoGalleryActivity as "data_photos".
	 */
	private ArrayList<GalleryPhoto> photoList = new ArrayList<>();

	/**
	 * Rebuilds the header so its height and image scaling follow the new orientation; skipped once
	 * onDestroy has cleared isActive.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);

		if(isActive)
		{
			setupZoomView();
		}
	}

	/**
	 * Sizes the header to full screen width and a height of width/16 times 9 in portrait or times
	 * 4.5 in landscape (orientation 2 is Configuration.ORIENTATION_LANDSCAPE). Example: width 1080
	 * gives 67.5, so 607 px tall in portrait and 303 px in landscape after the int cast.
	 */
	private void updateHeaderLayout()
	{
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int width = metrics.widthPixels;
		float maxHeight = getResources().getConfiguration().orientation == 2 ? 4.5F : 9F;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, (int)(maxHeight * (width / 16F)));
		pullToZoomView.setHeaderLayoutParams(params);
	}

	/**
	 * Shows photos[position] with one fade-in, hold and fade-out cycle. When the animation ends it
	 * calls itself with the next index, wrapping to 0 after the last, so the slideshow keeps
	 * looping; the entry's fitCenter flag picks the scale type.
	 */
	private void showPhoto(final int position)
	{
		zoomImageView.setVisibility(View.INVISIBLE);

		// set defaults
		if(photos.get(position).fitCenter)
		{
			zoomImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}
		else
		{
			zoomImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}

		zoomImageView.setImageBitmap(photos.get(position).bitmap);

		// The fade-in lasts 300 ms; the fade-out is offset to start at 3300 ms, so it ends at 3600
		// ms.
		int duration = 300;
		Animation fadeIn = new AlphaAnimation(0.0F, 1.0F);
		fadeIn.setInterpolator(new DecelerateInterpolator());
		fadeIn.setDuration(duration);

		Animation fadeOut = new AlphaAnimation(1.0F, 0.0F);
		fadeOut.setInterpolator(new AccelerateInterpolator());
		fadeOut.setStartOffset(3300);
		fadeOut.setDuration(duration);

		// Passing false lets each child keep its own interpolator instead of sharing the set's.
		AnimationSet animation = new AnimationSet(false);
		animation.addAnimation(fadeIn);
		animation.addAnimation(fadeOut);
		animation.setRepeatCount(1);
		zoomImageView.setAnimation(animation);
		animation.setAnimationListener(new Animation.AnimationListener()
		{
			public void onAnimationEnd(Animation animation1)
			{
				// With 3 photos, positions 0 and 1 advance to the next index, while position 2
				// fails 2 > 2 and wraps to 0.
				if(photos.size() - 1 > position)
				{
					selectedPhotoPosition = position + 1;
					showPhoto(selectedPhotoPosition);
				}
				else
				{
					selectedPhotoPosition = 0;
					showPhoto(selectedPhotoPosition);
				}
			}

			public void onAnimationRepeat(Animation animation1)
			{
			}

			public void onAnimationStart(Animation animation1)
			{
			}

		});
	}

	/**
	 * Creates the banner ad in code, attaches it to the ad_view frame and starts loading it;
	 * onDestroy releases it.
	 */
	private void setupAdView()
	{
		adView = new PublisherAdView(getApplicationContext());
		adView.setAdSizes(AdSize.BANNER);
		adView.setAdUnitId(getResources().getString(R.string.gno_ad_banner));
		FrameLayout adLayout = (FrameLayout)findViewById(R.id.ad_view);
		adLayout.addView(adView);
		PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	/**
	 * Queues a GET for the gallery file named by galleryId on the app-wide request queue; the
	 * ArticleListener given this activity receives the response.
	 */
	private void loadGallery(String galleryId)
	{
		String url = "http://data.dailyportal.example/gno/gallery/" + galleryId + ".gz";

		// Request a string response from the provided URL.
		StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
				new ArticleListener(this));

		// Add the request to the RequestQueue.
		AppController.getInstance().addToRequestQueue(stringRequest);
	}

	/**
	 * Finds each "<gallery id" tag in the body and keeps group 2 of the last match, the text
	 * between "gallery_" and the next double quote. Example: a body holding <gallery
	 * id="gallery_123"> yields "123". Returns null when the body has no such tag.
	 */
	private String parseGalleryId()
	{
		String id = null;
		if(content.body.contains("<gallery id"))
		{
			Pattern pattern = Pattern.compile("<gallery id([^>]+)gallery_([^\"]+)");
			Matcher matched = pattern.matcher(content.body);
			while(matched.find()) id = matched.group(2);
			//
			if(id != null && id.length() > 0) return id;
		}
		return null;
	}

	/**
	 * True when the bitmap is square or taller than wide, or whenever the device is in landscape;
	 * callers use true to choose FIT_CENTER. Example: 800x600 in portrait gives 200 > 0, so false
	 * and the image is cropped; 600x800 gives -200, so true.
	 */
	private boolean isWideBitmap(Bitmap bitmap)
	{
		int convertHeight = bitmap.getWidth() - bitmap.getHeight();
		boolean isTall = convertHeight <= 0;
		boolean isLandscape = getResources().getConfiguration().orientation == 2;
		return isTall || isLandscape;
	}

	/**
	 * The framework finishes the activity first, then AdManager is notified of the exit.
	 */
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		AdManager.getInstance().onExit();
	}

	/**
	 * Method reference target for the custom action-bar back button, so it behaves like the system
	 * back key.
	 */
	private void onBackClick(View view)
	{
		onBackPressed();
	}

	/**
	 * The black background fills the bars FIT_CENTER leaves around an image. The scale type is
	 * changed only for tall images or landscape; otherwise the one already on the view stays.
	 */
	private void setCoverBitmap(Bitmap bitmap)
	{
		zoomImageView.setBackgroundColor(Color.BLACK);
		if(isWideBitmap(bitmap))
			zoomImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		zoomImageView.setImageBitmap(bitmap);
	}

	/**
	 * Forwarding to callbackManager is what lets the Facebook share dialog report success, cancel
	 * or error to the callback registered in onCreate.
	 */
	@Override
	protected void onActivityResult(int requestCode, int responseCode, Intent intent)
	{
		super.onActivityResult(requestCode, responseCode, intent);
		callbackManager.onActivityResult(requestCode, responseCode, intent);
	}

	/**
	 * Order matters: content must be read from the extras before loadContentHtml and
	 * parseGalleryId use it, and the header views must be looked up before setupCoverView or the
	 * gallery branch touch them. The Intent must carry extras with a serializable "content_data".
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		//
		setContentView(R.layout.detail_webview);
		// Initialised before the markAsRead and read-later calls that follow.
		AppSettings.init(this);
		fontSizeIndex = AppUtils.fontSize;
		Intent i = getIntent();
		Bundle extras = i.getExtras();
		content = (ContentData)extras.getSerializable("content_data");
		section = extras.getString("title");
		//
		FacebookSdk.sdkInitialize(DetailsWidgetReadActivity.this);
		callbackManager = CallbackManager.Factory.create();
		shareDialog = new ShareDialog(DetailsWidgetReadActivity.this);
		shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>()
		{
			public void onCancel()
			{
				Toast.makeText(getBaseContext(), R.string.facebook_share_cancelled, Toast.LENGTH_SHORT).show();
			}

			public void onError(FacebookException error)
			{
				error.printStackTrace();
				Toast.makeText(getBaseContext(), R.string.facebook_share_error, Toast.LENGTH_SHORT).show();
			}

			public void onSuccess(Sharer.Result result)
			{
				AppUtils.trackEvent(tracker, "Article Share", "Tap Facebook Share", "Successfully share via facebook");
			}

		});

		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getSupportActionBar().setCustomView(R.layout.actionbar_custom_header);
		// The custom header layout must contain back_btn, looked up on the next line.
		getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.article_header));
		((ImageView)findViewById(R.id.back_btn)).setOnClickListener(this::onBackClick);

		pullToZoomView = (PullToZoomScrollViewEx)findViewById(R.id.scroll_pull_view);
		coordinatorLayout = (CoordinatorLayout)findViewById(R.id.layout_coordinator);
		View headerView = getLayoutInflater().inflate(R.layout.detail_webview_zoom_view, null, false);
		View contentView = getLayoutInflater().inflate(R.layout.detail_webview_content_view, null, false);
		pullToZoomView.setZoomView(headerView);
		pullToZoomView.setScrollContentView(contentView);
		// The header starts hidden; setupCoverView or the gallery branch decides whether it shows.
		pullToZoomView.setHideHeader(true);
		zoomImageView = (ImageView)headerView.findViewById(R.id.iv_zoom);
		photoImageView = (ImageView)headerView.findViewById(R.id.img_photo);
		galleryImageView = (ImageView)headerView.findViewById(R.id.img_gallery);
		videoPlayButton = (ImageButton)headerView.findViewById(R.id.ib_video_play);
		webView = (WebView)contentView.findViewById(R.id.my_browser);
		// Set before anything can trigger onConfigurationChanged, so a later header rebuild goes
		// ahead.
		isActive = true;
		// Runs before parseGalleryId, and it rewrites content.body line breaks, so the gallery tag
		// is searched in the rewritten body.
		loadContentHtml();
		updateHeaderLayout();
		//
		String galleryId = parseGalleryId();
		if(galleryId == null)
		{
			setupCoverView();
		}
		else
		{
			// With a gallery the header shows the gallery badge and a placeholder until data
			// arrives; no cover image is loaded.
			pullToZoomView.setHideHeader(false);
			photoImageView.setVisibility(View.GONE);
			galleryImageView.setVisibility(View.VISIBLE);
			zoomImageView.setImageResource(R.drawable.thumb_placeholder);
			//
			loadGallery(galleryId);
			// Setting this makes setupZoomView keep the gallery header after rotation instead of
			// falling back to the cover.
			isGalleryLoading = true;
		}
		// The tracker must exist before onStart and any trackEvent call use it.
		initTracker();
		setupAdView();
		// Records the story as viewed for this run and as read in the stored settings.
		DrawerConfig.viewedStoryIds.add(content.id);
		AppSettings.markAsRead(content.id);
	}

	/**
	 * The item at index 1 of menu_share gets the read-later icon, filled when content.id is
	 * already saved.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu Menu)
	{
		getMenuInflater().inflate(R.menu.menu_share, Menu);
		menu = Menu;
		if(AppSettings.isInReadLater(content.id))
		{
			menu.getItem(1).setIcon(R.drawable.ic_select_fave);
		}
		else
		{
			menu.getItem(1).setIcon(R.drawable.ic_fave);
		}
		return true;
	}

	/**
	 * Clears isActive so a late configuration callback skips rebuilding, releases the ad and web
	 * views, and resets NotificationParallaxActivity.instance and NotificationVideoActivity's
	 * current activity to null.
	 */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		isActive = false;
		if(adView != null)
			adView.destroy();
		if(webView != null)
			webView.destroy();

		NotificationParallaxActivity.instance = null;
		NotificationVideoActivity.Companion.setCurrentActivity(null);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();
		if(id == R.id.favorite)
		{
			// Already saved: the removal is tracked, and the snackbar and icon reset happen only
			// when removal reports success.
			if(AppSettings.isInReadLater(content.id))
			{
				AppUtils.trackEvent(tracker, "Add/Remove to Read Later", "Tap read later button",
						"Article removed to Read Later list");
				if(AppSettings.removeFromReadLater(content.id))
				{
					snackbar = Snackbar.make(coordinatorLayout, "This story has been removed to your Read Later list.",
							Snackbar.LENGTH_LONG);
					snackbar.show();
					item.setIcon(R.drawable.ic_fave);
				}
			}
			else
			{
				AppUtils.trackEvent(tracker, "Add/Remove to Read Later", "Tap read later button",
						"Article added to Read Later list");
				// The icon is set before saving; addToReadLater resets it when the date cannot be
				// parsed or saving fails.
				item.setIcon(R.drawable.ic_select_fave);
				addToReadLater(item);
			}
			return true;
		}
		else if(id == R.id.font_size)
		{
			// Cycles 0 → 1 → 2 → 0; from 2 it wraps to 0 and picks SMALLER. The three following
			// checks are separate ifs, and for values 0 to 2 exactly one of them runs.
			WebSettings settings = webView.getSettings();
			if(fontSizeIndex == 2)
			{
				fontSizeIndex = 0;
			}
			else
			{
				fontSizeIndex++;
			}
			if(fontSizeIndex == 0)
			{
				AppUtils.trackEvent(tracker, "Font Change", "Tap change font button", "Font change to small");
				settings.setTextSize(WebSettings.TextSize.SMALLER);
				item.setIcon(R.drawable.font_small);
			}
			if(fontSizeIndex == 1)
			{
				AppUtils.trackEvent(tracker, "Font Change", "Tap change font button", "Font change to medium");
				settings.setTextSize(WebSettings.TextSize.NORMAL);
				item.setIcon(R.drawable.font_normal);
			}
			if(fontSizeIndex == 2)
			{
				AppUtils.trackEvent(tracker, "Font Change", "Tap change font button", "Font change to large");
				settings.setTextSize(WebSettings.TextSize.LARGER);
				item.setIcon(R.drawable.font_large);
			}
			return true;
		}
		else if(id == R.id.share)
		{
			AppUtils.trackEvent(tracker, "Article Share", "Tap Share button", "Share button tapped");
			showShareDialog();
			return true;
		}
		//
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		if(webView != null)
			webView.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if(webView != null)
			webView.onResume();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// Sets the screen name ("&cd") on the tracker created in onCreate, so it applies to hits
		// sent afterwards.
		tracker.set("&cd", "Details Widget");
	}

	@Override
	public void onStop()
	{
		super.onStop();
	}

	/**
	 * Called with content.id from the video button. Links matching the video patterns open
	 * straight away; any other link is turned into its JSON URL, fetched by ArticleJsonTask, and
	 * the story's cover_photo_video_content value is opened.
	 */
	private void openContentLink(String link)
	{
		// video links open directly, other links are resolved through the story JSON
		if((link.contains("www.dailyportal.example") && link.contains("/evideo")) || link.contains("youtube.com"))
		{
			openWebView(link);
			return;
		}
		//
		String jUrl = AppUtils.toJsonUrl(link);
		new ArticleJsonTask(DetailsWidgetReadActivity.this, new ArticleJsonTask.ResultCallback()
		{
			@Override
			public void onResult(String result)
			{
				try
				{
					JSONObject reader = new JSONObject(result);
					JSONObject story = reader.getJSONObject("story");
					// getString throws JSONException when the key is missing, which shows the
					// toast; an empty value opens nothing and shows no toast.
					String videoLink = story.getString("cover_photo_video_content");

					if(videoLink != null && !videoLink.isEmpty())
					{
						openWebView(videoLink);
					}
				}
				catch(JSONException e1)
				{
					e1.printStackTrace();
					Toast.makeText(DetailsWidgetReadActivity.this, "Unable to play this video.", Toast.LENGTH_SHORT).show();
				}
			}
		}, jUrl).execute();
	}

	/**
	 * Opens the URL in WebViewActivity with the "evideo" extra set to true.
	 */
	private void openWebView(String url)
	{
		Intent intent = new Intent(DetailsWidgetReadActivity.this, WebViewActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("evideo", true);
		startActivity(intent);
	}

	/**
	 * Called by the gallery Target after each load attempt, success or failure, so downloads run
	 * one at a time. While entries remain it loads the next; after the last it drops failed
	 * entries and picks a display mode by how many remain.
	 */
	private void showNextPhoto()
	{
		if(photoIndex < photos.size() - 1)
		{
			photoIndex++;
			loadImage(photos.get(photoIndex).imageUrl);
		}
		else
		{
			// Removing through the iterator avoids the ConcurrentModificationException a for-each
			// removal would throw.
			Iterator<PhotoEntry> iterator = photos.iterator();
			while(iterator.hasNext())
			{
				PhotoEntry photoEntry = iterator.next();
				if(photoEntry.bitmap == null)
				{
					iterator.remove();
				}
			}
			// None loaded leaves the placeholder; one gives a still image with no slideshow or tap
			// handler; two or more start the looping slideshow and a tap opens the gallery at the
			// current photo.
			if(photos.size() == 0)
			{
				zoomImageView.setImageResource(R.drawable.thumb_placeholder);
			}
			else if(photos.size() == 1)
			{
				// set defaults
				if(photos.get(0).fitCenter)
				{
					zoomImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				}
				else
				{
					zoomImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				}
				zoomImageView.setImageBitmap(photos.get(0).bitmap);
			}
			else
			{
				hasGalleryPhotos = true;
				showPhoto(0);

				// Copies only the URL, title and caption of each loaded photo for the gallery
				// screen; bitmaps are not passed on.
				for(PhotoEntry p : photos)
				{
					GalleryPhoto dd = new GalleryPhoto();
					dd.imageUrl = p.imageUrl;
					dd.title = p.title;
					dd.caption = p.caption;

					photoList.add(dd);
				}

				zoomImageView.setOnClickListener(new View.OnClickListener()
				{
					public void onClick(View v)
					{
						Intent i = new Intent(DetailsWidgetReadActivity.this, PhotoGalleryActivity.class);
						i.putExtra("data_photos", photoList);
						i.putExtra("current_position", selectedPhotoPosition);
						startActivity(i);
					}
				});
			}
		}
	}

	/**
	 * Resets the cursor so the Target writes into slot 0. With an empty list nothing loads and
	 * showNextPhoto never runs, so the header keeps whatever it shows.
	 */
	private void loadFirstPhoto()
	{
		photoIndex = 0;
		if(photos.size() > 0)
		{
			loadImage(photos.get(0).imageUrl);
		}
	}

	/**
	 * Loads into the shared picassoTarget, so the result goes to whichever Target the field holds
	 * when the load completes.
	 */
	private void loadImage(String c)
	{
		Picasso.get().load(c).into(picassoTarget);
	}

	/**
	 * Parses publishDate as yyyy-MM-dd HH:mm:ss; if that fails, the icon is reset and nothing is
	 * saved.
	 */
	@SuppressLint("SimpleDateFormat")
	private void addToReadLater(final MenuItem item)
	{
		SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date1;
		try
		{
			date1 = simpleDate.parse(content.publishDate);
		}
		catch(ParseException e)
		{
			e.printStackTrace();
			item.setIcon(R.drawable.ic_fave);
			return;
		}
		//
		SimpleDateFormat displayDate = new SimpleDateFormat("EEEE, MMMM dd, yyyy h:mmaa");
		String date_modified = displayDate.format(date1);
		//
		displayDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String date = displayDate.format(date1);
		//
		ScreenUtils screenUtils = new ScreenUtils();
		int mScreenWidth;
		int screenWidth = screenUtils.getScreenWidth(DetailsWidgetReadActivity.this);
		// Uses the "320_" image by default and the "640_" one on screens wider than 720 px: width
		// 1080 picks 640_, width 720 keeps 320_.
		String img_640 = content.imageBaseUrl + "320_" + content.imageName;
		mScreenWidth = screenWidth;
		if(mScreenWidth > 720)
		{
			img_640 = content.imageBaseUrl + "640_" + content.imageName;
		}
		//
		String type = content.type.toString();
		// A false return is treated like a removal: the removed message shows and the icon goes
		// back to unselected.
		if(AppSettings.addToReadLater(content.id, content.title, content.imageCredits, date_modified, content.body,
				img_640, content.category, content.description, date, type, "0", "", "", "", "", "",
				content.contributor, content.layoutType, content.mediaSource, content.extraInfo))
		{
			snackbar = Snackbar.make(coordinatorLayout, "This story has been added to your Read Later list.",
					Snackbar.LENGTH_LONG);
			// UNDO removes the story again and resets the icon, but only if the removal succeeds.
			snackbar.setAction("UNDO", new View.OnClickListener()
			{
				public void onClick(View v)
				{
					if(AppSettings.removeFromReadLater(content.id))
					{
						snackbar = Snackbar.make(coordinatorLayout,
								"This story has been removed to your Read Later list.", Snackbar.LENGTH_LONG);
						snackbar.show();
						item.setIcon(R.drawable.ic_fave);
					}
				}
			});
			snackbar.show();
		}
		else
		{
			snackbar = Snackbar.make(coordinatorLayout, "This story has been removed to your Read Later list.",
					Snackbar.LENGTH_LONG);
			snackbar.show();
			item.setIcon(R.drawable.ic_fave);
		}
	}

	/**
	 * Builds a plain-text and an HTML body with the article title and its public URL, then lets
	 * the user pick a mail app; the message/rfc822 type limits the chooser to apps that handle
	 * email.
	 */
	@SuppressLint("InlinedApi")
	private void shareByEmail()
	{
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out this story from dailyportal.example");
		//
		String sharingContent, shareThis;
		if(content.type.equals("photo"))
		{
			// Photo ids may hold several "|" separated parts; only the first goes into the URL.
			String[] tokens = content.id.split("\\|"); // regular expression!
			sharingContent = "http://www.dailyportal.example/news/photo/" + tokens[0];
		}
		else if(content.type.equals("video"))
		{
			sharingContent = "http://www.dailyportal.example/news/video/" + content.id;
		}
		else
		{
			sharingContent = "http://www.dailyportal.example/news/story/" + content.id;
		}
		// Html.fromHtml strips markup from the title for the plain-text body; the HTML body embeds
		// the raw title.
		Spanned span_united = Html.fromHtml(content.title);
		//
		String TopText = "<html><style>body { margin: 0;}div.padded{ padding: 0 20px; font-family: Arial; font-weight: bold; font-size: 16px;}</style><body><div class=\"padded\">Sharing this story from dailyportal.example:<br><br><a href=\""+sharingContent+"\">"+content.title+"</a></div><br><br></body></html>";
		//
		shareThis = "Sharing this story from dailyportal.example:"+"\n\n Title : "+span_united.toString()+"\n\n URL Link : "+sharingContent;
		emailIntent.putExtra(Intent.EXTRA_TEXT, shareThis);
		emailIntent.putExtra(Intent.EXTRA_HTML_TEXT, TopText);
		emailIntent.setType("message/rfc822");
		//
		AppUtils.trackEvent(tracker, "Article Share", "Tap Email Share", "Successfully share via email");
		startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
	}

	/**
	 * Sets up a single-cover header: layout type 4 shows a play button instead of the photo badge,
	 * layout type 5 hides the header and loads no cover, and other types load the "640_" image
	 * into the cover Target.
	 */
	private void setupCoverView()
	{
		// init general
		photoImageView.setVisibility(View.VISIBLE);
		galleryImageView.setVisibility(View.GONE);
		if(content.layoutType != null && content.layoutType.equals("4"))
		{
			videoPlayButton.setVisibility(View.VISIBLE);
			photoImageView.setVisibility(View.GONE);
		}
		else
		{
			videoPlayButton.setVisibility(View.GONE);
			photoImageView.setVisibility(View.VISIBLE);
		}
		if(content.layoutType != null && content.layoutType.equals("5"))
		{
			pullToZoomView.setHideHeader(true);
		}
		else
		{
			pullToZoomView.setHideHeader(false);
		}
		// init picasso target
		if(picassoTarget == null)
		{
			picassoTarget = new Target()
			{
				@Override
				public void onPrepareLoad(Drawable p1)
				{
					zoomImageView.setImageDrawable(p1);
				}

				@Override
				public void onBitmapLoaded(Bitmap p1, Picasso.LoadedFrom p2)
				{
					setCoverBitmap(p1);
				}

				@Override
				public void onBitmapFailed(Exception p1, Drawable p2)
				{
					zoomImageView.setImageDrawable(p2);
				}
			};
		}
		// load now
		if(content.layoutType == null || !content.layoutType.equals("5"))
			Picasso.get()
					.load(content.imageBaseUrl + "640_" + content.imageName)
					.placeholder(R.drawable.thumb_placeholder)
					.error(R.drawable.thumb_placeholder)
					.into(picassoTarget);
		//
		zoomImageView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View p1)
			{
				// Calling equals on the literal handles a null layoutType; only types other than 4
				// and 5 open the photo viewer.
				if(!("4".equals(content.layoutType) || "5".equals(content.layoutType)))
				{
					Intent intent5 = new Intent(getApplicationContext(), PhotoViewerActivity.class);
					intent5.putExtra("image_src", content.imageBaseUrl + "640_" + content.imageName);
					intent5.putExtra("title", content.title);
					startActivity(intent5);
				}
			}
		});
		videoPlayButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The button is disabled for 2000 ms, so taps within that window start no second
				// lookup.
				v.setEnabled(false);
				v.postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						v.setEnabled(true);
					}
				}, 2000);
				// content.id is passed as the link to check and resolve.
				openContentLink(content.id);
			}
		});
	}

	/**
	 * Inflates a fresh header, rebinds the view fields to it and resizes it, then restores the
	 * active mode: a gallery slideshow from the current position, the gallery placeholder while
	 * loading, or the cover path.
	 */
	private void setupZoomView()
	{
		View zoomView = getLayoutInflater().inflate(R.layout.detail_webview_zoom_view, null, false);
		pullToZoomView.setZoomView(zoomView);

		zoomImageView = (ImageView)zoomView.findViewById(R.id.iv_zoom);
		photoImageView = (ImageView)zoomView.findViewById(R.id.img_photo);
		galleryImageView = (ImageView)zoomView.findViewById(R.id.img_gallery);
		videoPlayButton = (ImageButton)zoomView.findViewById(R.id.ib_video_play);
		updateHeaderLayout();

		if(isGalleryLoading)
		{
			pullToZoomView.setHideHeader(false);
			photoImageView.setVisibility(View.GONE);
			galleryImageView.setVisibility(View.VISIBLE);
			videoPlayButton.setVisibility(View.GONE);

			if(hasGalleryPhotos)
			{
				// isWideBitmap depends on orientation, so each fitCenter is recomputed; every
				// entry has a bitmap here because failed ones were removed before hasGalleryPhotos
				// was set.
				for(int i = 0; i < photos.size(); i++)
				{
					if(isWideBitmap(photos.get(i).bitmap))
					{
						photos.get(i).fitCenter = true;
					}
					else
					{
						photos.get(i).fitCenter = false;
					}
				}

				// Resumes on the new view at the photo that was showing before the rebuild.
				showPhoto(selectedPhotoPosition);

				zoomImageView.setOnClickListener(new View.OnClickListener()
				{
					public void onClick(View v)
					{
						Intent i = new Intent(DetailsWidgetReadActivity.this, PhotoGalleryActivity.class);
						i.putExtra("data_photos", photoList);
						i.putExtra("current_position", selectedPhotoPosition);
						startActivity(i);
					}
				});
			}
			else
			{
				zoomImageView.setImageResource(R.drawable.thumb_placeholder);
			}
		}
		else
		{
			// init general
			setupCoverView();
		}
	}

	/**
	 * On API 23 and above the dialog adds an expandable direct-share section with an editable
	 * preview and a button that sends the text through the system chooser; older versions use the
	 * simpler layout. Both layouts must hold the Facebook, Twitter, mail and cancel views looked
	 * up after the branch.
	 */
	private void showShareDialog()
	{
		final Dialog dialog = new Dialog(DetailsWidgetReadActivity.this);
		if(Build.VERSION.SDK_INT >= 23)
		{
			dialog.setContentView(R.layout.dialog_socials2_mm);
			dialog.setTitle("Choose to share");

			final TextView moreButton = (TextView)dialog.findViewById(R.id.txt_more);
			final LinearLayout directShareLayout = (LinearLayout)dialog.findViewById(R.id.layout_direct_share);

			moreButton.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					// The toggle compares the literal texts "More..." and "Less", so the layout's
					// initial text must be one of them or taps do nothing.
					if(moreButton.getText().toString().equals("More..."))
					{
						moreButton.setText("Less");
						directShareLayout.setVisibility(View.VISIBLE);
					}
					else if(moreButton.getText().toString().equals("Less"))
					{
						moreButton.setText("More...");
						directShareLayout.setVisibility(View.GONE);
					}
				}
			});
			String sharingContent;
			if(content.type.equals("photo"))
			{
				String[] tokens = content.id.split("\\|"); // regular expression!
				sharingContent = "http://www.dailyportal.example/news/photo/" + tokens[0];
			}
			else if(content.type.equals("video"))
			{
				sharingContent = "http://www.dailyportal.example/news/video/" + content.id;
			}
			else
			{
				sharingContent = "http://www.dailyportal.example/news/story/" + content.id;
			}
			Spanned span_united = Html.fromHtml(content.title);
			final String shareText = "Sharing this story from Daily Portal:"+"\n\n Title : "+span_united.toString()+"\n\n URL Link : "+sharingContent;
			EditText directShareEditText = (EditText)dialog.findViewById(R.id.edittxt_direct_share);
			// The send button shares shareText as built here, not the field's current contents.
			directShareEditText.setText(shareText);
			//
			Button shareButton = (Button)dialog.findViewById(R.id.btn_share);
			shareButton.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					Intent sendIntent = new Intent();

					sendIntent.setAction(Intent.ACTION_SEND);
					sendIntent.setType("text/plain");
					sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);

					startActivity(Intent.createChooser(sendIntent, "Send this article via:"));
				}
			});
		}
		else
			dialog.setContentView(R.layout.dialog_socials2);
		dialog.setTitle("Choose to share");

		LinearLayout facebook_btn1 = (LinearLayout)dialog.findViewById(R.id.facebook_btn1);
		facebook_btn1.setClickable(true);
		facebook_btn1.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The URL prefix depends on content type; title, description and image are set
				// too, but shareArticleLink passes only the URL to Facebook.
				ShareContent shareContent = new ShareContent();
				if(content.type.equals("photo"))
				{
					shareContent.setUrl(shareContent.getPhotoPrefix().concat(content.id));
				}
				else if(content.type.equals("video"))
				{
					shareContent.setUrl(shareContent.getVideoPrefix().concat(content.id));
				}
				else
				{
					shareContent.setUrl(shareContent.getStoryPrefix().concat(content.id));
				}

				shareContent.setTitle(Html.fromHtml(content.title).toString());
				shareContent.setDescription(content.description);
				shareContent.setImageUrl(content.imageBaseUrl.concat("640_").concat(content.imageName));
				shareArticleLink(shareContent);
				dialog.dismiss();
			}
		});

		LinearLayout twitter_btn1 = (LinearLayout)dialog.findViewById(R.id.twitter_btn1);
		twitter_btn1.setClickable(true);
		twitter_btn1.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The Twitter screen receives the whole ContentData under the same "content_data"
				// key.
				Intent intent = new Intent(DetailsWidgetReadActivity.this, TwitterActivity.class);
				intent.putExtra("content_data", content);
				startActivity(intent);
				dialog.dismiss();
			}
		});

		LinearLayout mail_btn1 = (LinearLayout)dialog.findViewById(R.id.mail_btn1);
		mail_btn1.setClickable(true);
		mail_btn1.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				shareByEmail();
				dialog.dismiss();
			}
		});

		Button cancel_btn = (Button)dialog.findViewById(R.id.cancel_btn);
		cancel_btn.setClickable(true);
		cancel_btn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	/**
	 * Called from onCreate before onStart and any trackEvent call, since both use the tracker.
	 */
	private void initTracker()
	{
		analytics = GoogleAnalytics.getInstance(this);
		tracker = analytics.newTracker("UA-XXXXXXXX-X");
	}

	/**
	 * Assembles the whole article page as one HTML string and loads it into the WebView with
	 * JavaScript enabled and the saved text size.
	 */
	@SuppressLint({"SetJavaScriptEnabled", "SimpleDateFormat"})
	private void loadContentHtml()
	{
		// Turns each backslash followed by a newline into <br>; content.body itself is changed, so
		// later readers see the converted text.
		content.body = content.body.replace("\\\n", "<br>");

		// embedded video for layout type "5"
		String instagramVideo = "";
		if(content.layoutType != null && content.mediaSource != null)
		{
			if(content.layoutType.equals("5"))
			{
				// Layout type 5 with a media source gets an embed block from AppUtils, placed
				// before the body in the story layout.
				instagramVideo = AppUtils.buildVideoEmbed(content.mediaSource);
			}
		}

		SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date1;
		try
		{
			date1 = simpleDate.parse(content.publishDate);
		}
		catch(ParseException e)
		{
			e.printStackTrace();
			// Unlike addToReadLater, a bad date is not fatal here; the date line is just left
			// empty.
			date1 = null;
		}

		SimpleDateFormat displayDate = new SimpleDateFormat("EEEE, MMMM dd, yyyy h:mmaa");
		String date_modified = date1 != null ? displayDate.format(date1) : "";
		//
		NetworkChecker networkChecker = new NetworkChecker(DetailsWidgetReadActivity.this);
		ScreenUtils screenUtils = new ScreenUtils();
		int mScreenWidth;
		int screenWidth = screenUtils.getScreenWidth(DetailsWidgetReadActivity.this);
		// Same image choice as addToReadLater; the "320_" version is stretched to 100% width with
		// two breaks after it, the "640_" one is shown at natural size.
		String feature_image01 = "<center><img src=\"" + content.imageBaseUrl + "320_" + content.imageName
				+ "\" align=\"center\" width=\"100%\"></center><br><br>";
		mScreenWidth = screenWidth;
		if(mScreenWidth > 720)
		{ // 720p
			feature_image01 = "<center><img src=\"" + content.imageBaseUrl + "640_" + content.imageName + "\"></center>";
		}
		String adDisplay = "<center><iframe width='300' height='250' frameBorder='0' src=\"file:///android_asset/ads_gno.html\"></iframe></center><br>";
		String news_content;
		// Offline, the ad iframe and the feature image are left out of the page.
		if(!networkChecker.isConnected())
		{
			adDisplay = "";
			feature_image01 = "";
		}
		news_content = content.body;
		// Only the first <img> gets a width, and only when "width=" appears nowhere in the body;
		// in the replacement string each \" becomes a plain quote, giving <img width="100%".
		if(news_content.contains("<img") && !news_content.contains("width="))
		{
			news_content = news_content.replaceFirst("<img", "<img width=\\\"100%\\\"");
		}
		news_content = AppUtils.formatHtml(news_content);
		// protocol-relative embed scripts get an explicit https scheme
		if (news_content.contains("src=\"//platform.instagram.com/en_US/embeds.js\"")) {
			news_content = news_content.replaceAll("src=\"//platform.instagram.com/en_US/embeds.js\"", "src=\"https://platform.instagram.com/en_US/embeds.js\"");
		}
		if (news_content.contains("src=\"//platform.twitter.com/widgets.js\"")) {
			news_content = news_content.replaceAll("src=\"//platform.twitter.com/widgets.js\"", "src=\"https://platform.twitter.com/widgets.js\"");
		}

		// the ad goes after the first hook point; without one it stays above the web link
		if(!news_content.contains("javascript") && !news_content.contains("instagram-media"))
		{
			String[] adId = {"&nbsp;", "<p>", "<br>"};
			for(String id : adId)
			{
				if(news_content.contains(id))
				{
					news_content = news_content.replaceFirst(id, id + adDisplay);
					adDisplay = "";
					break;
				}
			}
		}
		// The disclaimer appears only in the photo layout.
		String disclaimer = "<font size = 2 color=\"red\">" + AppUtils.disclaimer + "</font><br><br>";
		String imageCredits = "";
		// The literal text "null" counts as no credits, the same as an empty string.
		if(!content.imageCredits.equals("") && !content.imageCredits.equals("null"))
		{
			imageCredits = "<br><font size=\"2\">" + content.imageCredits + "</font>";
		}
		String contributor = content.contributor;

		if(contributor == null)
		{
			contributor = "";
		}

		// The contributor text is removed everywhere in the body, so the contributor line placed
		// before the body in the story layout does not show twice.
		if(contributor != null && !contributor.isEmpty())
		{
			news_content = news_content.replace(content.contributor, "");
		}

		// SHARE_PREFIX_HERE is a token replaced with the article's public URL for its type.
		final String CONSTANT_VIEW_ON_WEB = "<br><br><center><a href=\"SHARE_PREFIX_HERE\"><b><font size=\"4\">View this on web</font></b></a></center>";
		final String altWebContent = CONSTANT_VIEW_ON_WEB;

		String dataContent = null;
		// Three page shapes: photo adds disclaimer and feature image, video loads an empty page,
		// and any other type gets a section banner, contributor line and embed.
		if(content.type.equals("photo"))
		{
			dataContent = adDisplay + altWebContent.replace("SHARE_PREFIX_HERE", ("http://www.dailyportal.example/news/photo/" + content.id));
			dataContent = "<html><body>" + disclaimer + imageCredits + "<br><b><font size=\"5\">" + content.title
					+ "</font></b><font size=\"2\"><br><br><i>" + date_modified + "&nbsp; PHT</i></font><br><br>"
					+ feature_image01 + "<font size=\"4\">" + news_content + "</font>" + dataContent + "<br><br><br></body></html>";
		}
		else if(content.type.equals("video"))
		{
			dataContent = "";
		}
		else
		{
			String ExtraContent = adDisplay + altWebContent.replace("SHARE_PREFIX_HERE", ("http://www.dailyportal.example/news/story/" + content.id));
			// Each known section adds a coloured rule and label; any other section gets no banner.
			switch(section)
			{
				case "Headlines":
					dataContent = "<div style=\"width:100%; height:2px; background-color:#FF0000\"><font size=\"0\" color=\"#FF0000\">....</font></div><div style=\"width: 92px;  background-color:#FF0000; padding:3px\"><center><font size=\"4\" color=\"white\">Just In</font></center></div>";
					break;
				case "News":
					dataContent = "<div style=\"width:100%; height:2px; background-color:#cc0001\"><font size=\"0\" color=\"#cc0001\">....</font></div><div style=\"width: 80px;  background-color:#cc0001; padding:3px\"><center><font size=\"4\" color=\"white\">News</font></center></div>";
					break;
				case "Sports":
					dataContent = "<div style=\"width:100%; height:2px; background-color:#264cc9\"><font size=\"0\" color=\"#264cc9\">....</font></div><div style=\"width: 91px;  background-color:#264cc9; padding:3px\"><center><font size=\"4\" color=\"white\">Sports</font></center></div>";
					break;
				case "Money":
					dataContent = "<div style=\"width:100%; height:2px; background-color:#1f6f1f\"><font size=\"0\" color=\"#1f6f1f\">....</font></div><div style=\"width: 101px;  background-color:#1f6f1f; padding:3px\"><center><font size=\"4\" color=\"white\">Money</font></center></div>";
					break;
				case "Opinion":
					dataContent = "<div style=\"width:100%; height:2px; background-color:#993300\"><font size=\"0\" color=\"#993300\">....</font></div><div style=\"width: 116px;  background-color:#993300; padding:3px\"><center><font size=\"4\" color=\"white\">Opinion</font></center></div>";
					break;
				case "Lifestyle":
					dataContent = "<div style=\"width:100%; height:2px; background-color:#6500cc\"><font size=\"0\" color=\"#6500cc\">....</font></div><div style=\"width: 120px;  background-color:#6500cc; padding:3px\"><center><font size=\"4\" color=\"white\">Lifestyle</font></center></div>";
					break;
				case "Hashtag":
					dataContent = "<div style=\"width:100%; height:2px; background-color:#04abec\"><font size=\"0\" color=\"#04abec\">....</font></div><div style=\"width: 117px;  background-color:#04abec; padding:3px\"><center><font size=\"4\" color=\"white\">Hashtag</font></center></div>";
					break;
				case "Showbiz":
					dataContent = "<div style=\"width:100%; height:2px; background-color:#cd39a5\"><font size=\"0\" color=\"#cd39a5\">....</font></div><div style=\"width: 121px;  background-color:#cd39a5; padding:3px\"><center><font size=\"4\" color=\"white\">Showbiz</font></center></div>";
					break;
				case "SciTech":
					dataContent = "<div style=\"width:100%; height:2px; background-color:#ffa200\"><font size=\"0\" color=\"#ffa200\">....</font></div><div style=\"width: 110px;  background-color:#ffa200; padding:3px\"><center><font size=\"4\" color=\"white\">SciTech</font></center></div>";
					break;
				default:
					dataContent = "";
					break;
			}
			dataContent = "<html><body>" + dataContent + imageCredits + "<br><b><font size=\"5\">" + content.title
					+ "</font></b><font size=\"2\"><br><br><i>" + date_modified + "&nbsp; PHT</i></font><br><br><font size=\"4\">"
					+ contributor + instagramVideo + news_content + "</font>" + ExtraContent + "<br><br><br></body></html>";
		}
		// JavaScript is enabled so the embed scripts in the body can run; the client is set before
		// loading, so link taps are intercepted from the first page.
		webView.getSettings().setJavaScriptEnabled(true);
				webView.setWebViewClient(new ArticleWebViewClient());

				webView.loadDataWithBaseURL(null, dataContent, "text/html", "utf-8", null);
		webView.setHorizontalScrollBarEnabled(false);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		WebSettings settings = webView.getSettings();

		// Applies AppUtils.fontSize, not fontSizeIndex, so each new screen starts at the shared
		// setting.
		if(AppUtils.fontSize == 0)
		{
			settings.setTextSize(WebSettings.TextSize.SMALLER);
		}
		if(AppUtils.fontSize == 1)
		{
			settings.setTextSize(WebSettings.TextSize.NORMAL);
		}
		if(AppUtils.fontSize == 2)
		{
			settings.setTextSize(WebSettings.TextSize.LARGER);
		}
	}

	/**
	 * Shows the Facebook dialog for the URL only when the SDK reports it can display link content;
	 * otherwise nothing happens. Results come back through callbackManager.
	 */
	public void shareArticleLink(ShareContent share)
	{
		if(ShareDialog.canShow(ShareLinkContent.class))
		{
			ShareLinkContent linkContent = new ShareLinkContent.Builder().setContentUrl(Uri.parse(
					share.getUrl())).build();

			shareDialog.show(linkContent);
		}
	}

	/**
	 * Queues a GalleryJsonRequest for the story photo gallery on the app-wide queue; the
	 * GalleryListener given this activity handles the response.
	 */
	public void loadPhotoGallery(String galleryId)
	{
		String url = "http://data.dailyportal.example/gno/widgets/story_photo_gallery/" + galleryId + ".gz";

		GalleryJsonRequest detroyPhotoEntryRequest = new GalleryJsonRequest(url, new GalleryListener(this));

		AppController.getInstance().addToRequestQueue(detroyPhotoEntryRequest);
	}

	/**
	 * Replaces picassoTarget with one that stores each bitmap into photos at photoIndex, sets
	 * fitCenter from isWideBitmap and moves on; failures also move on and leave the bitmap null
	 * for removal. It works on whatever photos holds when called.
	 */
	public void startPhotoSequence()
	{
		picassoTarget = new Target()
		{
			@Override
			public void onPrepareLoad(Drawable p1)
			{
			}

			@Override
			public void onBitmapLoaded(Bitmap p1, Picasso.LoadedFrom p2)
			{
				photos.get(photoIndex).bitmap = p1;
				photos.get(photoIndex).fitCenter = isWideBitmap(p1);
				showNextPhoto();
			}

			@Override
			public void onBitmapFailed(Exception p1, Drawable p2)
			{
				showNextPhoto();
			}
		};
		loadFirstPhoto();
	}

	private class ArticleWebViewClient extends WebViewClient
	{
		@Override
		public void onPageFinished(WebView view, String url)
		{
			super.onPageFinished(view, url);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url)
		{
			if(url.startsWith("gno://youtube/"))
			{
				Intent intent = new Intent(getApplicationContext(), ElekVideoViewActivity.class);
				intent.putExtra("youtube_id", url.substring("gno://youtube/".length()));
				startActivity(intent);
				// Returning true stops the WebView from loading the URL itself.
				return true;
			}
			else if(url.startsWith("http"))
			{
				openInBrowser(url);
				return true;
			}
			return false;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) { super.onPageStarted(view, url, favicon); }

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
		{
			super.onReceivedError(view, errorCode, description, failingUrl);
		}

		/**
		 * Logs a "View on web" event only when the URL contains this article's id, as the link
		 * built in loadContentHtml does, then opens WebViewActivity without the "evideo" extra and
		 * with a custom enter animation.
		 */
		private void openInBrowser(String url)
		{
			if(url.contains(content.id))
			{
				AppUtils.trackEvent(tracker, "View on web", "Tap article web link", "Open article in browser");
			}
			Intent intent = new Intent(DetailsWidgetReadActivity.this, WebViewActivity.class);
			intent.putExtra("url", url);
			startActivity(intent);
			overridePendingTransition(R.anim.trans_enter, R.anim.trans_stay);
		}
	}
}
