/*
 * Shows one news item passed in the "news" extra: title, formatted date, teaser, an image with a
 * media-type placeholder, and a background colour. Two buttons forward the whole item to connected
 * nodes with message type 1 or 2. Each button also sets the confirmation text that the send
 * callback later shows as an alert. readExtra must run before initGloble, which reads mNews
 * throughout, and initGloble ends by connecting the GoogleApiClient that sendMessage reuses. As on
 * the other screens, node lookup runs on a background thread and sending happens on the main
 * thread.
 */
package com.eldera.eleksyon;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldera.eleksyon.models.News;
import com.eldera.eleksyon.utilities.Utility;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewsDetailActivity extends Activity {

    private static final String TAG = NewsDetailActivity.class.getSimpleName();

    private TextView mTextViewTitle;
    private TextView mTextViewDateTime;
    private TextView mTextViewTeaser;
    private ImageView mImageViewImage;
    private LinearLayout mLayoutColor;
    private Button mButtonViewInPhone;
    private Button mButtonSaveForLater;
    private Button mButtonShare;
    private News mNews;
    private GoogleApiClient mGoogleApiClient;

    /**
     * Set in onCreate and cleared in onDestroy only while it still refers to this instance;
     * getInstance returns null before the first onCreate.
     */
    public static NewsDetailActivity newsDetailActivity;
    public static final String MSG_FROM_WEAR = "/msg_from_wear";

    /**
     * Text of the alert raised for each send result. The click handlers overwrite it after calling
     * sendDataToMobile. The alert still shows the new text rather than this default, because
     * onPostExecute and the result callback run later on the main thread, after the click handler
     * returns.
     */
    private String message = "Success";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        newsDetailActivity = this;
        setContentView(R.layout.activity_news_details);
        readExtra();
        initGloble();
    }

    public static NewsDetailActivity getInstance() {
        return newsDetailActivity;
    }

    /**
     * Leaves mNews null when there are no extras or no "news" key; initGloble and both senders
     * assume it is set.
     */
    private void readExtra() {
        if (getIntent().getExtras() != null) {
            if (getIntent().hasExtra("news")) {
                mNews = (News) getIntent().getExtras().getSerializable("news");
            }
        }
    }

    private void initGloble() {
        mTextViewTitle = (TextView) findViewById(R.id.textview_title);
        mTextViewDateTime = (TextView) findViewById(R.id.textview_datetime);
        mTextViewTeaser = (TextView) findViewById(R.id.textview_teaser);
        mImageViewImage = (ImageView) findViewById(R.id.imageview_image);
        mLayoutColor = (LinearLayout) findViewById(R.id.layout_color);
        mButtonViewInPhone = (Button) findViewById(R.id.button_view_in_phone);
        mButtonSaveForLater = (Button) findViewById(R.id.button_save_for_later);
        mButtonShare = (Button) findViewById(R.id.button_share);

        // Re-formats the stored "yyyy-MM-dd HH:mm:ss" string as weekday, month, day, year and
        // 12-hour time with an AM/PM marker, using the default locale and time zone. If parsing
        // fails, the trace is printed and the date line stays empty.
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat output = new SimpleDateFormat("EEEE, MMM dd, yyyy h:mmaa");
        String strDate = "";
        try {
            Date inputDate = input.parse(mNews.getDate());
            String strDateFormated = output.format(inputDate);
            strDate = strDateFormated;

        } catch (Exception e) {
            e.printStackTrace();
        }
        mTextViewTitle.setText(mNews.getTitle());
        mTextViewDateTime.setText(strDate);
        mTextViewTeaser.setText(mNews.getTeaser());
        try {
            // Picks the placeholder and error image by media type, compared case-insensitively.
            // Video also gets a fixed background colour and photo gets none. Any other type gets
            // the story image, and its colour comes from getColor_code prefixed with "#" only when
            // the type is "story".
            int drawable = 0;
            if (mNews.getMedia_type().equalsIgnoreCase("video")) {
                drawable = R.drawable.watch_video;
                mLayoutColor.setBackgroundColor(Color.parseColor("#cc0001"));
            } else if (mNews.getMedia_type().equalsIgnoreCase("photo")) {
                drawable = R.drawable.watch_photo;
            } else {
                drawable = R.drawable.watch_story;
                if (mNews.getMedia_type().equalsIgnoreCase("story")) {
                    // Color.parseColor throws on a malformed code, and the catch below then skips
                    // the image load as well.
                    mLayoutColor.setBackgroundColor(Color.parseColor("#"+mNews.getColor_code()));
                }
            }
            // The image URL is base_url and base_filename joined with nothing in between, so any
            // separator must already be part of one of them.
            Picasso.get().load(mNews.getBase_url()+mNews.getBase_filename()).placeholder(drawable).error(drawable).into(mImageViewImage);
        } catch (Exception e){}

        mButtonViewInPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Maps the media type to a lowercase noun for the alert; for example, "story"
                // yields "Continue viewing this article in phone.", and an unknown type leaves a
                // blank, as in "this  in phone".
                String type = "";
                if (mNews.getMedia_type().equalsIgnoreCase("story")) {
                    type = "article";
                } else if (mNews.getMedia_type().equalsIgnoreCase("video")) {
                    type = "video";
                } else if (mNews.getMedia_type().equalsIgnoreCase("photo")) {
                    type = "photo";
                } else {
                    type = "";
                }
                sendDataToMobile(1);
                message = "Continue viewing this "+type+" in phone.";
            }
        });

        mButtonSaveForLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same mapping with capitalised nouns; for example, "video" yields "Video saved in
                // Read Later section of the phone.".
                String type = "";
                if (mNews.getMedia_type().equalsIgnoreCase("story")) {
                    type = "Article";
                } else if (mNews.getMedia_type().equalsIgnoreCase("video")) {
                    type = "Video";
                } else if (mNews.getMedia_type().equalsIgnoreCase("photo")) {
                    type = "Photo";
                } else {
                    type = "";
                }
                sendDataToMobile(2);
                message = type + " saved in Read Later section of the phone.";
            }
        });
        mButtonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Runs after the listeners are set but before onCreate returns, so the client exists
        // before any button can be tapped.
        connect();

    }

    /**
     * Serialises the whole item as key=value pairs joined by ":;" in a fixed order: messageType,
     * title, id, teaser, date, base_url, base_filename, media_type, url, main, sec_name,
     * ssec_name. StringBuilder writes a null field as "null". Values are appended as they are,
     * with no escaping.
     */
    public void sendDataToMobile(int messageType) {
        StringBuilder builder = new StringBuilder();
        builder.append("messageType");
        builder.append("=");
        builder.append(messageType);

        builder.append(":;");
        builder.append("title");
        builder.append("=");
        builder.append(mNews.getTitle());

        builder.append(":;");
        builder.append("id");
        builder.append("=");
        builder.append(mNews.getId());

        builder.append(":;");
        builder.append("teaser");
        builder.append("=");
        builder.append(mNews.getTeaser());

        builder.append(":;");
        builder.append("date");
        builder.append("=");
        builder.append(mNews.getDate());

        builder.append(":;");
        builder.append("base_url");
        builder.append("=");
        builder.append(mNews.getBase_url());

        builder.append(":;");
        builder.append("base_filename");
        builder.append("=");
        builder.append(mNews.getBase_filename());

        builder.append(":;");
        builder.append("media_type");
        builder.append("=");
        builder.append(mNews.getMedia_type());

        builder.append(":;");
        builder.append("url");
        builder.append("=");
        builder.append(mNews.getUrl());

        builder.append(":;");
        builder.append("main");
        builder.append("=");
        builder.append(mNews.getMain());

        builder.append(":;");
        builder.append("sec_name");
        builder.append("=");
        builder.append(mNews.getSec_name());

        builder.append(":;");
        builder.append("ssec_name");
        builder.append("=");
        builder.append(mNews.getSsec_name());

        sendMessage(MSG_FROM_WEAR, builder.toString());
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        // Clears the static reference only if a newer instance has not already replaced it.
        if (newsDetailActivity == this) {
            newsDetailActivity = null;
        }
        super.onDestroy();
    }

    private void connect() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle bundle) {
                    }

                    @Override
                    public void onConnectionSuspended(int i) {

                    }
                })
                .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult connectionResult) {

                    }
                }).addApi(Wearable.API)
                .build();
        mGoogleApiClient.connect();
    }

    /**
     * Node lookup blocks, so it runs in doInBackground. onPostExecute then sends the same bytes to
     * each node: with two nodes the alert can appear twice, once per result callback, and with
     * none it never appears.
     */
    private void sendMessage(final String path, final String text) {
        new AsyncTask<Void, Void, List<Node>>() {
            @Override
            protected List<Node> doInBackground(Void... args) {
                List<Node> results = getNodes();
                return results;
            }

            @Override
            protected void onPostExecute(List<Node> result) {
                for (Node node : result) {
                    Wearable.MessageApi.sendMessage(mGoogleApiClient, node.getId(), path, text.getBytes()).setResultCallback(new ResultCallback<MessageApi.SendMessageResult>() {
                        @Override
                        public void onResult(MessageApi.SendMessageResult sendMessageResult) {
                            // The alert is skipped only when message equals "2". It is shown
                            // whatever the result's status, since the status is not checked.
                            if (!message.equals("2")) {
                                Utility.showAlertDailog(message, NewsDetailActivity.this);
                            }
                        }
                    });
                }
            }
        }.execute();
    }

    /**
     * Waits synchronously for connected nodes and is called only from doInBackground.
     */
    private List<Node> getNodes() {
        List<Node> results = new ArrayList<>();
        NodeApi.GetConnectedNodesResult nodes =
                Wearable.NodeApi.getConnectedNodes(mGoogleApiClient).await();
        for (Node node : nodes.getNodes()) {
            results.add(node);
        }
        return results;
    }
}
