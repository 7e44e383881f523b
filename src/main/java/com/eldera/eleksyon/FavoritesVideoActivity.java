/*
 * Shows the details of one favorited video, chosen by the "position" extra as an index into the
 * shared FavoriteActivity.favoriteArticles list that every method reads from. onCreate sets up the
 * action bar and views, registers the Facebook share callback, then binds the details, creates the
 * analytics tracker and loads two banner ads, and onDestroy tears those banners down. Tapping the
 * thumbnail or play text opens ElekVideoViewActivity with the YouTube id, and the web link opens
 * WebViewActivity. The share menu item opens a dialog that routes to Facebook, a Twitter activity,
 * email or, on API 23 and up, a plain-text send chooser. Facebook share results come back through
 * onActivityResult into the callback manager.
 */
package com.eldera.eleksyon;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.eldera.eleksyon.ads.AdManager;
import com.eldera.eleksyon.share.ShareContent;
import com.eldera.eleksyon.model.ContentData;
import com.eldera.eleksyon.e25.search.activities.WebViewActivity;
import com.eldera.eleksyon.eleksyondetailsview.ElekVideoViewActivity;
import com.eldera.eleksyon.utilities.AppSettings;
import com.eldera.eleksyon.utilities.AppUtils;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;

public class FavoritesVideoActivity extends AppCompatActivity
{
    private TextView    titleText;
    private ImageView   videoThumbnail;
    private TextView    playVideoText;
    private TextView    showNameText;
    private TextView    dateText;
    private TextView    reporterText;
    private TextView    viewOnWebText;
    private Menu        menu;
    /**
     * Index into FavoriteActivity.favoriteArticles for the video shown; stays 0 when the launching
     * intent has no "position" extra.
     */
    private int         position;
    /**
     * Created in initTracker, which onCreate calls after bindVideoDetails; the click listeners,
     * share callbacks and onStart only run after onCreate returns, so they see it set.
     */
    private Tracker     tracker;
    /**
     * Receives Facebook share results forwarded from onActivityResult and delivers them to the
     * callback registered in onCreate.
     */
    private CallbackManager callbackManager;
    private ShareDialog shareDialog;
    private GoogleAnalytics analytics;

    /**
     * Each banner is added as the only child of its frame, which is what onDestroy relies on when
     * it looks at child 0 to find the view to destroy.
     */
    private void setupAdBanners() {
        // Create ad banners
        PublisherAdView headerView = new PublisherAdView(getApplicationContext());
        PublisherAdView footerView = new PublisherAdView(getApplicationContext());
        headerView.setAdSizes(AdSize.BANNER);
        footerView.setAdSizes(AdSize.BANNER);
        headerView.setAdUnitId(getResources().getString(R.string.gno_ad_banner));
        footerView.setAdUnitId(getResources().getString(R.string.gno_ad_banner));
        ( (FrameLayout) findViewById(R.id.ad_view)).addView(headerView);
        ( (FrameLayout) findViewById(R.id.ad_view2)).addView(footerView);

        // Load ad banners
        PublisherAdRequest adRequest_header = new PublisherAdRequest.Builder().build();
        // Each banner gets its own freshly built request; the loads run asynchronously and fill
        // the frames when ads arrive.
        headerView.loadAd(adRequest_header);
        PublisherAdRequest adRequest_footer = new PublisherAdRequest.Builder().build();
        footerView.loadAd(adRequest_footer);
    }

    @Override
    protected void onDestroy() {
        // Destroys both banners created by setupAdBanners before the activity goes away; the null
        // and instanceof checks skip a frame that is missing or holds something else.
        for (int id : new int[] {R.id.ad_view, R.id.ad_view2}) {
            FrameLayout frame = findViewById(id);
            if (frame != null && frame.getChildAt(0) instanceof PublisherAdView) {
                ((PublisherAdView) frame.getChildAt(0)).destroy();
            }
        }
        super.onDestroy();
    }

    /**
     * Fills the views from the favorite at position and wires the three tap targets; it must run
     * after the views are looked up in onCreate.
     */
    private void bindVideoDetails() {
        try {
            // Html.fromHtml turns entities and tags in the stored title into plain text; any
            // failure here leaves the title view empty instead of stopping the screen.
            Spanned spanned = Html.fromHtml(FavoriteActivity.favoriteArticles.get(position).getTitle());
            this.titleText.setText(spanned.toString(), TextView.BufferType.SPANNABLE);
        } catch (Exception e) {}

        if(FavoriteActivity.favoriteArticles.get(position).getTags() != null) {
            // Tags are a pipe-separated string whose first segment is shown as the show name, e.g.
            // "Evening News|Politics" shows "Showname: Evening News"; with no tags the view keeps
            // its layout text.
            String[] tagsElem = FavoriteActivity.favoriteArticles.get(position).getTags().split("\\|");
            showNameText.setText("Showname: " + tagsElem[0]);
        }

        // A blank or whitespace-only reporter hides the line entirely rather than showing an empty
        // label.
        if (FavoriteActivity.favoriteArticles.get(position).getReporter().trim().equals("")) {
            this.reporterText.setVisibility(View.GONE);
        } else {
            this.reporterText.setText("Reporter: " + FavoriteActivity.favoriteArticles.get(position).getReporter());
        }

        this.dateText.setText("Date: " + FavoriteActivity.favoriteArticles.get(position).getDate());
        // The thumbnail is the standard YouTube still for the video id; Picasso loads it
        // asynchronously into the image view.
        Picasso.get().load("http://img.youtube.com/vi/" + FavoriteActivity.favoriteArticles.get(position).getYoutubeId() + "/0.jpg").into(this.videoThumbnail);

        // The thumbnail and the play text both open the same player.
        videoThumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openVideoPlayer();
            }
        });

        playVideoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openVideoPlayer();
            }
        });

        viewOnWebText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.trackEvent(tracker, "View on web", "Tap article web link", "Open article in browser");

                // Appending "" turns a null web URL into the text "null" instead of passing null
                // as the extra.
                String url = FavoriteActivity.favoriteArticles.get(position).getWebUrl() + "";
                Intent intent = new Intent(FavoritesVideoActivity.this, WebViewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                // Replaces the default transition so the web view slides in with the app's enter
                // animation while this screen stays put.
                overridePendingTransition(R.anim.trans_enter, R.anim.trans_stay);
            }
        });
    }

    private void onBackClick(View v) {
        onBackPressed();
    }
    /**
     * Only the YouTube id is passed; the player activity looks up nothing else from the favorites
     * list.
     */
    private void openVideoPlayer() {
        Intent intent = new Intent(this, ElekVideoViewActivity.class);
        intent.putExtra("youtube_id", FavoriteActivity.favoriteArticles.get(position).getYoutubeId());
        startActivity(intent);
    }

    /**
     * Builds an email with both a plain-text body and an HTML body; clients that render HTML use
     * the linked title, the rest use the plain text.
     */
    @SuppressLint("InlinedApi")
    private void shareByEmail() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out this story from acme-daily.example");

        // Only the first pipe-separated segment of the stored link goes into the URL, e.g. a link
        // of "123|abc" gives a path ending in "123".
        String link = "http://www.acme-media.example/news/video/" + FavoriteActivity.favoriteArticles.get(position).getLink().split("\\|")[0];
        Spanned spannedTitle = Html.fromHtml(FavoriteActivity.favoriteArticles.get(position).getTitle());

        StringBuilder oBuilder = new StringBuilder();
        oBuilder.append("<html>");
        oBuilder.append("<style>");
        oBuilder.append("body { margin: 0;}");
        oBuilder.append("div.padded{ padding: 0 20px; font-family: Arial; font-weight: bold; font-size: 16px;}");
        oBuilder.append("</style>");
        oBuilder.append("<body>");
        oBuilder.append("<div class=\"padded\">");
        oBuilder.append("Sharing this story from acme-daily.example:");
        oBuilder.append("<br>");
        oBuilder.append("<br>");
        oBuilder.append("<a href=\"" + link + "\">");
        // The raw stored title is placed inside the anchor, so any markup it holds is rendered by
        // the mail client, while the plain-text body uses the stripped title.
        oBuilder.append(FavoriteActivity.favoriteArticles.get(position).getTitle());
        oBuilder.append("</a>");
        oBuilder.append("</div>");
        oBuilder.append("<br><br></body></html>");

        emailIntent.putExtra(Intent.EXTRA_TEXT,   "Sharing this story from acme-daily.example:"
                + "\n\n Title : " + spannedTitle.toString()
                + "\n\n URL Link : " + link);
        emailIntent.putExtra(Intent.EXTRA_HTML_TEXT, oBuilder.toString());
        // The message/rfc822 type narrows the chooser to apps that handle email rather than every
        // app that accepts shared text.
        emailIntent.setType("message/rfc822");

        AppUtils.trackEvent(tracker, "Article Share", "Tap Email Share", "Successfully share via email");

        startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
    }
    /**
     * The dialog layout depends on the API level; only the API 23+ layout has the expandable
     * direct-share section, so its views are looked up inside that branch while the Facebook,
     * Twitter, email and cancel controls are looked up after it from whichever layout was set.
     */
    private void showShareDialog() {
        final Dialog dialog = new Dialog(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            dialog.setContentView(R.layout.dialog_socials2_mm);

            final LinearLayout directShareLayout = (LinearLayout) dialog.findViewById(R.id.layout_direct_share);
            final TextView moreText = (TextView) dialog.findViewById(R.id.txt_more);
            moreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle state is kept only in the label text: "More..." expands the
                    // section and switches to "Less", "Less" collapses it and switches back; any
                    // other label does nothing.
                    if (moreText.getText().toString().equals("More...")) {
                        moreText.setText("Less");
                        directShareLayout.setVisibility(View.VISIBLE);
                    } else if (moreText.getText().toString().equals("Less")) {
                        moreText.setText("More...");
                        directShareLayout.setVisibility(View.GONE);
                    }
                }
            });
            // Unlike the email share, this uses the whole stored link, without splitting on the
            // pipe.
            String link = "https://www.acme-media.example/news/video/" + FavoriteActivity.favoriteArticles.get(position).getLink();
            final String shareText = "Sharing this video from Acme Daily:"
                    + "\n\n Title : " + Html.fromHtml(FavoriteActivity.favoriteArticles.get(position).getTitle()).toString()
                    + "\n\n URL Link : " + link;
            EditText editTxtDirectShare = (EditText) dialog.findViewById(R.id.edittxt_direct_share);
            editTxtDirectShare.setText(shareText);
            // Despite its name this button opens a plain-text send chooser with the prepared share
            // text rather than copying it.
            Button btnCopy = (Button) dialog.findViewById(R.id.btn_share);
            btnCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                    startActivity(Intent.createChooser(sendIntent, "Send this article via:"));
                }
            });
        } else {
            dialog.setContentView(R.layout.dialog_socials2);
        }
        dialog.setTitle("Choose to share");

        LinearLayout fblayout = (LinearLayout) dialog
                .findViewById(R.id.facebook_btn1);
        fblayout.setClickable(true);
        fblayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareContent shareContent = new ShareContent();

                // The Facebook URL base and preview image depend on the article type: "photo" and
                // anything else use the stored image URL with their own base, while "video" uses
                // the YouTube still for the id.
                if (FavoriteActivity.favoriteArticles.get(position).getType().equals("photo")) {
                    shareContent.setUrl(shareContent.getPhotoBaseUrl().concat(FavoriteActivity.favoriteArticles.get(position).getLink()));
                    shareContent.setImageUrl(FavoriteActivity.favoriteArticles.get(position).getImageUrl());
                } else if (FavoriteActivity.favoriteArticles.get(position).getType().equals("video")){
                    shareContent.setUrl(shareContent.getVideoBaseUrl().concat(FavoriteActivity.favoriteArticles.get(position).getLink()));
                    shareContent.setImageUrl("http://img.youtube.com/vi/" + FavoriteActivity.favoriteArticles.get(position).getYoutubeId() + "/0.jpg");

                } else {
                    shareContent.setUrl(shareContent.getStoryBaseUrl().concat(FavoriteActivity.favoriteArticles.get(position).getLink()));
                    shareContent.setImageUrl(FavoriteActivity.favoriteArticles.get(position).getImageUrl());
                }

                shareContent.setTitle(Html.fromHtml(FavoriteActivity.favoriteArticles.get(position).getTitle()).toString());
                shareContent.setDescription(FavoriteActivity.favoriteArticles.get(position).getDescription());

                // Dismissed right after handing off; the share result arrives later through the
                // callback registered in onCreate.
                shareToFacebook(shareContent);
                dialog.dismiss();
            }
        });

        LinearLayout twlayout = (LinearLayout) dialog
                .findViewById(R.id.twitter_btn1);
        twlayout.setClickable(true);
        twlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getBaseContext(), TwitterActivity.class);
                // Only the link and type of the favorite are filled in, plus the boolean flag;
                // every other field is an empty string.
                i.putExtra("content_data", new ContentData(
                        "",
                        FavoriteActivity.favoriteArticles.get(position).getLink(),
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        FavoriteActivity.favoriteArticles.get(position).getType(),
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        true, "", "", "", ""));
                startActivity(i);
                dialog.dismiss();
            }
        });

        LinearLayout mailLayout = (LinearLayout) dialog
                .findViewById(R.id.mail_btn1);
        mailLayout.setClickable(true);
        mailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareByEmail();
                dialog.dismiss();
            }
        });

        Button btnCancel = (Button) dialog.findViewById(R.id.cancel_btn);
        btnCancel.setClickable(true);
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Must run before onStart, which sets a field on the tracker; onCreate calls it, so the
     * lifecycle order keeps that true.
     */
    private void initTracker() {
        analytics = GoogleAnalytics.getInstance(this);
        tracker = analytics.newTracker("UA-XXXXXXXX-X");
    }

    // FACEBOOK SHARE
    public void shareToFacebook (ShareContent content) {
        // Shows the Facebook dialog only when it can display link content; otherwise the tap does
        // nothing and no callback fires.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            // Only the content URL from the ShareContent goes into the Facebook link content.
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(content.getUrl()))
                    .build();
            shareDialog.show(linkContent);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding the Facebook callback's success, cancel and error handlers would
        // never run.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The ad manager is told about the back navigation after the activity has already started
        // finishing.
        AdManager.getInstance().onBackNavigation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_video);
        Intent intent = getIntent();
        // Without the extra, position keeps its default of 0, so the first favorite is shown.
        if(intent.hasExtra("position")){
            position = intent.getIntExtra("position", 0);
        }

        getSupportActionBar().setDisplayShowCustomEnabled(true);
        // 16 = show custom view display option
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.actionbar_custom_header);
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.article_header));
        ImageView imgBack = (ImageView) findViewById(R.id.back_btn);
        // The custom header's back arrow behaves like the system back button, including the ad
        // manager notification.
        imgBack.setOnClickListener(v -> onBackClick(v));

        titleText = (TextView) findViewById(R.id.txt_title);
        videoThumbnail = (ImageView) findViewById(R.id.img_video);
        playVideoText = (TextView) findViewById(R.id.txt_play_video);
        showNameText = (TextView) findViewById(R.id.txt_showname);
        dateText = (TextView) findViewById(R.id.txt_date);
        reporterText = (TextView) findViewById(R.id.txt_reporter);
        viewOnWebText = (TextView) findViewById(R.id.txt_view_on_web);

        // The SDK is initialized before the ShareDialog is created and its callback registered,
        // since both depend on it.
        FacebookSdk.sdkInitialize(this);
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                AppUtils.trackEvent(tracker, "Article Share", "Tap Facebook Share", "Successfully share via facebook");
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

        bindVideoDetails();
        initTracker();
        setupAdBanners();
    }

    /**
     * Both of the first two inflated items are hidden, leaving any further items in the share menu
     * visible.
     */
    @Override
    public boolean onCreateOptionsMenu (Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        this.menu = menu;
        this.menu.getItem(0).setVisible(false);
        this.menu.getItem(1).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        switch (item.getItemId()) {
            // Logs the tap before showing the dialog; the actual share is tracked separately per
            // channel.
            case R.id.share:
                AppUtils.trackEvent(tracker, "Article Share", "Tap Share button", "Share button tapped");
                showShareDialog();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Records this favorite's link as the current one each time the screen comes to the front;
     * errors such as an out-of-range position are ignored.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            AppSettings.setCurrentLink(FavoriteActivity.favoriteArticles.get(position).getLink());
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStart() {
        // The "&cd" field is the analytics screen name, so later hits from this tracker are
        // attributed to the favorites detail screen.
        super.onStart();
        // [ANALYTICS-SPECIFIC]
        tracker.set("&cd", "Details Favorites");
    }
}
