/*
 * Shows one news story opened from a notification or from a related or watch link, with a
 * pull-to-zoom header image or photo slideshow on top and the story body rendered as generated
 * HTML in a WebView below. onCreate binds the views, then either loads the story from intent
 * extras (loadStoryFromIntent then loadStory) or, when a watch URL is present, fetches it with
 * StoryFetchTask, which runs the same loadStory and renderStoryBody steps once the JSON arrives.
 * The story is kept as one map at index 0 of storyItems, and rendering, the options menu,
 * favourites, sharing and read-marking all read from it. For gallery stories, photoSlides is
 * loaded one bitmap at a time through picassoTarget and then cycled by showPhotoAt. A
 * configuration change rebuilds the header through inflateZoomView, so flags such as zoomReady,
 * storyLoaded and galleryMode carry the header state across that rebuild.
 */
package com.eldera.eleksyon.popupnotification;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import com.android.volley.Request;
import com.eldera.eleksyon.PhotoGalleryActivity;
import com.eldera.eleksyon.PhotoViewerActivity;
import com.eldera.eleksyon.R;
import com.eldera.eleksyon.e25.search.activities.WebViewActivity;
import com.eldera.eleksyon.customviews.pulltozoom.PullToZoomScrollViewEx;
import com.eldera.eleksyon.utilities.DeviceInfo;
import com.eldera.eleksyon.utilities.JsonParser;
import com.eldera.eleksyon.utilities.NetworkChecker;
import com.eldera.eleksyon.utilities.ServerRequest;
import com.eldera.eleksyon.utilities.Utility;
import com.eldera.eleksyon.youtube.YouTubeActivity;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import base.BaseActivity;
import callbacks.PopupArticleCallback;
import callbacks.PopupTagCallback;
import app.database.DatabaseFunctions;
import app.gallery.Article;
import app.gallery.ParcelableRecord;
import app.media.MediaConfig;
import app.gallery.data.VolleyManager;
import requests.GalleryJsonRequest;
import vl.JsonRequest;
import com.eldera.eleksyon.appopenads.AdController;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationParallaxActivity extends BaseActivity
{

    /**
     * Set only in onCreate when a link extra exists and its tags hold neither "psst" nor "btb":
     * the link with the portal host stripped, or "/news/" plus the link when it has no scheme.
     */
    public String newsPath;
    /**
     * A non-empty watchUrl makes onCreate fetch the story with StoryFetchTask instead of reading
     * it from extras; relatedUrl is read from the "releted_url" extra, the same key
     * loadStoryFromIntent checks.
     */
    public String watchUrl= "", relatedUrl = "";
    /**
     * Overwritten by readExtras from the "category" extra; StoryFetchTask copies it into category
     * and into the story map.
     */
    public String newsCategory = "1";

    /**
     * Gallery photos loaded in order by the slideshow target; entries whose bitmap never arrived
     * are removed in showNextPhoto before display.
     */
    public ArrayList<Article> photoSlides = new ArrayList<>();
    /**
     * Kept in a field because Picasso holds targets only weakly, so a target with no other
     * reference could be collected before its callback fires; bindCoverViews and prepareTarget
     * each install their own target here.
     */
    public Target picassoTarget;
    /**
     * Index of the slide whose bitmap is currently loading; prepareTarget's callbacks write the
     * result into photoSlides at this index.
     */
    public int photoIndex;

    public AdManagerAdView adView;
    public Activity hostActivity;

    /**
     * Becomes true once two or more slides have loaded, so inflateZoomView knows to restart the
     * slideshow after a rotation.
     */
    public boolean galleryMode = false;
    /**
     * These header views are re-looked-up by inflateZoomView after each configuration change, so
     * code must read them from the fields rather than caching them.
     */
    public ImageView zoomImage, photoView, galleryIcon;
    public ImageButton videoPlayButton;
    public PullToZoomScrollViewEx pullZoomScrollView;

    /**
     * Parcelable copies of the loaded slides handed to PhotoGalleryActivity; entries are appended
     * in showNextPhoto and not cleared.
     */
    public ArrayList<ParcelableRecord> galleryPhotos = new ArrayList<ParcelableRecord>();

    public Intent launchIntent;
    public Menu optionsMenu;

    public Snackbar snackbar;

    public WebView bodyWebView;
    public String category;
    public String storyUrl;
    /**
     * Only the map at index 0 is ever read; it is filled by loadStoryFromIntent or StoryFetchTask,
     * and while the list is empty rendering is skipped and the menu items stay hidden.
     */
    public ArrayList<HashMap<String, String>> storyItems;

    /**
     * Slide currently shown by the slideshow; it is passed to PhotoGalleryActivity so the gallery
     * opens on the same photo, and inflateZoomView resumes from it.
     */
    public int currentPosition;

    /**
     * True only between binding the views in onCreate and onDestroy, so onConfigurationChanged
     * never rebuilds the header before pullZoomScrollView exists.
     */
    public boolean zoomReady;
    /**
     * Set by loadStory for gallery stories; inflateZoomView uses it to choose between the gallery
     * header and the cover image header.
     */
    public boolean storyLoaded;

    /**
     * Cycles through 0, 1 and 2 for SMALLER, NORMAL and LARGER text on each font-size menu tap; it
     * starts at 1 in onCreate.
     */
    public int textSizeLevel;

    /**
     * Static handle to the live instance, set in onCreate and cleared in onDestroy only while it
     * still points at that same instance.
     */
    public static BaseActivity instance;

    public ProgressBar loadingBar;
    public TextView statusText;

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

        // Rebuilding the header recomputes its height ratio and image scale types for the new
        // orientation; the zoomReady check skips this before onCreate has bound the views.
        if (zoomReady) inflateZoomView();
    }

    /**
     * Decides what happens when a link in either body WebView is tapped: custom YouTube links,
     * portal links and other web links each get their own route.
     */
    public class GalleryWebViewClient extends WebViewClient
    {

        public final void openUrlInternal(String url) {
            // matches() takes a regular expression, so the dots in the host pattern match any
            // character, not only a literal dot.
            if (url.split("/")[2].matches("www.portal.example")) {
                if (url.contains("?view")) {
                    Intent intent = new Intent(NotificationParallaxActivity.this, WebViewActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                    return;
                }
                Intent intent = new Intent(NotificationParallaxActivity.this, WebViewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("" + url));
            startActivity(intent);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url){
            if (url.startsWith("gno://youtube/")) {
                Intent intent = new Intent(getApplicationContext(), YouTubeActivity.class);
                intent.putExtra("youtube_id", url.substring(14));
                startActivity(intent);
                return true;
            }
            // Returning true tells the WebView not to navigate itself, because the link has
            // already been handed to another activity; links without "http" are left for the
            // WebView to load.
            if (url.contains("http")){
                try{
                    String route = url.replace("http://www.portal.example/news/","http://www.portal.example/news/");
                    openUrlInternal(route);
                    return true;
                }catch(Exception e){
                    // If routing throws, for example on a URL with no host segment or when no
                    // activity can handle it, returning false lets the WebView load the link
                    // itself.
                    return false;
                }
            }else{
                return false;
            }

        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

    }

    @SuppressLint({ "SetJavaScriptEnabled", "SimpleDateFormat" })
    @SuppressWarnings("deprecation")
    public final void renderStoryBody()
    {
        if (!storyItems.isEmpty())
        {
            String main = storyItems.get(0).get("main").replace("\\\n", "<br>");
            String videoEmbed = "";
            // The cover video markup is embedded inline in the body only when cover_photo_video_id
            // is "5"; bindCoverViews hides the header image in that same case, and id "4" shows a
            // play button instead.
            if (storyItems.get(0).containsKey("cover_photo_video_id") && storyItems.get(0).containsKey("cover_photo_video_content")){
                if(storyItems.get(0).get("cover_photo_video_id").equals("5")){
                    videoEmbed = storyItems.get(0).get("cover_photo_video_content");
                }else{
                    videoEmbed = "";
                }
            }

            String date;
            SimpleDateFormat mFromFormat;
            // Reformats a "yyyy-MM-dd HH:mm:ss" timestamp into weekday, month name, day, year,
            // hour and AM/PM marker; a string that does not parse is shown unchanged.
            try{
                mFromFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date jsonDate = mFromFormat.parse(storyItems.get(0).get("date"));

                mFromFormat = new SimpleDateFormat("EEEE, MMMM dd, yyyy h:mmaa");
                date = mFromFormat.format(jsonDate);

            }catch(ParseException e){
                date = storyItems.get(0).get("date");
            }

            NetworkChecker checker = new NetworkChecker(this);

            DeviceInfo deviceInfo = new DeviceInfo();
            int defaultWidth = deviceInfo.getScreenWidth(this);
            String imageSize = storyItems.get(0).get("base_url");
            if (defaultWidth > 720) imageSize = storyItems.get(0).get("base_url");

            // Ad HTML is left out of category "3" pages and whenever the device is offline, so no
            // ad markup reaches the page in those cases.
            String snippets = AdController.AdHtmlBuilder.buildAdHtml(this);
            if (!(category == null) && category.equals("3")) snippets = "";
            if (!checker.isConnected()) snippets = "";

            main = storyItems.get(0).get("main");
            // Image URLs on the media host are rewritten from http to https, every occurrence.
            if (main.contains("http://images.mediasite.example/")) {
                main = main.replaceAll("http://images.mediasite.example/", "https://images.mediasite.example/");
            }
            // Only the first img tag is widened, and only when no "width=" appears anywhere in the
            // body. The doubled backslash before each quote is consumed by replaceFirst's
            // replacement escaping, so the output is a plain width="100%" attribute.
            if (main.contains("<img") && !main.contains("width=")) {
                main = main.replaceFirst("<img", "<img width=\\\"100%\\\"");
            }
            // Every fixed 320px inline width becomes 100%, so such blocks scale to the WebView
            // width.
            if (main.contains("style=\"width:320px; \"")) {
                main = main.replaceAll("style=\"width:320px; \"", "style=\\\"width:100%; \\\"");
            }

            Utility main_vp = Utility.instance;
            // Utility.instance is a shared singleton; the body passes through its
            // embedYoutubeVideos before any script-source fixes are applied.
            main = main_vp.embedYoutubeVideos(main);

            // The page is loaded with a null base URL, so a protocol-relative "//" script source
            // has no http or https scheme to inherit; spelling out https lets the Instagram and
            // Twitter embed scripts load.
            if(main.contains("src=\"//platform.instagram.com/en_US/embeds.js\"")){
                main = main.replaceAll("src=\"//platform.instagram.com/en_US/embeds.js\"", "src=\"https://platform.instagram.com/en_US/embeds.js\"");
            }
            if(main.contains("src=\"//platform.twitter.com/widgets.js\"")){
                main = main.replaceAll("src=\"//platform.twitter.com/widgets.js\"", "src=\"https://platform.twitter.com/widgets.js\"");
            }

            // embed snippets inside first paragraph or line break
            if (!(main.contains("javascript")) && !(main.contains("instagram-media")))
            {
                if (main.contains("&nbsp;"))
                {
                    main = main.replaceFirst("&nbsp;", "&nbsp;" + snippets);
                    // Clearing snippets after inserting it keeps the same ad from being added a
                    // second time at the bottom, since htmlBody starts with snippets.
                    snippets = "";
                }

                else if (main.contains("<p>"))
                {
                    main = main.replaceFirst("<p>", "<p>" + snippets);
                    snippets = "";
                }

                else if (main.contains("<br>"))
                {
                    main = main.replaceFirst("<br>", "<br>" + snippets);
                    snippets = "";
                }
            }
            main_vp.getCachedFirst();

            // Stories from StoryFetchTask carry a byline already formatted as "By Name<br><br>";
            // intent extras supply the byline as given, defaulting to an empty string.
            String authorName = "";
            if (storyItems.get(0).containsKey("byline"))
            {
                authorName = storyItems.get(0).get("byline");
            }
            String htmlContent = "";


            // Category "2" pages carry the title, date, body and a "View this on web" link, but no
            // section banner, byline or cover video. Text and background colours come from the
            // Theme and ThemeTxt preferences, which onCreate seeds on first run.
            if (category != null && category.equals("2"))
            {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(NotificationParallaxActivity.this);
                String BgColor = preferences.getString("Theme", "");
                String TxtColor = preferences.getString("ThemeTxt", "");
                String htmlBody = snippets.concat("<br><br><center><a href=\"" + toAbsoluteUrl(storyItems.get(0).get("link")) + "\"><b><font size=\"4\">View this on web</font></b></a></center>");

                htmlContent = "<html><body style=\"color:" + TxtColor + "; background-color:" + BgColor +"\">" +
                        "<b><font size=\"5\">" + storyItems.get(0).get("title") + "</font></b>" +
                        "<font size=\"2\"><br><br><i>" + date + "&nbsp; PHT</i></font><br><br>" +
                        "<font size=\"4\">" + main + "</font>" + htmlBody + "<br><br><br></body></html>";

            }else if(category != null && category.equals("3")){
                // Category "3" shows only the title and date in bodyWebView; the body goes into
                // the second WebView built by loadVideoContent, which also inserts the tap-to-play
                // view.
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(NotificationParallaxActivity.this);
                String BgColor = preferences.getString("Theme", "");
                String TxtColor = preferences.getString("ThemeTxt", "");
                htmlContent = "<html><body style=\"color:" + TxtColor + "; background-color:" + BgColor +"\">" +
                        "<b><font size=\"5\">" + storyItems.get(0).get("title") + "</font></b>" +
                        "<font size=\"2\"><br><br><i>" + date + "&nbsp; PHT</i></font><br><br>" +
                        "</body></html>";
                loadVideoContent();

            }else{
                String hedPathUrl = storyUrl;
                String[] tokens = hedPathUrl.split("/");
                String news_head = hedPathUrl.contains("://") && tokens.length > 3 ? tokens[3] : tokens[0];

                String img_cat = "";

                if (news_head != null) {
                    // Each case emits a thin full-width rule in the section colour plus a label
                    // box whose fixed width fits its label; a segment matching no case gets no
                    // banner.
                    switch (news_head) {
                        case "news":
                            img_cat = "<div style=\"width:100%; height:2px; background-color:#cc0001\"><font size=\"0\" color=\"#cc0001\">....</font></div><div style=\"width: 80px;  background-color:#cc0001; padding:3px\"><center><font size=\"4\" color=\"white\">News</font></center></div>";
                            break;

                        case "sports":
                            img_cat = "<div style=\"width:100%; height:2px; background-color:#264cc9\"><font size=\"0\" color=\"#264cc9\">....</font></div><div style=\"width: 91px;  background-color:#264cc9; padding:3px\"><center><font size=\"4\" color=\"white\">Sports</font></center></div>";
                            break;

                        case "scitech":
                            img_cat = "<div style=\"width:100%; height:2px; background-color:#ffa200\"><font size=\"0\" color=\"#ffa200\">....</font></div><div style=\"width: 110px;  background-color:#ffa200; padding:3px\"><center><font size=\"4\" color=\"white\">SciTech</font></center></div>";
                            break;

                        case "opinion":
                            img_cat = "<div style=\"width:100%; height:2px; background-color:#993300\"><font size=\"0\" color=\"#993300\">....</font></div><div style=\"width: 116px;  background-color:#993300; padding:3px\"><center><font size=\"4\" color=\"white\">Opinion</font></center></div>";
                            break;

                        case "lifestyle":
                            img_cat = "<div style=\"width:100%; height:2px; background-color:#6500cc\"><font size=\"0\" color=\"#6500cc\">....</font></div><div style=\"width: 120px;  background-color:#6500cc; padding:3px\"><center><font size=\"4\" color=\"white\">Lifestyle</font></center></div>";
                            break;

                        case "pinoyabroad":
                            img_cat = "<div style=\"width:100%; height:2px; background-color:#be9262\"><font size=\"0\" color=\"#be9262\">....</font></div><div style=\"width: 110px;  background-color:#ffa200; padding:3px\"><center><font size=\"4\" color=\"white\">Pinoy Abroad</font></center></div>";
                            break;

                        case "money":
                            img_cat = "<div style=\"width:100%; height:2px; background-color:#1f6f1f\"><font size=\"0\" color=\"#1f6f1f\">....</font></div><div style=\"width: 101px;  background-color:#1f6f1f; padding:3px\"><center><font size=\"4\" color=\"white\">Money</font></center></div>";
                            break;

                        case "showbiz":
                            img_cat = "<div style=\"width:100%; height:2px; background-color:#cd39a5\"><font size=\"0\" color=\"#cd39a5\">....</font></div><div style=\"width: 121px;  background-color:#cd39a5; padding:3px\"><center><font size=\"4\" color=\"white\">Showbiz</font></center></div>";
                            break;

                        case "hastag":
                            img_cat = "<div style=\"width:100%; height:2px; background-color:#04abec\"><font size=\"0\" color=\"#04abec\">....</font></div><div style=\"width: 117px;  background-color:#04abec; padding:3px\"><center><font size=\"4\" color=\"white\">Hashtag</font></center></div>";
                            break;

                        default:
                            img_cat = "";
                            break;
                    }
                }


                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(NotificationParallaxActivity.this);
                String BgColor = preferences.getString("Theme", "");
                String TxtColor = preferences.getString("ThemeTxt", "");
                // toAbsoluteUrl always ends the link with "/", so appending "?view" gives
                // ".../?view", the form openUrlInternal checks for.
                String htmlBody = snippets.concat("<br><br><center><a href=\"" + toAbsoluteUrl(storyItems.get(0).get("link")) + "?view\"><b><font size=\"4\">View this on web</font></b></a></center>");
                htmlContent =
                        "<html><body style=\"color:" + TxtColor + "; background-color:" + BgColor + "\">" +
                                img_cat +
                                "<br><b><font size=\"5\">" + storyItems.get(0).get("title") + "</font></b>" +
                                "<font size=\"2\"><br><br><i>" + date + "&nbsp; PHT</i></font><br><br>" +
                                "<font size=\"4\">" + authorName + videoEmbed + main + "</font>" + htmlBody + "<br><br><br></body></html>";
            }

            // JavaScript is enabled so the ad snippet and the Instagram and Twitter embed scripts
            // can run inside the page.
            bodyWebView.getSettings().setJavaScriptEnabled(true);

            // The client is set before loading so that every link in this page is routed through
            // GalleryWebViewClient.
            bodyWebView.setWebViewClient(new GalleryWebViewClient());

            // processContent is applied to the whole assembled page; the null base URL is why the
            // script sources above were given an explicit scheme.
            bodyWebView.loadDataWithBaseURL(null, main_vp.processContent(htmlContent), "text/html", "utf-8", null);

            // hide the horizontal scroll bar
            bodyWebView.setHorizontalScrollBarEnabled(false);

            // set default text size
            WebSettings settings = bodyWebView.getSettings();

            // Starting text size follows Utility's selected index compared against three values;
            // if the index matches none of them, the WebView keeps its own default size.
            if (main_vp.getSelectedIndex() == main_vp.getNoneValue()) settings.setTextSize(WebSettings.TextSize.SMALLER);

            if (main_vp.getSelectedIndex() == main_vp.getStoryType()) settings.setTextSize(WebSettings.TextSize.NORMAL);

            if (main_vp.getSelectedIndex() == main_vp.getPhotoType()) settings.setTextSize(WebSettings.TextSize.LARGER);
        }
    }

    public void shareMediaTitle(MediaConfig config) {
        // Passes only the MediaConfig title to Utility's shareUrl, with this activity as context.
        Utility.instance.shareUrl(this, config.getTitle());
    }

    public final String toAbsoluteUrl(String link) {
        String url;
        if (link.contains("www.portal.example")) {
            url = link.replace("http://", "https://");
        } else {
            url = Utility.instance.getWebBaseUrl() + "/" + link;
        }
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        return url;
    }

    /**
     * Builds the story map from intent extras through one of two paths: one needs Utility's
     * getCachedSecond to be non-null, the other needs a "releted_url" extra. If neither applies,
     * nothing is added and renderStoryBody returns without drawing. The menu is invalidated
     * afterwards so onCreateOptionsMenu can show the items for the new story.
     */
    public void loadStoryFromIntent()
    {
        // create story map from intent
        if ((launchIntent != null) && ! (Utility.instance.getCachedSecond() == null) )
        {
            HashMap<String, String> story = new HashMap<String, String>();
            story.put("item_id", launchIntent.getStringExtra("story_id"));
            story.put("news_category", launchIntent.getStringExtra("category"));
            story.put("notif_id", launchIntent.getStringExtra("notification_id"));
            story.put("teaser", launchIntent.getStringExtra("teaser"));
            story.put("title", launchIntent.getStringExtra("title"));

            story.put("main", launchIntent.getStringExtra("main"));
            story.put("date", launchIntent.getStringExtra("date"));
            story.put("base_url", launchIntent.getStringExtra("base_url"));
            story.put("link", launchIntent.getStringExtra("link"));
            story.put("tags", launchIntent.getStringExtra("tags"));
            // The reporter is stored only for non-photo stories; the media_type extra must be
            // present, otherwise equals is called on null.
            if(!launchIntent.getStringExtra("media_type").equals("photo"))story.put("reporter", launchIntent.getStringExtra("reporter"));
            story.put("media_type", launchIntent.getStringExtra("media_type"));
            // Optional extras default to an empty string, so later containsKey and equals checks
            // on these keys find a value rather than null.
            story.put("byline", launchIntent.hasExtra("byline") ? launchIntent.getStringExtra("byline") : "");
            story.put("cover_photo_video_id", launchIntent.hasExtra("cover_photo_video_id") ? launchIntent.getStringExtra("cover_photo_video_id") : "");
            story.put("cover_photo_video_content", launchIntent.hasExtra("cover_photo_video_content") ? launchIntent.getStringExtra("cover_photo_video_content") : "");
            story.put("cover_photo_video_caption", launchIntent.hasExtra("cover_photo_video_caption") ? launchIntent.getStringExtra("cover_photo_video_caption") : "");

            try
            {
                if (launchIntent.hasExtra("url"))
                {
                    story.put("url", launchIntent.getStringExtra("url"));
                }
            }
            catch (Exception e) {}

            storyItems.add(story);

            // category picks the HTML layout in renderStoryBody, so it must be set before the
            // render call at the end of this method.
            category = launchIntent.getStringExtra("category");
        }
        else if(!(launchIntent == null) && !(launchIntent.getStringExtra("releted_url") == null)){
            HashMap<String, String> story = new HashMap<String, String>();
            story.put("title", launchIntent.getStringExtra("title"));
            story.put("item_id", launchIntent.getStringExtra("story_id"));
            story.put("main", launchIntent.getStringExtra("main"));
            story.put("teaser", launchIntent.getStringExtra("teaser"));
            story.put("color_code", launchIntent.getStringExtra("color_code"));
            story.put("sec_name", launchIntent.getStringExtra("sec_name"));
            story.put("date", launchIntent.getStringExtra("date"));
            story.put("base_url", launchIntent.getStringExtra("base_url"));
            story.put("news_category", launchIntent.getStringExtra("category"));
            story.put("url", launchIntent.getStringExtra("url"));
            story.put("reporter", launchIntent.getStringExtra("reporter"));
            story.put("link", launchIntent.getStringExtra("link"));
            story.put("media_type", launchIntent.getStringExtra("media_type"));
            story.put("tags",  launchIntent.getStringExtra("tags"));
            story.put("byline", launchIntent.hasExtra("byline") ? launchIntent.getStringExtra("byline") : "");
            story.put("cover_photo_video_id", launchIntent.hasExtra("cover_photo_video_id") ? launchIntent.getStringExtra("cover_photo_video_id") : "");
            story.put("cover_photo_video_content", launchIntent.hasExtra("cover_photo_video_content") ? launchIntent.getStringExtra("cover_photo_video_content") : "");
            story.put("cover_photo_video_caption", launchIntent.hasExtra("cover_photo_video_caption") ? launchIntent.getStringExtra("cover_photo_video_caption") : "");

            try
            {
                if (launchIntent.hasExtra("url"))
                {
                    story.put("url", launchIntent.getStringExtra("url"));
                }
            }
            catch (Exception e) {}

            storyItems.add(story);

            category = launchIntent.getStringExtra("category");
        }

        supportInvalidateOptionsMenu();
        renderStoryBody();
    }


    /**
     * Runs before the watchUrl check in onCreate; both branches take newsCategory from the same
     * "category" extra, so when both URLs are present they agree on it.
     */
    public void readExtras()
    {
        if (launchIntent != null && launchIntent.getStringExtra("releted_url") != null){
            relatedUrl = launchIntent.getStringExtra("releted_url");
            newsCategory = launchIntent.getStringExtra("category");
        }

        if (launchIntent != null && launchIntent.getStringExtra("watch_url") != null){
            watchUrl = launchIntent.getStringExtra("watch_url");
            newsCategory = launchIntent.getStringExtra("category");
        }
    }

    /**
     * Sizes the header first, then uses cover-image mode when the body has no gallery tag and
     * gallery mode otherwise. In gallery mode the header shows the placeholder and gallery badge
     * while the gallery JSON is requested, and storyLoaded is set so a later rotation keeps the
     * gallery layout.
     */
    public void loadStory()
    {
        updateZoomHeight();

        String galleryId = extractGalleryId();

        if (galleryId == null) {
            bindCoverViews();
        } else {
            pullZoomScrollView.setHideHeader(false);
            photoView.setVisibility(View.GONE);
            galleryIcon.setVisibility(View.VISIBLE);

            zoomImage.setImageResource(R.drawable.thumb_placeholder);

            loadGalleryJson(galleryId);
            storyLoaded = true;
        }
    }

    /**
     * Group 2 is the text after "gallery_" up to the next double quote; for example `<gallery
     * id="gallery_42">` yields "42". The loop keeps overwriting match, so when the body has
     * several gallery tags the last one wins, and an empty capture gives null.
     */
    public final String extractGalleryId() {
        if (!storyItems.isEmpty() && storyItems.get(0).get("main").contains("<gallery id"))
        {
            String regex = "<gallery id([^>]+)gallery_([^\"]+)";

            Matcher matcher = Pattern.compile(regex).matcher(storyItems.get(0).get("main"));
            String match = null;

            while (matcher.find())
            {
                match = matcher.group(2);
            }

            if (match != null && match.length() > 0)
            {
                return match;
            }
        }
        return null;
    }

    /**
     * Sets up the header for a single cover image. Cover id "4" shows a play button in place of
     * the photo badge, id "5" hides the header because the video sits in the body, and in every
     * other case the base_url image is loaded through Picasso. The click listeners attached here
     * open either the full-screen photo viewer or the cover video.
     */
    public final void bindCoverViews() {
        photoView.setVisibility(View.VISIBLE);
        galleryIcon.setVisibility(View.GONE);

        if (!storyItems.isEmpty() && storyItems.get(0).containsKey("cover_photo_video_id") && storyItems.get(0).get("cover_photo_video_id").equals("4")) {
            videoPlayButton.setVisibility(View.VISIBLE);
            photoView.setVisibility(View.GONE);
        } else {
            videoPlayButton.setVisibility(View.GONE);
            photoView.setVisibility(View.VISIBLE);
        }

        if (!storyItems.isEmpty() && storyItems.get(0).containsKey("cover_photo_video_id") && storyItems.get(0).get("cover_photo_video_id").equals("5")) {
            pullZoomScrollView.setHideHeader(true);
        } else {
            pullZoomScrollView.setHideHeader(false);
        }

        if (picassoTarget == null) {
            // The target is created only when the field is empty and is then reused by later
            // rebinds. Its callbacks read the zoomImage field at call time, so after
            // inflateZoomView they draw into the newly inflated view.
            picassoTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    showBitmap(bitmap);
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    // On failure Picasso hands over the error drawable, which is the same
                    // thumbnail placeholder used while loading.
                    zoomImage.setImageDrawable(errorDrawable);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    zoomImage.setImageDrawable(placeHolderDrawable);
                }
            };
        }

        // No image is requested when cover id is "5", because the header is hidden in that case.
        if (!storyItems.isEmpty() && (!storyItems.get(0).containsKey("cover_photo_video_id") || !storyItems.get(0).get("cover_photo_video_id").equals("5"))) {
            Picasso.get()
                    .load(storyItems.get(0).get("base_url"))
                    .placeholder(R.drawable.thumb_placeholder)
                    .error(R.drawable.thumb_placeholder)
                    .into(picassoTarget);
        }

        zoomImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (storyItems.isEmpty()) return;
                // Video covers ("4" and "5") do not open the photo viewer; video playback is
                // reached through the play button instead.
                if (storyItems.get(0).containsKey("cover_photo_video_id") && (storyItems.get(0).get("cover_photo_video_id").equals("4") || storyItems.get(0).get("cover_photo_video_id").equals("5"))) {
                    return;
                }
                Intent intent = new Intent(getApplicationContext(), PhotoViewerActivity.class);
                intent.putExtra("image_src", storyItems.get(0).get("base_url"));
                intent.putExtra("title", storyItems.get(0).get("title"));
                startActivity(intent);
            }
        });

        videoPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled for 2000 ms so that a quick double tap cannot start the
                // request or the video activity twice.
                v.setEnabled(false);
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        v.setEnabled(true);
                    }
                }, 2000);

                if (storyItems.isEmpty()) return;
                // Prefers cover_photo_video_content and falls back to item_id; stories from
                // loadStoryFromIntent always have the content key, though it may hold an empty
                // string.
                openLink(storyItems.get(0).containsKey("cover_photo_video_content") ? storyItems.get(0).get("cover_photo_video_content") : storyItems.get(0).get("item_id"));
            }
        });
    }

    /**
     * A square or portrait bitmap (width minus height at most 0), or any bitmap while the device
     * is in landscape, is shown with FIT_CENTER so the whole image stays visible; otherwise the
     * layout's scale type is kept. For example an 800x600 image in portrait keeps the layout's
     * scaling.
     */
    public final void showBitmap(Bitmap bitmap) {
        zoomImage.setBackgroundColor(Color.BLACK);
        if ((bitmap.getWidth() -  bitmap.getHeight() <= 0) || (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE))
        {
            zoomImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        zoomImage.setImageBitmap(bitmap);
    }

    /**
     * Replaces the target with one that drives the slideshow loader, then starts loading at index
     * 0; photoSlides must already be filled. Each success stores the bitmap and its fit-center
     * flag on the current slide before advancing, and each failure advances with that slide's
     * bitmap still null so showNextPhoto prunes it later.
     */
    public void prepareTarget() {
        picassoTarget = new Target()
        {
            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable)
            {
                showNextPhoto();
            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from)
            {
                photoSlides.get(photoIndex).setBitmap(bitmap);
                photoSlides.get(photoIndex).setFitCenter(isTallImage(bitmap));

                showNextPhoto();
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable)
            {
            }
        };

        startSlideshow();
    }

    /**
     * Same test as showBitmap: 600x800 gives -200, so it is tall; 1600x900 in portrait gives 700,
     * so it is not, and the slide is shown with CENTER_CROP.
     */
    public final boolean isTallImage(Bitmap bitmap) {
        return (bitmap.getWidth() -  bitmap.getHeight() <= 0) || (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    public final void openLink(String link) {
        // Portal "/evideo" links and youtube.com links open straight in WebViewActivity; anything
        // else is normalised by Utility and fetched, and handleCoverVideo then takes the video
        // link from the response.
        if ((link.contains("www.portal.example") && link.contains("/evideo")) || link.contains("youtube.com")) {
            openInWebView(link);
        } else {
            String linkUrl = Utility.instance.normalizeStoryUrl(link);
            new ServerRequest(this, response -> handleCoverVideo(response), linkUrl);
        }
    }

    public final void openInWebView(String url) {
        Intent intent = new Intent(NotificationParallaxActivity.this, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("evideo", true); //if this is an embedded video url
        startActivity(intent);
    }

    /**
     * Expects a JSON object with a "story" object holding "cover_photo_video_content". An empty
     * link, malformed JSON or missing keys end with nothing opened, because the JSONException is
     * swallowed.
     */
    public final void handleCoverVideo(String jsonString) {
        try {
            JSONObject rootObject = new JSONObject(jsonString);
            JSONObject storyObject = rootObject.getJSONObject("story");
            String link = storyObject.getString("cover_photo_video_content");
            if (!link.isEmpty()) {
                openInWebView(link);
            }
        } catch (JSONException e) {

        }
    }

    /**
     * Load the next photo. When there are no more photos for loading, start the animation for the loaded photos
     */
    public final void showNextPhoto()
    {
        // The pre-increment advances photoIndex before the next load. With three slides, index 0
        // is requested by startSlideshow, then 1 and 2 here, and once photoIndex equals size minus
        // one the else branch finishes the run.
        if (photoIndex < photoSlides.size() - 1)
        {
            loadPicassoImage(photoSlides.get(++photoIndex).getUrl());
        }

        /**
         * When there are no more photos for loading, start the animation
         * for the loaded photos
         */

        else
        {
            // Removal goes through the iterator, because removing from the list inside a for-each
            // loop would throw ConcurrentModificationException.
            Iterator<Article> i = photoSlides.iterator();

            while (i.hasNext())
            {
                Article photoSlide = i.next();

                if (photoSlide.getBitmap() == null)
                {
                    i.remove();
                }
            }

            // No loaded photos leaves the placeholder, one photo is shown still with its own scale
            // type, and two or more start the animated slideshow.
            if (photoSlides.size() == 0)
            {
                zoomImage.setImageResource(R.drawable.thumb_placeholder);
            }
            else if (photoSlides.size() == 1)
            {
                if (photoSlides.get(0).isFitCenter())
                {
                    zoomImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
                else
                {
                    zoomImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                zoomImage.setImageBitmap(photoSlides.get(0).getBitmap());
            }
            else
            {
                // Setting galleryMode here lets inflateZoomView resume the slideshow after a
                // rotation.
                galleryMode = true;
                showPhotoAt(0);



                // Each slide is copied with its URL in text3, title in text1 and caption in text2,
                // in slide order, so list positions line up with currentPosition.
                for (Article photoSlide : photoSlides) {
                    ParcelableRecord cr = new ParcelableRecord();
                    cr.setText3(photoSlide.getUrl());
                    cr.setText1(photoSlide.getTitle());
                    cr.setText2(photoSlide.getCaption());
                    galleryPhotos.add(cr);
                }

                // Tapping the header opens the full gallery at the slide currently on screen.
                zoomImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(NotificationParallaxActivity.this, PhotoGalleryActivity.class);
                        intent.putExtra("data_photos", galleryPhotos);
                        intent.putExtra("current_position", currentPosition);
                        startActivity(intent);
                    }
                });
            }
        }
    }



    /**
     * Load a next photo in the slide show
     * @param url Photo URL
     */
    public final void loadPicassoImage(String url)
    {
        // The bitmap arrives asynchronously at the shared target, whose callbacks call
        // showNextPhoto, so each load triggers the next; no placeholder is set during slideshow
        // loads.
        Picasso.get()
                .load(url)
                .into(picassoTarget);
    }

    public final void startSlideshow()
    {
        // Restarts from the first slide; with an empty list nothing is requested and showNextPhoto
        // never runs, so the header keeps whatever image it already had.
        photoIndex = 0;

        if (photoSlides.size() > 0)
        {
            loadPicassoImage(photoSlides.get(0).getUrl());
        }
    }




    /**
     * Shows one slide with a 300 ms fade-in and a 300 ms fade-out starting at 3300 ms, then moves
     * to the next slide when the animation ends. With three slides the order is 0, 1, 2, 0 and so
     * on without stopping; each step starts from an animation callback, not from a nested call, so
     * the stack does not grow.
     */
    public final void showPhotoAt(final int position) {
        zoomImage.setVisibility(View.INVISIBLE);
        if (photoSlides.get(position).isFitCenter()) {
            zoomImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            zoomImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        zoomImage.setImageBitmap(photoSlides.get(position).getBitmap());
        Animation animFadein = new AlphaAnimation(0, 1);
        animFadein.setInterpolator(new DecelerateInterpolator());
        animFadein.setDuration(300);
        Animation animOut = new AlphaAnimation(1, 0);
        animOut.setInterpolator(new AccelerateInterpolator());
        animOut.setStartOffset(3300);
        animOut.setDuration(300);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(animFadein);
        animationSet.addAnimation(animOut);
        animationSet.setRepeatCount(1);
        zoomImage.setAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                int nextPosition;
                if (photoSlides.size()-1 > position) {
                    nextPosition = position+1;
                    currentPosition = nextPosition;
                    showPhotoAt(currentPosition);
                } else {
                    currentPosition = 0;
                    showPhotoAt(currentPosition);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Load JSON data by adding a JSON request to the request queue
     */
    public final void loadGalleryJson(String galleryId)
    {
        // The gallery id is placed in the data URL path with a ".gz" suffix; the response is
        // handled by PopupTagCallback, which is given this activity, through the shared Volley
        // queue.
        String dataUrl = "http://data.portal.example/gno/gallery/" + galleryId + ".gz";
        JsonRequest jr = new JsonRequest(Request.Method.GET, dataUrl, new PopupTagCallback(this));
        VolleyManager.instance.addToRequestQueue(jr);
    }

    /**
     * Load JSON data by adding a JSON request to the request queue
     */
    public void loadPhotoGalleryJson(String bid)
    {
        // Same request pattern as loadGalleryJson, but for the story photo gallery widget, using a
        // GalleryJsonRequest whose response goes to PopupArticleCallback.
        String dataUrl = "http://data.portal.example/gno/widgets/story_photo_gallery/" + bid + ".gz";
        GalleryJsonRequest jr = new GalleryJsonRequest(dataUrl, new PopupArticleCallback(this));
        VolleyManager.instance.addToRequestQueue(jr);
    }

    private void setupPlaceholder()
    {

    }

    /**
     * The order matters: preferences are seeded, storyUrl is derived, extras are read and the
     * views are bound before any story is loaded, because loadStory and renderStoryBody use those
     * fields. The ad banner is set up last, after the layout holding its frame is in place.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_webview);

        showTutorialOnce();

        instance = this;
        DatabaseFunctions db = DatabaseFunctions.INSTANCE;
        // The shared database is opened here because the menu, favourites and onResume
        // read-marking all go through DatabaseFunctions.INSTANCE.
        db.init(this);
        db.open();
        textSizeLevel = 1;

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

        String tmp = preferences.getString("Theme", "");

        preferences.getString("ThemeTxt", "");
        // On first run the theme colours are written as white background and black text, so the
        // HTML body style never gets empty colour values.
        if (tmp.equalsIgnoreCase("")) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putString("Theme", "#FFFFFF");
            editor.putString("ThemeTxt", "#000000");
            editor.apply();
        }

        storyItems = new ArrayList<>();

        launchIntent = getIntent();
        setupPlaceholder();

        // Without a link extra, storyUrl is built from the story id: its first three characters as
        // a folder, then "/gno/", then media_type and the full id. For example id "12345" with
        // type "story" ends in "/123/gno/story12345"; an id shorter than three characters throws.
        if (launchIntent.getExtras().getString("link") == null) {
            storyUrl = "https://data.mediasite.example/" + launchIntent.getStringExtra("story_id").substring(0, 3) + "/gno/" + launchIntent.getStringExtra("media_type") + launchIntent.getStringExtra("story_id");

            if (launchIntent.getExtras().getString("tags").contains("psst")) {
                String[] strr = launchIntent.getExtras().getString("tags").split(" ");

                for (int i = 0; i < strr.length; i++) {
                    if (strr[i].equals("psst")) {
                        String[] tokens = launchIntent.getExtras().getString("tags").split(" ");
                        for (String token : tokens) {
                            if (token.contains("psst") && token.length() != 4) {
                                if (token.equals("psstbalita")) {
                                    launchIntent.getExtras().getString("story_id");
                                    launchIntent.getExtras().getString("stub");
                                    break;
                                } else if (token.equals("psstpromdi")) {
                                    launchIntent.getExtras().getString("story_id");
                                    launchIntent.getExtras().getString("stub");
                                    break;
                                } else if (token.equals("psstumg")) {
                                    launchIntent.getExtras().getString("story_id");
                                    launchIntent.getExtras().getString("stub");
                                    break;
                                } else if (token.equals("psstchikamuna")) {
                                    launchIntent.getExtras().getString("story_id");
                                    launchIntent.getExtras().getString("stub");
                                    break;
                                } else if (token.equals("pssttalakayan")) {
                                    launchIntent.getExtras().getString("story_id");
                                    launchIntent.getExtras().getString("stub");
                                    break;
                                } else if (token.equals("psstpinoyabroad")) {
                                    launchIntent.getExtras().getString("story_id");
                                    launchIntent.getExtras().getString("stub");
                                    break;
                                } else if (token.equals("pssttrending")) {
                                    launchIntent.getExtras().getString("story_id");
                                    launchIntent.getExtras().getString("stub");
                                    break;
                                } else {
                                    launchIntent.getExtras().getString("story_id");
                                    launchIntent.getExtras().getString("stub");
                                    break;
                                }
                            }
                        }

                    }
                }
            }else if (launchIntent.getExtras().getString("tags").contains("btb")) {
                String[] strr = launchIntent.getExtras().getString("tags").split(" ");

                for (int i = 0; i < strr.length; i++) {
                    if (strr[i].equals("btb")) {
                        String[] tokens = launchIntent.getExtras().getString("tags").split(" ");
                        for (String token : tokens) {
                            if (token.contains("btb") && token.length() != 3) {
                                if (token.equals("btbbalita")) {
                                    launchIntent.getExtras().getString("story_id");
                                    launchIntent.getExtras().getString("stub");
                                    break;
                                } else if (token.equals("btbpromdi")) {
                                    launchIntent.getExtras().getString("story_id");
                                    launchIntent.getExtras().getString("stub");
                                    break;
                                } else if (token.equals("btbumg")) {
                                    launchIntent.getExtras().getString("story_id");
                                    launchIntent.getExtras().getString("stub");
                                    break;
                                } else if (token.equals("btbchikamuna")) {
                                    launchIntent.getExtras().getString("story_id");
                                    launchIntent.getExtras().getString("stub");
                                    break;
                                } else if (token.equals("btbtalakayan")) {
                                    launchIntent.getExtras().getString("story_id");
                                    launchIntent.getExtras().getString("stub");
                                    break;
                                } else if (token.equals("btbpinoyabroad")) {
                                    launchIntent.getExtras().getString("story_id");
                                    launchIntent.getExtras().getString("stub");
                                    break;
                                } else if (token.equals("btbtrending")) {
                                    launchIntent.getExtras().getString("story_id");
                                    launchIntent.getExtras().getString("stub");
                                    break;
                                } else {
                                    launchIntent.getExtras().getString("story_id");
                                    launchIntent.getExtras().getString("stub");
                                    break;
                                }
                            }
                        }
                    }
                }
            }else{
                try {
                    String hedPathUrl = launchIntent.getExtras().getString("link");
                    String[] tokens = hedPathUrl.split("/");
                    String news_head = tokens[tokens.length - 4];
                    news_head.substring(0, 1).toUpperCase();
                    news_head.substring(1).toLowerCase();
                }catch(Exception e ){
                }
            }

        }else{
            // With a link extra, that link is used as storyUrl as given; the tags extra must be
            // present because it is split immediately.
            storyUrl = launchIntent.getExtras().getString("link");

            String[] strr = launchIntent.getExtras().getString("tags").split(" ");

            if (launchIntent.getExtras().getString("tags").contains("psst")) {

                for (int i = 0; i < strr.length; i++) {
                    if (strr[i].equals("psst")) {
                        String[] tokens = launchIntent.getExtras().getString("tags").split(" ");
                        for (String token : tokens) {
                            if (token.contains("psst") && token.length() != 4) {
                                if (token.equals("psstbalita")) {
                                    launchIntent.getExtras().getString("story_id");
                                    launchIntent.getExtras().getString("stub");
                                    break;
                                } else if (token.equals("psstpromdi")) {
                                    launchIntent.getExtras().getString("story_id");
                                    launchIntent.getExtras().getString("stub");
                                    break;
                                } else if (token.equals("psstumg")) {
                                    launchIntent.getExtras().getString("story_id");
                                    launchIntent.getExtras().getString("stub");
                                    break;
                                } else if (token.equals("psstchikamuna")) {
                                    launchIntent.getExtras().getString("story_id");
                                    launchIntent.getExtras().getString("stub");
                                    break;
                                } else if (token.equals("pssttalakayan")) {
                                    launchIntent.getExtras().getString("story_id");
                                    launchIntent.getExtras().getString("stub");
                                    break;
                                } else if (token.equals("psstpinoyabroad")) {
                                    launchIntent.getExtras().getString("story_id");
                                    launchIntent.getExtras().getString("stub");
                                    break;
                                } else if (token.equals("pssttrending")) {
                                    launchIntent.getExtras().getString("story_id");
                                    launchIntent.getExtras().getString("stub");
                                    break;
                                } else {
                                    launchIntent.getExtras().getString("story_id");
                                    launchIntent.getExtras().getString("stub");
                                    break;
                                }
                            }
                        }
                    }
                }
            } else if (launchIntent.getExtras().getString("tags").contains("btb")) {
                for (int i = 0; i < strr.length; i++) {
                    if (strr[i].equals("btb")) {
                        String[] tokens = launchIntent.getExtras().getString("tags").split(" ");
                        for (String token : tokens) {
                            if (token.contains("btb") && token.length() != 3) {
                                if (token.equals("btbbalita")) {
                                    launchIntent.getExtras().getString("story_id");
                                    launchIntent.getExtras().getString("stub");
                                    break;
                                } else if (token.equals("btbpromdi")) {
                                    launchIntent.getExtras().getString("story_id");
                                    launchIntent.getExtras().getString("stub");
                                    break;
                                } else if (token.equals("btbumg")) {
                                    launchIntent.getExtras().getString("story_id");
                                    launchIntent.getExtras().getString("stub");
                                    break;
                                } else if (token.equals("btbchikamuna")) {
                                    launchIntent.getExtras().getString("story_id");
                                    launchIntent.getExtras().getString("stub");
                                    break;
                                } else if (token.equals("btbtalakayan")) {
                                    launchIntent.getExtras().getString("story_id");
                                    launchIntent.getExtras().getString("stub");
                                    break;
                                } else if (token.equals("btbpinoyabroad")) {
                                    launchIntent.getExtras().getString("story_id");
                                    launchIntent.getExtras().getString("stub");
                                    break;
                                } else if (token.equals("btbtrending")) {
                                    launchIntent.getExtras().getString("story_id");
                                    launchIntent.getExtras().getString("stub");
                                    break;
                                } else {
                                    launchIntent.getExtras().getString("story_id");
                                    launchIntent.getExtras().getString("stub");
                                    break;
                                }
                            }
                        }

                    }
                }
            }else{
                if (storyUrl.contains("https")) {
                    newsPath = storyUrl.replace("https://www.portal.example", "");
                } else if (storyUrl.contains("http")) {
                    newsPath = storyUrl.replace("http://www.portal.example", "");
                } else {
                    newsPath = "/news/" + storyUrl;
                }

                String hedPathUrl = launchIntent.getExtras().getString("link");
                String[] tokens = hedPathUrl.split("/");
                String news_head = tokens.length >= 5 ? tokens[tokens.length - 5] : tokens[0];
                news_head.substring(0, 1).toUpperCase();
                news_head.substring(1).toLowerCase();
            }
        }

        // actionbar
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        // The action bar shows only the custom header layout, on the article header background.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.actionbar_custom_header);
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.article_header));

        // Must run before the watchUrl check below, because that check reads the fields filled
        // here.
        readExtras();
        pullZoomScrollView = (PullToZoomScrollViewEx) findViewById(R.id.scroll_pull_view);
        // The header and content views are inflated separately and given to the pull-to-zoom view;
        // the header stays hidden until loadStory or bindCoverViews decides to show it.
        View zoom = getLayoutInflater().inflate(R.layout.detail_webview_zoom_view, null, false);
        View contentView = getLayoutInflater().inflate(R.layout.detail_webview_content_view_notif, null, false);
        loadingBar = (ProgressBar) contentView.findViewById(R.id.progress_loading);
        statusText = (TextView) contentView.findViewById(R.id.txt_status);

        pullZoomScrollView.setZoomView(zoom);
        pullZoomScrollView.setScrollContentView(contentView);
        pullZoomScrollView.setHideHeader(true);

        zoomImage = (ImageView) zoom.findViewById(R.id.iv_zoom);
        photoView = (ImageView) zoom.findViewById(R.id.img_photo);
        galleryIcon = (ImageView) zoom.findViewById(R.id.img_gallery);
        videoPlayButton = (ImageButton) zoom.findViewById(R.id.ib_video_play);
        bodyWebView = (WebView) contentView.findViewById(R.id.my_browser);
        // Set only after every view field is bound, so onConfigurationChanged can safely rebuild
        // the header from here on.
        zoomReady = true;

        if(watchUrl != null && !watchUrl.equals("")){
            // On the watch path the story arrives asynchronously, and loadStory plus rendering
            // happen in StoryFetchTask.onPostExecute instead of here.
            new StoryFetchTask().execute(watchUrl, newsCategory);
        }else{
            loadStoryFromIntent();
            loadStory();
        }

        setupAdView();
    }

    /**
     * The four menu_share items are hidden while no story is loaded and shown once one is. Item 2
     * is the favourite toggle, and its icon reflects whether the story id is already in the
     * database. The method runs again on each supportInvalidateOptionsMenu after a story is added.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);



        optionsMenu = menu;

        if (storyItems.size() == 0){
            optionsMenu.getItem(0).setIcon(R.drawable.theme_1);

            if (menu.getItem(0) != null) menu.getItem(0).setVisible(false);
            if (menu.getItem(1) != null) menu.getItem(1).setVisible(false);
            if (menu.getItem(2) != null) menu.getItem(2).setVisible(false);
            if (menu.getItem(3) != null) menu.getItem(3).setVisible(false);
        }
        else
        {
            optionsMenu.getItem(0).setIcon(R.drawable.theme_1);

            if (menu.getItem(0) != null) menu.getItem(0).setVisible(true);
            if (menu.getItem(1) != null) menu.getItem(1).setVisible(true);
            if (menu.getItem(2) != null) menu.getItem(2).setVisible(true);
            if (menu.getItem(3) != null) menu.getItem(3).setVisible(true);

            if (DatabaseFunctions.INSTANCE.isFavorite(storyItems.get(0).get("item_id")))
            {
                optionsMenu.getItem(2).setIcon(R.drawable.ic_select_fave);
            }

            else
            {
                optionsMenu.getItem(2).setIcon(R.drawable.ic_fave);
            }
        }


        return true;
    }

    @Override
    public void onDestroy()
    {
        // The ad view is destroyed, and the static instance is cleared only if no newer instance
        // has replaced it.
        super.onDestroy();
        zoomReady = false;
        if (adView != null) adView.destroy();
        if (instance == this) instance = null;
    }

    /**
     * Saves the story as a favourite with both a display timestamp and a SQL-style date. If the
     * stored date cannot be parsed, nothing is saved and the icon goes back to unselected. Keys
     * such as show_name and youtube_id are not filled by this class's loaders, so they are passed
     * as null for its stories; a failed insert also resets the icon.
     */
    @SuppressLint("SimpleDateFormat")
    public final void addToFavorites(MenuItem favoritesItem)
    {
        Date jsonDate;
        DateFormat mFromFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try
        {
            jsonDate = mFromFormat.parse(storyItems.get(0).get("date"));
        }
        catch (ParseException e)
        {
            favoritesItem.setIcon(R.drawable.ic_fave);
            return;
        }

        mFromFormat = new SimpleDateFormat("EEEE, MMMM dd, yyyy h:mmaa");
        String timestamp = mFromFormat.format(jsonDate);
        mFromFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String sql_date = mFromFormat.format(jsonDate);

        DeviceInfo deviceInfo = new DeviceInfo();
        int screenWidth = deviceInfo.getScreenWidth(this);


        String imageName = storyItems.get(0).get("base_url");
        if (screenWidth > 720) imageName = storyItems.get(0).get("base_url");
        String base_url = imageName;

        String media_type = storyItems.get(0).get("media_type").toString();

        String byline = "";

        DatabaseFunctions db = DatabaseFunctions.INSTANCE;

        boolean favorite = db.addFavorite(
                storyItems.get(0).get("item_id"),
                storyItems.get(0).get("title"),
                byline,
                timestamp,
                storyItems.get(0).get("main"),
                base_url,
                storyUrl,
                storyItems.get(0).get("teaser"),
                sql_date,
                media_type,
                "0",
                storyItems.get(0).get("show_name"),
                storyItems.get(0).get("youtube_id"),
                storyItems.get(0).get("reporter"),
                launchIntent.getStringExtra("tags"),
                launchIntent.getStringExtra("link"),
                storyItems.get(0).get("byline"),
                storyItems.get(0).get("cover_photo_video_id"),
                storyItems.get(0).get("cover_photo_video_content"),
                storyItems.get(0).get("cover_photo_video_caption"));

        if (!favorite)
        {
            favoritesItem.setIcon(R.drawable.ic_fave);
        }
    }

    /**
     * Header height is width/16 × 9 in portrait (16:9) and width/16 × 4.5 in landscape. For
     * example a portrait width of 1080 gives 67.5 × 9 = 607.5, truncated to 607; a landscape width
     * of 1920 gives 120 × 4.5 = 540.
     */
    public final void updateZoomHeight()
    {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int width = metrics.widthPixels;

        float ratio = (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) ? 9.0f : 4.5f;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, (int) (ratio * (width / 16.0f)));

        pullZoomScrollView.setHeaderLayoutParams(layoutParams);
    }

    /**
     * Inflates a fresh header and rebinds every header view field, so later callbacks draw into
     * the new views. For gallery stories each slide's fit-center flag is recomputed for the new
     * orientation and the slideshow resumes at currentPosition. If the slides are still loading,
     * the placeholder is shown and showNextPhoto fills it in later; non-gallery stories are
     * rebound as covers, which reloads the image.
     */
    public final void inflateZoomView() {
        View zoom = getLayoutInflater().inflate(R.layout.detail_webview_zoom_view, null, false);
        pullZoomScrollView.setZoomView(zoom);

        zoomImage = (ImageView) zoom.findViewById(R.id.iv_zoom);
        photoView = (ImageView) zoom.findViewById(R.id.img_photo);
        galleryIcon = (ImageView) zoom.findViewById(R.id.img_gallery);
        videoPlayButton = (ImageButton) zoom.findViewById(R.id.ib_video_play);

        updateZoomHeight();

        if (storyLoaded) {
            pullZoomScrollView.setHideHeader(false);

            photoView.setVisibility(View.GONE);
            galleryIcon.setVisibility(View.VISIBLE);
            videoPlayButton.setVisibility(View.GONE);

            if (galleryMode) {
                for (int i = 0; i < photoSlides.size(); i++) {
                    if (isTallImage(photoSlides.get(i).getBitmap())) {
                        photoSlides.get(i).setFitCenter(true);
                    } else {
                        photoSlides.get(i).setFitCenter(false);
                    }
                }

                showPhotoAt(currentPosition);

                zoomImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(NotificationParallaxActivity.this, PhotoGalleryActivity.class);
                        intent.putExtra("data_photos", galleryPhotos);
                        intent.putExtra("current_position", currentPosition);
                        startActivity(intent);
                    }
                });
            } else {
                zoomImage.setImageResource(R.drawable.thumb_placeholder);
            }
        } else {
            bindCoverViews();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.favorite:
                DatabaseFunctions db = DatabaseFunctions.INSTANCE;
                // Toggles favourite state: an existing favourite is removed and the icon cleared
                // on success; otherwise the selected icon is set first and addToFavorites reverts
                // it if saving fails. The list must hold a story here, since index 0 is read.
                if (db.isFavorite(storyItems.get(0).get("item_id")))
                {
                    // if story exists already in favorites, remove it
                    boolean remove = db.removeFavorite(storyItems.get(0).get("item_id"));

                    if (remove)
                    {
                        item.setIcon(R.drawable.ic_fave);
                    }
                }

                else
                {
                    item.setIcon(R.drawable.ic_select_fave);
                    addToFavorites(item);
                }

                return true;

            case R.id.share:
                shareStoryText();
                return true;

            case R.id.font_size:
                WebSettings settings = bodyWebView.getSettings();

                // Advances the level 1 → 2 → 0 → 1; for example from 2 it wraps to 0, which
                // applies SMALLER text and the small-font icon.
                switch (textSizeLevel)
                {
                    case 2: textSizeLevel = 0;
                        break;

                    default: textSizeLevel++;
                }

                if (textSizeLevel == 0)
                {
                    settings.setTextSize(WebSettings.TextSize.SMALLER);
                    item.setIcon(R.drawable.font_small);
                }

                if (textSizeLevel == 1)
                {
                    settings.setTextSize(WebSettings.TextSize.NORMAL);
                    item.setIcon(R.drawable.font_normal);
                }

                if (textSizeLevel == 2)
                {
                    settings.setTextSize(WebSettings.TextSize.LARGER);
                    item.setIcon(R.drawable.font_large);
                }

                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * When storyUrl is absolute and the story has a link, that link is shared; otherwise storyUrl
     * is used. Photo stories share the photo path plus the first "|"-separated part of storyUrl,
     * and other stories share an absolute link as is or the video or news path plus a relative
     * one. The chooser is started from the application context, which is why
     * FLAG_ACTIVITY_NEW_TASK is set.
     */
    public final void shareStoryText()
    {
        String urlPrefix = "";
        String link = storyUrl.contains("://") && storyItems.get(0).get("link") != null ? storyItems.get(0).get("link") : storyUrl;

        if (storyItems.get(0).get("media_type").equals("photo"))
        {
            urlPrefix = "https://www.portal.example/news/photo/";
            String[] tokens = storyUrl.split("\\|");
            urlPrefix += tokens[0];
        }

        else if (storyItems.get(0).get("media_type").equals("video"))
        {
            urlPrefix = "https://www.portal.example/news/video/";
            urlPrefix = link.contains("://") ? link : urlPrefix + link;
        }

        else
        {
            urlPrefix = "https://www.portal.example/news/";
            urlPrefix = link.contains("://") ? link : urlPrefix + link;
        }

        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "Checkout this story from " + urlPrefix);
        sharingIntent.setType("text/plain");

        Intent share = Intent.createChooser(sharingIntent,  Html.fromHtml(storyItems.get(0).get("title")).toString());
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(share);
    }




    /**
     * Builds the same story link as shareStoryText from storyUrl alone, but news stories use an
     * http prefix here. The body is given both as plain text and as an HTML version. The
     * "message/rfc822" type asks the chooser for apps that send email.
     */
    @SuppressLint("InlinedApi")
    private void shareByEmail()
    {
        final Intent intent = new Intent(android.content.Intent.ACTION_SEND);

        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Check out this story from mediasite.example");

        String urlPrefix;

        if (storyItems.get(0).get("media_type").equals("photo"))
        {
            urlPrefix = "https://www.portal.example/news/photo/";
            String[] tokens = storyUrl.split("\\|");
            urlPrefix += tokens[0];
        }

        else if (storyItems.get(0).get("media_type").equals("video"))
        {
            urlPrefix = "https://www.portal.example/news/video/";
            urlPrefix += storyUrl;
        }

        else
        {
            urlPrefix = "http://www.portal.example/news/";
            urlPrefix += storyUrl;
        }

        Spanned preEmail = Html.fromHtml(storyItems.get(0).get("title"));

        String preBody =
                "<html><style>" +
                        "body { margin: 0;}" +
                        "div.padded{ padding: 0 20px; " +
                        "font-family: Arial; " +
                        "font-weight: bold; font-size: 16px;}</style>" +
                        "<body><div class=\"padded\">" + "Sharing this story from mediasite.example:<br><br>" +
                        "<a href=\"" + urlPrefix + "\">" + storyItems.get(0).get("title") + "</a></div>" +
                        "<br><br></body></html>";



        intent.putExtra(Intent.EXTRA_TEXT, "Sharing this story from mediasite.example:\n\n Title : " + preEmail.toString() + "\n\n URL Link : " + urlPrefix);

        intent.putExtra(Intent.EXTRA_HTML_TEXT, preBody);

        // This is the mime type of e-mail ...
        intent.setType("message/rfc822");

        startActivity(Intent.createChooser(intent, "Choose an Email client :"));
    }

    /**
     * Inserts the tap-to-play view at child index 1 of the WebView container and loads the story
     * body into the second WebView with a "View this on web4" link to the video page. A tap on the
     * inserted view opens YouTubeActivity with the story's youtube_id. Text size follows the same
     * Utility index rules as renderStoryBody.
     */
    public final void loadVideoContent(){
        LinearLayout pullZoomView = (LinearLayout) findViewById(R.id.container_webviews);
        View frag = getLayoutInflater().inflate(R.layout.eleksyon_youtube_click_view, pullZoomView, false);
        pullZoomView.addView(frag, 1);

        frag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), YouTubeActivity.class);
                intent.putExtra("youtube_id", storyItems.get(0).get("youtube_id"));
                startActivity(intent);
            }
        });
        NetworkChecker networkChecker = new NetworkChecker(NotificationParallaxActivity.this);
        networkChecker.isConnected();
        String headImgUrl = "";

        String main = storyItems.get(0).get("main");
        if (!main.contains("javascript") && !main.contains("instagram-media") && !storyItems.get(0).get("media_type").equals("video")){
            if(main.contains("&nbsp;")){
                main = main.replaceFirst("&nbsp;", "&nbsp;" + headImgUrl);
            }else if(main.contains("<p>")){
                main = main.replaceFirst("<p>", "<p>" + headImgUrl);
            }else if(main.contains("<br>")) {
                main = main.replaceFirst("<br>", "<br>" + headImgUrl);
            }
        }

        String htmlBody = "";
        String styleBody = htmlBody.concat("<br><br><center><a href=\"https://www.portal.example/news/video/" + storyItems.get(0).get("item_id") + "\"><b><font size=\"4\">View this on web4</font></b></a></center>");
        String content =
                "<html><body><font size=\"4\">" + main + "</font>" + styleBody + "<br><br><br></body></html>";


        WebView webView = (WebView) findViewById(R.id.my_browser2);
        WebSettings webSettings = webView.getSettings();
        // Mixed-content mode ALWAYS_ALLOW lets http resources load inside this page.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        webSettings.setJavaScriptEnabled(true);

        webView.setWebViewClient(new GalleryWebViewClient());

        Utility main_vp = Utility.instance;

        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);

        // hide the horizontal scroll bar
        webView.setHorizontalScrollBarEnabled(false);

        // set default text size
        WebSettings settings = webView.getSettings();

        if (main_vp.getSelectedIndex() == main_vp.getNoneValue()) settings.setTextSize(WebSettings.TextSize.SMALLER);

        if (main_vp.getSelectedIndex() == main_vp.getStoryType()) settings.setTextSize(WebSettings.TextSize.NORMAL);

        if (main_vp.getSelectedIndex() == main_vp.getPhotoType()) settings.setTextSize(WebSettings.TextSize.LARGER);
    }

    public static String decodeResponse(String response)
    {
        // Returns an empty string for any input.
        return "";
    }

    public final void setupAdView()
    {
        // The banner is built with the application context, added to the ad_view frame and
        // destroyed in onDestroy.
        adView = new AdManagerAdView(getApplicationContext());
        adView.setAdSizes(AdSize.BANNER);
        adView.setAdUnitId(getResources().getString(R.string.gno_ad_banner));

        FrameLayout layout = (FrameLayout) findViewById(R.id.ad_view);
        layout.addView(adView);

        AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
        adView.loadAd(request);
    }

    /**
     * Shows the tutorial dialog only while the "RanBefore" preference is empty. The flag is
     * written with commit, which writes synchronously, before the dialog is shown, so the dialog
     * does not come back on later launches.
     */
    public final void showTutorialOnce()
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String test = preferences.getString("RanBefore", "");

        if (test == "") {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("RanBefore", "true");
            editor.commit();


            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setPositiveButton("Exit Tutorial", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Do nothing

                }
            });
            final AlertDialog dialog = builder.create();
            dialog.setView(getLayoutInflater().inflate(R.layout.image_layout, null));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    // The image is sized in onShow because the view has its real width only once
                    // the dialog is laid out. The height keeps the bitmap's aspect ratio: for
                    // example a 400x200 bitmap in an 800-pixel-wide view gets a height of 400.
                    ImageView img = (ImageView) dialog.findViewById(R.id.goProDialogImage);

                    Bitmap myBitmapDrawable = BitmapFactory.decodeResource(img.getResources(), R.drawable.bookmark);

                    // keep the bitmap's aspect ratio at the view's width
                    float viewWidth = img.getWidth();

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Math.round(viewWidth),
                            Math.round(viewWidth * myBitmapDrawable.getHeight() / myBitmapDrawable.getWidth()));
                    img.setLayoutParams(params);

                }
            });
            dialog.show();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();

        if (bodyWebView != null)
        {
            // Pausing the WebView with the activity stops its page activity, such as embedded
            // media, while the screen is hidden.
            bodyWebView.onPause();
        }
    }

    @Override
    public void onResume()

    {
        super.onResume();


        if (bodyWebView != null)
        {
            bodyWebView.onResume();
        }

        // The try block covers the case where no story has loaded yet, because storyItems.get(0)
        // would then throw; the story is marked read on every resume.
        try
        {
            DatabaseFunctions.INSTANCE.markAsRead(storyItems.get(0).get("item_id"));
        }
        catch (Exception e) {}
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public class SimpleStringTask extends AsyncTask<String, Void, String>
    {
        /**
         * Runs decodeResponse on the first argument off the main thread; onPostExecute ignores the
         * result.
         */
        @Override
        public String doInBackground(String... strings) { return decodeResponse(strings[0]); }

        @Override
        public void onPostExecute(String string) {}
    }

    /**
     * Concatenates lines with their line breaks removed, so "a\nb" reads as "ab"; the reader uses
     * the platform default charset, and the stream is closed after the last line.
     */
    public static String readStream(InputStream is) throws IOException
    {
        BufferedReader rd;
        String line, response = "";

        rd = new BufferedReader(new InputStreamReader(is));

        while ((line = rd.readLine()) != null)
        {
            response += line;
        }

        is.close();

        return response;
    }

    /**
     * Fetches a story by URL off the main thread and turns either a "story" object or a "current"
     * object into the same story map used by loadStoryFromIntent. A blocking progress dialog
     * covers the request; any exception while mapping is swallowed, and the story is then not
     * shown.
     */
    public class StoryFetchTask extends AsyncTask<String, Void, JSONObject>
    {

        public ProgressDialog progressDialog;

        @Override
        public JSONObject doInBackground(String... params)
        {
            JsonParser jsonParser = new JsonParser();
            JSONObject jsonObject = jsonParser.requestJsonObject(params[0], 1, null, null);

            return jsonObject;
        }

        @Override
        public void onPostExecute(JSONObject object) {
            super.onPostExecute(object);
            try {

                // The dialog is dismissed first, so it closes even when the response is null or
                // mapping fails.
                progressDialog.dismiss();
                if (object != null) {
                    HashMap<String, String> item = new HashMap<String, String>();
                    JSONObject json = new JSONObject();
                    if (object.has("story")) {
                        json = object.getJSONObject("story");
                        if (json.has("id")) {
                            item.put("item_id", json.getString("id"));
                        }

                        item.put("news_category", newsCategory);

                        if (json.has("teaser")) {
                            item.put("teaser", json.getString("teaser"));
                            // The url entry is copied from "link" only when a teaser exists; if
                            // link is missing there, getString throws and the whole story is
                            // dropped by the outer catch.
                            item.put("url", json.getString("link"));
                        }

                        if (json.has("title")) item.put("title", json.getString("title"));

                        if (json.has("main")) {
                            item.put("main", json.getString("main"));
                        }

                        if (json.has("timestamp")) {
                            item.put("date", json.getString("timestamp"));
                        }

                        if (json.has("image_url")) item.put("base_url", json.getString("image_url"));
                        if (json.has("special_author")){
                            item.put("reporter", json.getString("special_author"));
                            // A non-empty special author becomes "By Name<br><br>", ready to be
                            // placed before the body in renderStoryBody.
                            if(!json.getString("special_author").isEmpty())item.put("byline", "By "+json.getString("special_author")+"<br><br>");
                        }

                        if (json.has("tags")) item.put("tags", json.getString("tags"));
                        if (json.has("link")) item.put("link", json.getString("link"));

                        if (json.has("cover_photo_video_id")) item.put("cover_photo_video_id", json.getString("cover_photo_video_id"));
                        if (json.has("cover_photo_video_content")) item.put("cover_photo_video_content", json.getString("cover_photo_video_content"));
                        if (json.has("cover_photo_video_caption")) item.put("cover_photo_video_caption", json.getString("cover_photo_video_caption"));

                        // media_type is fixed to "story", so sharing uses the news path and cover
                        // handling follows the story rules.
                        item.put("media_type", "story");

                        storyItems.add(item);

                        category = newsCategory;
                        // loadStory runs before rendering so the header is set up, and the menu is
                        // invalidated so its items appear now that storyItems is no longer empty.
                        loadStory();
                        supportInvalidateOptionsMenu();
                        renderStoryBody();


                    }else if(object.has("current")){
                        // The "current" shape names its fields differently: photo_id for the id,
                        // permanent_url for the url, description for the body and created_on for
                        // the date.
                        json = object.getJSONObject("current");
                        if (json.has("photo_id")) {
                            item.put("item_id", json.getString("photo_id"));
                        }

                        item.put("news_category", newsCategory);

                        if (json.has("teaser")) {
                            item.put("teaser", json.getString("teaser"));
                            item.put("url", json.getString("permanent_url"));
                        }

                        if (json.has("title")) item.put("title", json.getString("title"));

                        if (json.has("description")) {
                            item.put("main", json.getString("description"));
                        }

                        if (json.has("created_on")) {
                            item.put("date", json.getString("created_on"));
                        }

                        if (json.has("image_url")) item.put("base_url", json.getString("image_url"));
                        if (json.has("special_author")){
                            item.put("reporter", json.getString("special_author"));
                            if(!json.getString("special_author").isEmpty())item.put("byline", "By "+json.getString("special_author")+"<br><br>");
                        }

                        if (json.has("link")) item.put("link", json.getString("link"));
                        if (json.has("tags")) item.put("tags", json.getString("tags"));

                        if (json.has("cover_photo_video_id")) item.put("cover_photo_video_id", json.getString("cover_photo_video_id"));
                        if (json.has("cover_photo_video_content")) item.put("cover_photo_video_content", json.getString("cover_photo_video_content"));
                        if (json.has("cover_photo_video_caption")) item.put("cover_photo_video_caption", json.getString("cover_photo_video_caption"));

                        item.put("media_type", "story");

                        storyItems.add(item);

                        category = newsCategory;
                        loadStory();
                        supportInvalidateOptionsMenu();
                        renderStoryBody();

                    }

                }
            }catch(Exception e){}

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled by back or by an outside touch, so it stays until
            // onPostExecute dismisses it.
            progressDialog = new ProgressDialog(NotificationParallaxActivity.this);
            String loading = getResources().getString(R.string.loading);
            progressDialog.setMessage(loading);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();

        }


    }
}
