/*
 * Shows one saved article from FavoriteActivity.favoriteArticles, picked by the "position" intent
 * extra, as an HTML page in a WebView under a pull-to-zoom header. The header shows one of three
 * things: a single cover image, a video play button, or a looping slideshow of gallery photos.
 * Gallery photos are fetched one at a time through the shared imageTarget field, with galleryIndex
 * tracking the download and galleryPosition tracking the slide on screen. Sharing runs through a
 * dialog that offers a Facebook ShareDialog (its results are fed back through callbackManager in
 * onActivityResult), a Twitter screen and an email chooser. The options menu cycles the text size
 * and three background themes; the theme is saved in SharedPreferences, and loadContent reads it
 * the next time it builds the page.
 */
package com.eldera.eleksyon;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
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

import com.android.volley.Request;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.eldera.eleksyon.ads.AdManager;
import com.eldera.eleksyon.model.ContentData;
import com.eldera.eleksyon.customviews.pulltozoom.PullToZoomScrollViewEx;
import com.eldera.eleksyon.e25.search.activities.WebViewActivity;
import com.eldera.eleksyon.eleksyondetailsview.ElekVideoViewActivity;
import com.eldera.eleksyon.models.GalleryPhoto;
import com.eldera.eleksyon.models.PhotoEntry;
import com.eldera.eleksyon.network.listeners.GalleryResponseListener;
import com.eldera.eleksyon.network.listeners.StoryPhotoGalleryResponseListener;
import requests.GalleryJsonRequest;
import vl.StringRequest;
import com.eldera.eleksyon.utilities.AppSettings;
import com.eldera.eleksyon.share.ShareContent;
import com.eldera.eleksyon.utilities.AppController;
import com.eldera.eleksyon.utilities.AppUtils;
import com.eldera.eleksyon.utilities.ArticleJsonTask;
import com.eldera.eleksyon.utilities.NetworkChecker;
import com.eldera.eleksyon.utilities.ScreenUtils;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Nearly every method reads FavoriteActivity.favoriteArticles at articlePosition without a range
 * check, so that static list must still hold this entry for as long as the activity is alive.
 */
public class FavoritesArticleActivity extends AppCompatActivity {
	/**
	 * Created in onCreate and registered with shareDialog there; onActivityResult forwards every
	 * result to it so the Facebook success, cancel and error callbacks can run.
	 */
	CallbackManager callbackManager;
	ShareDialog shareDialog;

	private WebView webView;
	private PublisherAdView adView;
	private ImageView zoomImageView;

	/**
	 * Index into FavoriteActivity.favoriteArticles; stays 0 when the intent has no "position"
	 * extra.
	 */
	private int articlePosition;
	private Menu optionsMenu;
	/**
	 * Holds 0, 1 or 2 for smaller, normal and larger text. onCreate sets it to 1 and the font_size
	 * menu item cycles it. The first render in loadContent uses AppUtils.fontSize instead, so the
	 * two can differ until the first tap.
	 */
	private int fontSizeIndex;

	// Analytics
	private GoogleAnalytics analytics;

	/**
	 * Created in initAnalytics at the end of onCreate, so it already exists when onStart and any
	 * menu or share handler use it.
	 */
	private Tracker tracker;

	/**
	 * Set true only in advanceGallery, when more than one gallery photo has loaded; setupZoomView
	 * then knows it can restart the slideshow.
	 */
	private boolean hasGalleryPhotos;
	/**
	 * Index of the gallery entry whose image is downloading in the one-at-a-time chain driven by
	 * initGallery and advanceGallery.
	 */
	private int galleryIndex;
	/**
	 * Set in onCreate once the article content holds a gallery id; setupZoomView uses it to choose
	 * between the gallery header and setupPhotoView.
	 */
	private boolean isGalleryMode;
	/**
	 * Index of the slide on screen. The slideshow advances it, it is passed as current_position to
	 * PhotoGalleryActivity, and setupZoomView resumes from it after a rotation.
	 */
	private int galleryPosition;
	/**
	 * True from onCreate until onDestroy; onConfigurationChanged rebuilds the header only while it
	 * is set.
	 */
	private boolean isActive;

	/**
	 * Gallery entries. In this file they are only read, given bitmaps by the gallery target, and
	 * pruned in advanceGallery when their download failed.
	 */
	public ArrayList<PhotoEntry> galleryPhotos = new ArrayList<PhotoEntry>();

	private PullToZoomScrollViewEx pullToZoomView;
	private ImageView photoImageView;
	private ImageView galleryImageView;
	private ImageButton videoPlayButton;
	/**
	 * Single Picasso target shared by the cover image and gallery loads. It is kept in a field
	 * because Picasso holds targets only weakly, and it would be dropped before the load finished.
	 */
	private Target imageTarget;

	/**
	 * URL, title and caption copies of the surviving gallery entries, sent as the "data_photos"
	 * extra; filled once in advanceGallery when more than one photo loaded.
	 */
	private ArrayList<GalleryPhoto> photoList = new ArrayList<GalleryPhoto>();

	/**
	 * Sizes the header to the full screen width with a 16:9 height in portrait and half that in
	 * landscape. For example, width 1080 in portrait gives 9 * 67.5 = 607 px; width 1920 in
	 * landscape gives 4.5 * 120 = 540 px.
	 */
	private void updateHeaderHeight() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int width = metrics.widthPixels;
		float ratio = 9;
		int orientation = getResources().getConfiguration().orientation;
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			ratio = 4.5f;
		}
		int height = (int) (ratio * (width / 16.0f));
		LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(width, height);
		pullToZoomView.setHeaderLayoutParams(localLayoutParams);
	}

	/**
	 * Shows one slide and chains to the next from the animation's end callback, so the slideshow
	 * loops until the view goes away. With 3 photos the positions run 0, 1, 2, 0, and so on.
	 */
	private void showGalleryPhoto(final int position) {
		// start photo here
		zoomImageView.setVisibility(View.INVISIBLE);
		// fitCenter was worked out by shouldFitImage when the bitmap loaded, or again by
		// setupZoomView after a rotation.
		if (galleryPhotos.get(position).fitCenter) {
			zoomImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		} else {
			zoomImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		zoomImageView.setImageBitmap(galleryPhotos.get(position).bitmap);
		int duration = 300;
		AlphaAnimation fadeinAnimation = new AlphaAnimation(0.0f, 1.0f);
		fadeinAnimation.setInterpolator(new DecelerateInterpolator());
		fadeinAnimation.setDuration(duration);

		AlphaAnimation fadeoutAnimation = new AlphaAnimation(1.0f, 0.0f);
		fadeoutAnimation.setInterpolator(new AccelerateInterpolator());
		// The fade-out starts 3 * 1100 = 3300 ms after the slide begins, which keeps each photo
		// fully visible for about 3 s after the 300 ms fade-in before its own 300 ms fade-out.
		fadeoutAnimation.setStartOffset(3 * 1100);
		fadeoutAnimation.setDuration(duration);

		// false lets each child animation keep its own interpolator instead of sharing the set's.
		AnimationSet animations = new AnimationSet(false);
		animations.addAnimation(fadeinAnimation);
		animations.addAnimation(fadeoutAnimation);
		animations.setRepeatCount(1);
		zoomImageView.setAnimation(animations);
		animations.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				// Wraps to the first slide after the last one; with 4 photos, position 3 fails 3 >
				// 3 and goes back to 0.
				if (galleryPhotos.size() - 1 > position) {
					galleryPosition = position + 1;

					showGalleryPhoto(galleryPosition);
				} else {
					galleryPosition = 0;
					showGalleryPhoto(galleryPosition);
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		});
	}

	/**
	 * Builds the banner ad in code, places it into the R.id.ad_view frame and sends a default
	 * request; onDestroy destroys the same view.
	 */
	private void setupAds() {
		adView = new PublisherAdView(getApplicationContext());
		adView.setAdSizes(AdSize.BANNER);
		adView.setAdUnitId(getResources().getString(R.string.gno_ad_banner));
		((FrameLayout) findViewById(R.id.ad_view)).addView(adView);
		PublisherAdRequest request = new PublisherAdRequest.Builder().build();
		adView.loadAd(request);
	}

	/*********** Initialize gallery photos *************************/

	private void loadGallery(final String galleryId) {
		// The gallery id from extractGalleryId fills the %s of the feed path. The request goes on
		// AppController's shared queue, and its response is handed to GalleryResponseListener,
		// which receives this activity.
		String url = String.format("http://data.broadcast.example/feeds/gallery/%s.gz", galleryId);
		StringRequest request = new StringRequest(Request.Method.GET, url,
				new GalleryResponseListener(this));
		AppController.getInstance().addToRequestQueue(request);
	}

	/**
	 * Returns the id after "gallery_" in a <gallery id tag of the article HTML. For example,
	 * <gallery id="gallery_123"> gives group 2 = "123". With several tags the loop keeps the last
	 * match. It returns null when no tag is present or nothing matches.
	 */
	private String extractGalleryId() {
		if (FavoriteActivity.favoriteArticles.get(articlePosition).getContent().contains("<gallery id")) {
			Pattern p = Pattern.compile("<gallery id([^>]+)gallery_([^\"]+)");
			Matcher m = p.matcher(FavoriteActivity.favoriteArticles.get(articlePosition).getContent());
			String id = null;
			while (m.find()) {
				id = m.group(2);
			}

			if (id != null && id.length() > 0) {
				return id;
			}
		}

		return null;
	}

	/**
	 * Fit the whole image when it is taller than wide or square, or when the device is in
	 * landscape; otherwise crop. For example, an 800x600 bitmap in portrait gives 200 > 0, so it
	 * returns false and the image is cropped.
	 */
	private boolean shouldFitImage(Bitmap bitmap) {
		return bitmap.getWidth() - bitmap.getHeight() <= 0
				|| getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	private void onBackClick(final View view) {
		onBackPressed();
	}

	/**
	 * Sets the black background that shows around letterboxed images. It switches to FIT_CENTER
	 * only for the same cases as shouldFitImage and otherwise leaves the scale type as it was.
	 */
	private void setZoomBitmap(Bitmap bitmap) {
		zoomImageView.setBackgroundColor(0xFF000000);
		if (bitmap.getWidth() - bitmap.getHeight() <= 0
				|| getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
			zoomImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

		zoomImageView.setImageBitmap(bitmap);
	}

	/**
	 * Links on the site's evideo path, and any youtube.com link, open straight in the web video
	 * screen. Anything else is turned into a story JSON URL and fetched, and the story's
	 * cover_photo_video_content value is opened. A missing key raises JSONException, which is
	 * printed, and no screen opens.
	 */
	private void openVideo(String url) {
		if ((url.contains("www.broadcast.example") && url.contains("/evideo")) || url.contains("youtube.com")) {
			// open evideo or youtube link
			openWebVideo(url);
		} else {

			final String jsonUrl = AppUtils.getStoryJsonUrl(url);
			ArticleJsonTask task = new ArticleJsonTask(this, new ArticleJsonTask.ResultCallback() {

				@Override
				public void onResult(String result) {
					try {
						JSONObject root = new JSONObject(result);
						JSONObject story = root.getJSONObject("story");
						String extractedUrl = story.getString("cover_photo_video_content");
						// An empty video field opens nothing, so a tap on play does nothing
						// visible.
						if (extractedUrl != null && !extractedUrl.isEmpty()) {
							openWebVideo(extractedUrl);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}, jsonUrl);

			task.execute();
		}
	}

	private void openWebVideo(final String url) {
		// WebViewActivity receives the "url" extra and an "evideo" flag set to true.
		Intent intent = new Intent(this, WebViewActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("evideo", true);
		startActivity(intent);
	}

	/**
	 * Runs after each gallery download, whether it succeeded or failed. It starts the next
	 * download until the last entry is done, then sorts out the header. For example, if 5 entries
	 * are queued and 2 fail, 3 remain after pruning, the slideshow starts and photoList gets 3
	 * items.
	 */
	private void advanceGallery() {
		if (galleryIndex < galleryPhotos.size() - 1) {
			loadImage(galleryPhotos.get(++galleryIndex).imageUrl);
		} else {
			// cleanup failed pictures
			Iterator<PhotoEntry> iter = galleryPhotos.iterator();
			while (iter.hasNext()) {
				if (iter.next().bitmap == null)
					iter.remove();
			}

			if (galleryPhotos.size() == 0) {
				// No photo survived, so the placeholder stays and no click handler is attached.
				zoomImageView.setImageResource(R.drawable.thumb_placeholder);
			} else {
				// A single photo is shown still, with no animation and no gallery screen on tap.
				if (galleryPhotos.size() == 1) {
					if (galleryPhotos.get(0).fitCenter) {
						zoomImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
					} else {
						zoomImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
					}
					zoomImageView.setImageBitmap(galleryPhotos.get(0).bitmap);
				} else {
					// Once this is set, setupZoomView restarts the slideshow after a rotation
					// instead of showing the placeholder.
					hasGalleryPhotos = true;
					showGalleryPhoto(0);
					for (PhotoEntry entry : galleryPhotos) {
						GalleryPhoto photo = new GalleryPhoto();
						photo.imageUrl = entry.imageUrl;
						photo.title = entry.title;
						photo.caption = entry.caption;
						photoList.add(photo);
					}
					zoomImageView.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Intent intent = new Intent(FavoritesArticleActivity.this, PhotoGalleryActivity.class);
							intent.putExtra("data_photos", photoList);
							// galleryPosition is read at tap time, so the gallery screen opens on
							// whichever slide is showing.
							intent.putExtra("current_position", galleryPosition);
							startActivity(intent);
						}
					});
				}
			}
		}
	}

	/**
	 * With an empty list nothing is requested, so advanceGallery never runs and the header keeps
	 * its placeholder.
	 */
	private void loadFirstImage() {
		galleryIndex = 0;
		if (galleryPhotos.size() > 0) {
			loadImage(galleryPhotos.get(0).imageUrl);
		}
	}

	private void loadImage(String imageUrl) {
		// Loads into whatever imageTarget holds now, so the gallery target from initGallery or the
		// cover target from setupPhotoView decides what happens with the bitmap.
		Picasso.get().load(imageUrl).into(imageTarget);
	}

	@SuppressLint("InlinedApi")
	private void shareByEmail() {
		Intent intent1 = new Intent(android.content.Intent.ACTION_SEND);
		intent1.putExtra(Intent.EXTRA_SUBJECT, "Check out this story from portal.example");
		String articleLink = articleUrl.split("\\|")[0] + "";
		Spanned title = Html.fromHtml(FavoriteActivity.favoriteArticles.get(articlePosition).getTitle());
		String htmlMessage = "<html><style>body { margin: 0;}div.padded{ padding: 0 20px; font-family: Arial; font-weight: bold; font-size: 16px;}</style><body><div class=\"padded\">Sharing this story from portal.example:<br><br><a href=\""
				+ articleLink
				+ "\">"
				+ FavoriteActivity.favoriteArticles.get(articlePosition).getTitle()
				+ "</a></div><br><br></body></html>";
		String textMessage = "Sharing this story from portal.example:" + "\n\n" + " Title : " + title.toString()
				+ "\n\n URL Link : " + articleLink;
		intent1.putExtra(Intent.EXTRA_TEXT, textMessage);
		intent1.putExtra(Intent.EXTRA_HTML_TEXT, htmlMessage);
		intent1.setType("message/rfc822");

		AppUtils.trackEvent(tracker, "Article Share", "Tap Email Share",
				"Successfully share via email");

		startActivity(Intent.createChooser(intent1, "Choose an Email client :"));
	}

	/**
	 * Configures the header for a single-photo article. Story type "4" shows the play button in
	 * place of the photo marker, and story type "5" hides the header and skips loading a cover.
	 * setupZoomView calls this again after each rotation on freshly inflated views.
	 */
	private void setupPhotoView() {

		photoImageView.setVisibility(View.VISIBLE);
		galleryImageView.setVisibility(View.GONE);

		if (FavoriteActivity.favoriteArticles.get(articlePosition).getStoryType() != null
				&& FavoriteActivity.favoriteArticles.get(articlePosition).getStoryType()
						.equals("4")) {
			videoPlayButton.setVisibility(View.VISIBLE);
			photoImageView.setVisibility(View.GONE);
		} else {
			videoPlayButton.setVisibility(View.GONE);
			photoImageView.setVisibility(View.VISIBLE);
		}

		if (FavoriteActivity.favoriteArticles.get(articlePosition).getStoryType() != null
				&& FavoriteActivity.favoriteArticles.get(articlePosition).getStoryType()
						.equals("5")) {
			// hide image cover for story type 5
			pullToZoomView.setHideHeader(true);
		} else {
			pullToZoomView.setHideHeader(false);
		}

		// Created only once and reused on later calls, so a rotation does not start a second
		// target.
		if (imageTarget == null) {
			imageTarget = new Target() {

				@Override
				public void onPrepareLoad(Drawable arg0) {
					// Receives the placeholder drawable set on the request below while the load is
					// pending.
					zoomImageView.setImageDrawable(arg0);
				}

				@Override
				public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom arg1) {
					setZoomBitmap(bitmap);
				}

				@Override
				public void onBitmapFailed(Exception arg0, Drawable arg1) {
					// Receives the error drawable, which is the same placeholder, when the load
					// fails.
					zoomImageView.setImageDrawable(arg1);
				}
			};
		}

		if (FavoriteActivity.favoriteArticles.get(articlePosition).getStoryType() == null || !FavoriteActivity.favoriteArticles.get(articlePosition).getStoryType()
				.equals("5")) {
			// Any story type other than "5", including null, loads the cover image into the
			// header.
			Picasso.get().load(FavoriteActivity.favoriteArticles.get(articlePosition).getImageUrl())
				.placeholder(R.drawable.thumb_placeholder).error(R.drawable.thumb_placeholder).into(imageTarget);
		}

		zoomImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A null story type opens the viewer; otherwise only types other than "4" and "5"
				// open it, passing the image URL and title.
				if (FavoriteActivity.favoriteArticles.get(articlePosition).getStoryType() == null
						|| !FavoriteActivity.favoriteArticles.get(articlePosition).getStoryType()
						.equals("4")
						&& !FavoriteActivity.favoriteArticles.get(articlePosition).getStoryType()
								.equals("5")) {
					// open photo
					Intent intent = new Intent(
							FavoritesArticleActivity.this
									.getApplicationContext(),
							PhotoViewerActivity.class);
					intent.putExtra(
							"image_src",
							FavoriteActivity.favoriteArticles
									.get(articlePosition).getImageUrl());
					intent.putExtra(
							"title",
							FavoriteActivity.favoriteArticles
									.get(articlePosition).getTitle());
					startActivity(intent);
				}
			}
		});

		videoPlayButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				// Disabling the button for 2 s swallows repeated taps, so one tap starts only one
				// fetch and one video screen.
				v.setEnabled(false);
				v.postDelayed(new Runnable() {
					@Override
					public void run() {
						v.setEnabled(true);
					}
				}, 2000);

				// The article id is passed as the URL. It reaches the direct branch of openVideo
				// only if it contains those URL parts; otherwise it goes through
				// AppUtils.getStoryJsonUrl.
				openVideo(FavoriteActivity.favoriteArticles.get(articlePosition).getArticleId());
			}
		});

	}

	/**
	 * Re-inflates the header after a configuration change and rebinds the four view fields to the
	 * new views. It then recalculates the header height for the new orientation. In gallery mode
	 * it recomputes fitCenter for each bitmap, because shouldFitImage depends on orientation, and
	 * resumes the slideshow at galleryPosition.
	 */
	private void setupZoomView() {
		View zoomView = getLayoutInflater().inflate(R.layout.detail_webview_zoom_view, null, false);
		pullToZoomView.setZoomView(zoomView);

		zoomImageView = (ImageView) zoomView.findViewById(R.id.iv_zoom);
		photoImageView = (ImageView) zoomView.findViewById(R.id.img_photo);
		galleryImageView = (ImageView) zoomView.findViewById(R.id.img_gallery);
		videoPlayButton = (ImageButton) zoomView.findViewById(R.id.ib_video_play);

		updateHeaderHeight();

		if (isGalleryMode) {

			pullToZoomView.setHideHeader(false);
			photoImageView.setVisibility(View.GONE);
			galleryImageView.setVisibility(View.VISIBLE);
			videoPlayButton.setVisibility(View.GONE);

			// hasGalleryPhotos is set only after pruning, so every bitmap passed to shouldFitImage
			// here is non-null.
			if (hasGalleryPhotos) {
				for (int i = 0; i < galleryPhotos.size(); i++) {
					if (shouldFitImage(galleryPhotos.get(i).bitmap)) {
						galleryPhotos.get(i).fitCenter = true;
					} else {
						galleryPhotos.get(i).fitCenter = false;
					}
				}

				showGalleryPhoto(galleryPosition);
				zoomImageView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(FavoritesArticleActivity.this, PhotoGalleryActivity.class);
						intent.putExtra("data_photos", photoList);
						intent.putExtra("current_position", galleryPosition);
						startActivity(intent);
					}
				});
			} else
				zoomImageView.setImageResource(R.drawable.thumb_placeholder);
		} else {
			setupPhotoView();
		}
	}

	/**
	 * Builds and shows the share dialog. On Android 6.0 (API 23) and later it uses a layout with a
	 * More/Less toggle and a direct-share box. Both layouts must provide the Facebook, Twitter,
	 * email and cancel buttons looked up below.
	 */
	private void showShareDialog() {
		final Dialog dialog = new Dialog(FavoritesArticleActivity.this);

		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
			dialog.setContentView(R.layout.dialog_socials2_mm);
			final TextView txtMore = (TextView) dialog.findViewById(R.id.txt_more);
			final LinearLayout direct_share = (LinearLayout) dialog.findViewById(R.id.layout_direct_share);
			txtMore.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The toggle's state is kept only in the label text, which switches between
					// "More..." and "Less".
					if (txtMore.getText().toString().equals("More...")) {
						txtMore.setText("Less");
						direct_share.setVisibility(View.VISIBLE);
					} else if (txtMore.getText().toString().equals("Less")) {
						txtMore.setText("More...");
						direct_share.setVisibility(View.GONE);
					}
				}
			});

			String shareUrl;
			// Photo URLs are cut at the first '|'; video and all other types use the stored URL
			// unchanged.
			if (FavoriteActivity.favoriteArticles.get(articlePosition).getType().equals("photo")) {
				shareUrl = "" + FavoriteActivity.favoriteArticles.get(articlePosition).getUrl().split("\\|")[0];
			} else if (FavoriteActivity.favoriteArticles.get(articlePosition).getType().equals("video")) {
				shareUrl = "" + FavoriteActivity.favoriteArticles.get(articlePosition).getUrl();
			} else {
				shareUrl = "" + FavoriteActivity.favoriteArticles.get(articlePosition).getUrl();
			}
			final String message = "Sharing this story from Broadcast Daily:" + "\n\n" + " Title : "
					+ Html.fromHtml(FavoriteActivity.favoriteArticles.get(articlePosition).getTitle()).toString()
					+ "\n\n URL Link : " + shareUrl;

			final EditText edittx = (EditText) dialog.findViewById(R.id.edittxt_direct_share);
			edittx.setText(message);
			final Button btn_share = (Button) dialog.findViewById(R.id.btn_share);
			btn_share.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent share = new Intent(Intent.ACTION_SEND);
					share.setType("text/plain");
					share.putExtra(Intent.EXTRA_TEXT, message);
					startActivity(Intent.createChooser(share, "Send this article via:"));
				}
			});
		} else {
			dialog.setContentView(R.layout.dialog_socials2);
		}
		dialog.setTitle("Choose to share");

		LinearLayout fbshare = (LinearLayout) dialog.findViewById(R.id.facebook_btn1);
		fbshare.setClickable(true);

		fbshare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The base URL is chosen by article type and the stored URL is appended to it.
				// Title, description and image are also set, but shareToFacebook sends only the
				// URL.
				ShareContent content = new ShareContent();
				if (FavoriteActivity.favoriteArticles.get(articlePosition).getType().equals("photo")) {
					content.setUrl(content.getPhotoBaseUrl()
							.concat(FavoriteActivity.favoriteArticles.get(articlePosition).getUrl()));
				} else if (FavoriteActivity.favoriteArticles.get(articlePosition).getType().equals("video")) {
					content.setUrl(content.getVideoBaseUrl()
							.concat(FavoriteActivity.favoriteArticles.get(articlePosition).getUrl()));
				} else {
					content.setUrl(content.getStoryBaseUrl()
							.concat(FavoriteActivity.favoriteArticles.get(articlePosition).getUrl()));
				}
				content.setTitle(Html.fromHtml(FavoriteActivity.favoriteArticles.get(articlePosition).getTitle()).toString());
				content.setDescription(FavoriteActivity.favoriteArticles.get(articlePosition).getDescription());
				content.setImageUrl(FavoriteActivity.favoriteArticles.get(articlePosition).getImageUrl());
				shareToFacebook(content);
				dialog.dismiss();
			}
		});

		LinearLayout twitshare = (LinearLayout) dialog.findViewById(R.id.twitter_btn1);
		twitshare.setClickable(true);
		twitshare.setOnClickListener(new View.OnClickListener() {
			/*************** TWITTER Share Cont **************************/
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getBaseContext(), TwitterActivity.class);

				// Only the article id, the article type and the boolean flag carry values; every
				// other field is an empty string.
				ContentData data = new ContentData("",
						FavoriteActivity.favoriteArticles.get(articlePosition).getArticleId(),
						"", "", "", "", "", "", "", "",
						FavoriteActivity.favoriteArticles.get(articlePosition).getType(),
						"", "", "", "", "", "", "", "", "", "", true, "", "", "", "");
				intent.putExtra("content_data", data);
				startActivity(intent);

				dialog.dismiss();
			}
		});

		/*************** EMAIL Share Btn **************************/
		LinearLayout mail_share = (LinearLayout) dialog.findViewById(R.id.mail_btn1);
		mail_share.setClickable(true);
		mail_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shareByEmail();
				dialog.dismiss();
			}
		});

		/*************** Cancel Btn **************************/
		Button cancel_share = (Button) dialog.findViewById(R.id.cancel_btn);
		cancel_share.setClickable(true);
		cancel_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();

	}

	private void initAnalytics() {
		// Runs at the end of onCreate, so the tracker exists before onStart uses it.
		analytics = GoogleAnalytics.getInstance(this);
		tracker = analytics.newTracker("UA-00000000-0");
	}

	/**
	 * Set in onCreate before loadContent, which embeds it in the "View this on web" link;
	 * shareByEmail and the photo share URL cut it at '|'.
	 */
	String articleUrl;

	@SuppressLint("SetJavaScriptEnabled")
	private void loadContent() {
		String relatedArticlesWrapper = "";
		/************************* HTML CONTENT ****************************************************/
		if (FavoriteActivity.favoriteArticles.get(articlePosition).getStoryType() != null
				&& FavoriteActivity.favoriteArticles.get(articlePosition).getRelatedArticles() != null
				&& FavoriteActivity.favoriteArticles.get(articlePosition).getStoryType()
						.equals("5")) {
			relatedArticlesWrapper = AppUtils.buildRelatedArticlesHtml(
					FavoriteActivity.favoriteArticles.get(articlePosition).getRelatedArticles());
		}
		// Replaces each backslash followed by a newline in the stored content with a <br> tag.
		String content = FavoriteActivity.favoriteArticles.get(articlePosition).getContent().replace("\\\n", "<br>");
		String datefull = FavoriteActivity.favoriteArticles.get(articlePosition).getDate();

		NetworkChecker networkChecker = new NetworkChecker(this);
		ScreenUtils screenUtils = new ScreenUtils();
		int width = screenUtils.getScreenWidth(this);
		String img_100 = "<center><img src=\"" + FavoriteActivity.favoriteArticles.get(articlePosition).getImageUrl()
				+ "\" align=\"center\" width=\"100%\"></center><br><br>";
		String img_720 = "<center><img src=\"" + FavoriteActivity.favoriteArticles.get(articlePosition).getImageUrl() + "\"></center>";
		String formatWidth = img_100;
		if (width > 720) {
			formatWidth = img_720;
		}
		String ad120 = "";
		// The ad iframe is added only while the device is online; offline, ad120 stays empty and
		// no ad slot appears.
		if (networkChecker.isConnected()) {
			ad120 = "<center><iframe width='300' height='250' frameBorder='0' src=\"file:///android_asset/ads_gno.html\"></iframe></center><br>";
		}
		String contentSpe = AppUtils.formatContent(content);
		// The page is loaded with a null base URL, so protocol-relative "//" script sources would
		// not resolve to a web host; they are rewritten to https.
		if (contentSpe.contains("src=\"//platform.instagram.com/en_US/embeds.js\"")) {
			contentSpe = contentSpe.replaceAll("src=\"//platform.instagram.com/en_US/embeds.js\"",
					"src=\"https://platform.instagram.com/en_US/embeds.js\"");
		}
		if (contentSpe.contains("src=\"//platform.twitter.com/widgets.js\"")) {
			contentSpe = contentSpe.replaceAll("src=\"//platform.twitter.com/widgets.js\"",
					"src=\"https://platform.twitter.com/widgets.js\"");
		}

		// place the ad after the first paragraph marker of plain content
		if (!contentSpe.contains("javascript") && !contentSpe.contains("instagram-media")
				&& !FavoriteActivity.favoriteArticles.get(articlePosition).getType().equals("video")) {
			if (contentSpe.contains("&nbsp;")) {
				contentSpe = contentSpe.replaceFirst("&nbsp;", "&nbsp;" + ad120);
				ad120 = "";
			} else if (contentSpe.contains("<p>")) {
				contentSpe = contentSpe.replaceFirst("<p>", "<p>" + ad120);
				ad120 = "";
			} else if (contentSpe.contains("<br>")) {
				contentSpe = contentSpe.replaceFirst("<br>", "<br>" + ad120);
				ad120 = "";
			}
		}

		String htmlContent = contentSpe;
		String HeadlineTag = "";

		// An empty headline tag, or the literal text "null", adds no headline line.
		if (!((FavoriteActivity.favoriteArticles.get(articlePosition).getHeadlineTag().equals("")) || (FavoriteActivity.favoriteArticles
				.get(articlePosition).getHeadlineTag().equals("null")))) {
			HeadlineTag = "<br><font size=\"2\">"
					+ FavoriteActivity.favoriteArticles.get(articlePosition).getHeadlineTag() + "</font>";
		}
		String articleTag = "";
		if (FavoriteActivity.favoriteArticles.get(articlePosition).getArticleTag() != null) {
			articleTag = FavoriteActivity.favoriteArticles.get(articlePosition).getArticleTag();
		}

		// The article tag is removed from the body. The default layout places it again ahead of
		// the related articles, while the photo layout leaves it out.
		if (FavoriteActivity.favoriteArticles.get(articlePosition).getArticleTag() != null
				&& !FavoriteActivity.favoriteArticles.get(articlePosition).getArticleTag().isEmpty()) {
			articleTag = FavoriteActivity.favoriteArticles.get(articlePosition).getArticleTag();
			htmlContent = htmlContent.replace(articleTag, "");
		}

		if (FavoriteActivity.favoriteArticles.get(articlePosition).getType().equals("photo")) {
			// setup background color here
			final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
			String theme = sharedPreferences.getString("Theme", ""); // get default theme
			String themeTxt = sharedPreferences.getString("ThemeTxt", ""); // get default color
			theme.equalsIgnoreCase("");
			htmlContent = "<html><body style=\"color:" + themeTxt + "; background-color:" + theme + "\">"
					+ HeadlineTag + "<br>"

					+ "<b>"
					+ "<font size=\"5\">"
					+ FavoriteActivity.favoriteArticles.get(articlePosition).getTitle()
					+ "</font></b>"

					+ "<font size=\"2\">"
					+ "<br><br>"
					+ "<i>" + datefull + "&nbsp;" + " PHT" + "</i>" + "</font>" + "<br><br>"
					+ "<font size=\"4\">" + htmlContent + "</font>"
					+ ad120
					+ "<br><br><center><a href=\""
					+ articleUrl + "\">" + "<b>" + "<font size=\"4\">"
					+ "View this on web" + "</font>" + "</b>" + "</a></center>"
					+ "<br><br><br>" + "</body></html>";

		} else if (FavoriteActivity.favoriteArticles.get(articlePosition).getType().equals("video")) {

			// For video, the web link is attached to ad120, so it follows the ad, or the body when
			// no ad is shown.
			ad120 = ad120
					+ "<br><br><center><a href=\""
					+ articleUrl + "\">" + "<b>" + "<font size=\"4\">"
					+ "View this on web" + "</font>" + "</b>" + "</a></center>";

			htmlContent = "<html><body>"
					+ HeadlineTag + "<br>"
					+ "<b>"
					+ "<font size=\"5\">"
					+ FavoriteActivity.favoriteArticles.get(articlePosition).getTitle()
					+ "</font></b>"

					+ "<font size=\"2\">"
					+ "<br><br>"
					+ "<i>" + datefull + "&nbsp;" + " PHT" + "</i>" + "</font>" + "<br><br>"
					+ "<font size=\"4\">" + htmlContent + "</font>" + ad120
					+ "<br><br><br>" + "</body></html>";

		} else {

			final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
			String theme = sharedPreferences.getString("Theme", ""); // get default theme
			String themeTxt = sharedPreferences.getString("ThemeTxt", ""); // get default color
			theme.equalsIgnoreCase("");
			htmlContent = "<html><body style=\"color:" + themeTxt + "; background-color:" + theme + "\">"
					+ HeadlineTag + "<br>"

					+ "<b>"
					+ "<font size=\"5\">"
					+ FavoriteActivity.favoriteArticles.get(articlePosition).getTitle()
					+ "</font></b>"

					+ "<font size=\"2\">"
					+ "<br><br>"
					+ "<i>" + datefull + "&nbsp;" + " PHT" + "</i>" + "</font>" + "<br><br>"
					+ "<font size=\"4\">" + articleTag + relatedArticlesWrapper + htmlContent
					+ "</font>"
					+ ad120
					+ "<br><br><center><a href=\""
					+ articleUrl + "\">" + "<b>" + "<font size=\"4\">"
					+ "View this on web" + "</font>" + "</b>" + "</a></center>"
					+ "<br><br><br>" + "</body></html>";
		}

		// JavaScript is on so embeds can run, and ArticleWebViewClient intercepts link taps in the
		// loaded page.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new ArticleWebViewClient());
		webView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
		webView.setHorizontalScrollBarEnabled(false);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		WebSettings settings = webView.getSettings();
		// The first render takes the size from AppUtils.fontSize; any value other than 0, 1 or 2
		// leaves the WebView default.
		if (AppUtils.fontSize == 0) {
			settings.setTextSize(WebSettings.TextSize.SMALLER);
		}
		if (AppUtils.fontSize == 1) {
			settings.setTextSize(WebSettings.TextSize.NORMAL);
		}
		if (AppUtils.fontSize == 2) {
			settings.setTextSize(WebSettings.TextSize.LARGER);
		}
	}

	/**
	 * Routes taps inside the article page. The page lifecycle and error callbacks only defer to
	 * the default behaviour.
	 */
	private class ArticleWebViewClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (url.startsWith("gno://youtube/")) {
				Intent intent = new Intent(getApplicationContext(), ElekVideoViewActivity.class);
				intent.putExtra("youtube_id", url.substring("gno://youtube/".length()));
				startActivity(intent);
				return true;
			} else if (url.startsWith("http")) {
				openLink(url);
				return true;
			}
			return false;
		}

		private void openLink(String url) {
			// The event is logged only for links containing the article id, which includes the
			// "View this on web" link built from articleUrl.
			if (url.contains(FavoriteActivity.favoriteArticles.get(articlePosition).getArticleId())) {
				AppUtils.trackEvent(tracker, "View on web",
						"Tap article web link", "Open article in browser");
			}
			// Construct intent to open in WebView
			Intent intent = new Intent(FavoritesArticleActivity.this,
					WebViewActivity.class);
			intent.putExtra("url", url);
			startActivity(intent);

			// Replaces the default transition with the app's enter and stay animations.
			overridePendingTransition(R.anim.trans_enter, R.anim.trans_stay);
		}
	}

	/*************************************** FACEBOOK SHARE ********************************************************/

	public void shareToFacebook(ShareContent shareContent) {
		// If the Facebook dialog cannot show link content, nothing happens and no message is
		// shown. Only the URL from shareContent is sent.
		if (ShareDialog.canShow(ShareLinkContent.class)) {
			ShareLinkContent linkContent = new ShareLinkContent.Builder()
					.setContentUrl(Uri.parse(shareContent.getUrl()))
					.build();

			shareDialog.show(linkContent);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The Facebook share dialog reports its outcome through this result, so callbackManager
		// must receive it for the callbacks registered in onCreate to run.
		callbackManager.onActivityResult(requestCode, resultCode, data);
	}

	public void loadStoryGallery(String galleryId) {
		// The gallery id fills the %s of the story-gallery feed path. The request goes on the
		// shared queue, and its result goes to StoryPhotoGalleryResponseListener with this
		// activity.
		String url = String.format(
				"http://data.broadcast.example/feeds/widgets/story_photo_gallery/%s.gz",
				galleryId);
		GalleryJsonRequest request = new GalleryJsonRequest(url,
				new StoryPhotoGalleryResponseListener(this));
		AppController.getInstance().addToRequestQueue(request);
	}

	public void backButtonPressed(View v) {
		// Takes a View argument so a layout can bind it as an onClick handler. It finishes the
		// activity directly, so AdManager gets no back-press notification.
		finish();
	}

	/**
	 * Switches imageTarget into gallery mode and starts the one-at-a-time download chain.
	 * galleryPhotos must already be filled. A success stores the bitmap and its fit mode at
	 * galleryIndex before advancing. A failure advances without one, leaving a null bitmap that
	 * advanceGallery prunes.
	 */
	public void initGallery() {
		imageTarget = new Target() {

			@Override
			public void onPrepareLoad(Drawable drawable) {
			}

			@Override
			public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
				galleryPhotos.get(galleryIndex).bitmap = bitmap;
				galleryPhotos.get(galleryIndex).fitCenter = shouldFitImage(bitmap);
				advanceGallery();
			}

			@Override
			public void onBitmapFailed(Exception e, Drawable drawable) {
				advanceGallery();
			}
		};
		loadFirstImage();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		// Runs after the default back handling, and also for the custom header's back button,
		// which routes through onBackPressed.
		AdManager.getInstance().notifyBackPressed();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Rebuilds the header for the new orientation only while the activity is alive; isActive
		// is cleared in onDestroy.
		if (isActive) {
			setupZoomView();
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.detail_webview);
		Intent intent = getIntent();
		if (intent.hasExtra("position")) {
			articlePosition = intent.getIntExtra("position", 0);
		}
		// Stored URLs on the data feed host are rewritten to the site's news/<type>/<id> page;
		// other non-null URLs are used as stored. For example, type "story" and id "123" end in
		// news/story/123.
		if (FavoriteActivity.favoriteArticles.get(articlePosition).getUrl() == null) {
			articleUrl = FavoriteActivity.favoriteArticles.get(articlePosition).getUrl();
		} else if (FavoriteActivity.favoriteArticles.get(articlePosition).getUrl()
				.contains("http://data.portal.example")) {
			articleUrl = "http://www.broadcast.example/news"
					+ "/" + FavoriteActivity.favoriteArticles
							.get(articlePosition).getType() + "/"
					+ FavoriteActivity.favoriteArticles
							.get(articlePosition).getArticleId();
		} else {
			articleUrl = FavoriteActivity.favoriteArticles.get(articlePosition).getUrl();
		}

		FacebookSdk.sdkInitialize(this);

		callbackManager = CallbackManager.Factory.create();
		shareDialog = new ShareDialog(this);

		shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
			@Override
			public void onSuccess(Sharer.Result result) {
				AppUtils.trackEvent(tracker, "Article Share",
						"Tap Facebook Share", "Successfully share via facebook");
			}

			@Override
			public void onCancel() {
				Toast.makeText(getBaseContext(), R.string.facebook_share_cancelled, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onError(FacebookException error) {
				error.printStackTrace();
				Toast.makeText(getBaseContext(), R.string.facebook_share_error, Toast.LENGTH_SHORT).show();
			}
		});

		// Starts at 1 to match the NORMAL text size in the font menu cycle.
		fontSizeIndex = 1;

		// Set up ActionBar
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getSupportActionBar().setCustomView(R.layout.actionbar_custom_header);
		getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(
				R.drawable.article_header));
		TextView tvTitle = (TextView) findViewById(R.id.header_text);
		tvTitle.setText("Read Later");
		tvTitle.setVisibility(View.INVISIBLE);

		ImageView back_btn = (ImageView) findViewById(R.id.back_btn);
		// The custom header's back arrow goes through onBackPressed, so AdManager is notified.
		back_btn.setOnClickListener(view -> onBackClick(view));

		pullToZoomView = (PullToZoomScrollViewEx) findViewById(R.id.scroll_pull_view);
		View zoomView = getLayoutInflater().inflate(R.layout.detail_webview_zoom_view,
				null, false);
		View contentView = getLayoutInflater().inflate(R.layout.detail_webview_content_view,
				null, false);
		pullToZoomView.setZoomView(zoomView);
		pullToZoomView.setScrollContentView(contentView);
		// The header starts hidden; setupPhotoView or the gallery branch below decides whether it
		// shows.
		pullToZoomView.setHideHeader(true);
		zoomImageView = (ImageView) zoomView.findViewById(R.id.iv_zoom);
		photoImageView = (ImageView) zoomView.findViewById(R.id.img_photo);
		galleryImageView = (ImageView) zoomView.findViewById(R.id.img_gallery);
		videoPlayButton = (ImageButton) zoomView.findViewById(R.id.ib_video_play);
		webView = (WebView) contentView.findViewById(R.id.my_browser);

		isActive = true;
		loadContent();
		updateHeaderHeight();

		String galleryId = extractGalleryId();
		// Without a gallery id the header is set up for a single photo; otherwise a placeholder
		// shows while the gallery feed is requested.
		if (galleryId == null) {
			setupPhotoView();
		} else {
			// init zoom view;
			pullToZoomView.setHideHeader(false);
			photoImageView.setVisibility(View.GONE);
			galleryImageView.setVisibility(View.VISIBLE);
			zoomImageView.setImageResource(R.drawable.thumb_placeholder);

			loadGallery(galleryId);
			// Set after the request is queued; setupZoomView reads it after a rotation to choose
			// the gallery header.
			isGalleryMode = true;
		}

		initAnalytics();
		setupAds();
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		getMenuInflater().inflate(R.menu.menu_share, menu);
		optionsMenu = menu;
		// Hides the third item of menu_share on this screen.
		menu.getItem(2).setVisible(false);
		return true;
	}

	@Override
	protected void onDestroy() {
		// The ad view and web view are destroyed before super.onDestroy, and isActive is cleared
		// so no later configuration callback rebuilds the header.
		if (adView != null)
			adView.destroy();
		if (webView != null)
			webView.destroy();
		super.onDestroy();
		isActive = false;
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		WebSettings settings;
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.share:
			AppUtils.trackEvent(tracker, "Article Share",
					"Tap Share button", "Share button tapped");

			showShareDialog();
			return true;
		case R.id.font_size:
			settings = webView.getSettings();
			// The size cycles 0, 1, 2, 0. For example, from 1 one tap goes to 2 (LARGER), and the
			// next tap goes to 0 (SMALLER), with a matching icon and analytics event for each.
			if (fontSizeIndex == 2) {
				fontSizeIndex = 0;
			} else {
				fontSizeIndex++;
			}
			if (fontSizeIndex == 0) {
				AppUtils.trackEvent(tracker, "Font Change",
						"Tap change font button", "Font change to small");
				settings.setTextSize(WebSettings.TextSize.SMALLER);
				item.setIcon(R.drawable.font_small);
			}
			if (fontSizeIndex == 1) {
				AppUtils.trackEvent(tracker, "Font Change",
						"Tap change font button", "Font change to medium");
				settings.setTextSize(WebSettings.TextSize.NORMAL);
				item.setIcon(R.drawable.font_normal);
			}
			if (fontSizeIndex == 2) {
				AppUtils.trackEvent(tracker, "Font Change",
						"Tap change font button", "Font change to large");
				settings.setTextSize(WebSettings.TextSize.LARGER);
				item.setIcon(R.drawable.font_large);
			}
			return true;

		case R.id.bg_theme:

			final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
			// The theme is read once per tap, so only one of the three checks below can match even
			// though each one writes the value the next check tests. The cycle is dark, then light
			// pink, then white, then dark again. An empty or unknown saved value matches none of
			// them, and nothing changes.
			final String theme_bg = sharedPreferences.getString("Theme", ""); // get default theme
			final String themeTxt_bg = sharedPreferences.getString("ThemeTxt", ""); // get default color

			theme_bg.equalsIgnoreCase("");

			if ("#292929".equals(theme_bg)) {
				AppUtils.trackEvent(tracker, "Font Change5",
						"Tap change font button", "Font change to small");
				item.setIcon(R.drawable.theme_1);
				// Recolours the page now through JavaScript and saves the new colours, which
				// loadContent reads the next time it builds the page.
				webView.evaluateJavascript("document.body.style.backgroundColor=\"#FBF0F9\";document.body.style.color=\"#6F4636\";", null);
				final SharedPreferences sharedPreferences_ = PreferenceManager
						.getDefaultSharedPreferences(this);
				final SharedPreferences.Editor editor = sharedPreferences_.edit();
				editor.putString("Theme", "#FBF0F9");
				editor.putString("ThemeTxt", "#6F4636");
				editor.apply();
			}

			if ("#FBF0F9".equals(theme_bg)) {
				AppUtils.trackEvent(tracker, "Font Change5",
						"Tap change font button", "Font change to medium");
				item.setIcon(R.drawable.theme_1);
				webView.evaluateJavascript("document.body.style.backgroundColor=\"#FFFFFF\";document.body.style.color=\"#000000\";", null);
				final SharedPreferences sharedPreferences_ = PreferenceManager
						.getDefaultSharedPreferences(this);
				final SharedPreferences.Editor editor = sharedPreferences_.edit();
				editor.putString("Theme", "#FFFFFF");
				editor.putString("ThemeTxt", "#000000");
				editor.apply();
			}

			if ("#FFFFFF".equals(theme_bg)) {
				AppUtils.trackEvent(tracker, "Font Change5",
						"Tap change font button", "Font change to large");
				item.setIcon(R.drawable.theme_1);
				webView.evaluateJavascript("document.body.style.backgroundColor=\"#292929\";document.body.style.color=\"#CCCCCC\";", null);
				final SharedPreferences sharedPreferences_ = PreferenceManager
						.getDefaultSharedPreferences(this);
				final SharedPreferences.Editor editor = sharedPreferences_.edit();
				editor.putString("Theme", "#292929");
				editor.putString("ThemeTxt", "#CCCCCC");
				editor.apply();
			}

			return true;

		default:
			return super.onOptionsItemSelected(item);
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pauses and resumes the WebView's extra page processing together with the activity.
		if (webView != null)
			webView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (webView != null)
			webView.onResume();
		// Records this article as last viewed; any exception from the lookup or the call is
		// swallowed so it cannot stop the resume.
		try {
			AppSettings.setLastViewedArticle(
					FavoriteActivity.favoriteArticles.get(articlePosition).getArticleId());
		} catch (final Exception ex) {
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// "&cd" is the Analytics screen-name field; setting it on the tracker attaches this screen
		// name to hits sent later through the tracker.
		tracker.set("&cd", "Details Favorites");
	}

}
