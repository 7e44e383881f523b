/*
 * Loads lotto draw results over Volley and shows them as a header plus a list. onCreate queues a
 * tagged LottoStringRequest and wires LottoAdapter to the activity's rows and draws lists.
 * parseResults turns the JSON reply into groups of LottoDraw objects in draws. The first group is
 * drawn straight into the header by renderResults, and the remaining groups become row descriptors
 * in rows that the adapter reads. On a JSON error the new groups are dropped and showRetry lets
 * the user queue the same request again.
 */
package com.eldera.eleksyon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldera.eleksyon.adapters.LottoAdapter;
import com.eldera.eleksyon.api.LottoResponseListener;
import com.eldera.eleksyon.api.requests.LottoStringRequest;
import com.eldera.eleksyon.models.LottoDraw;
import app.gallery.data.VolleyManager;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LottoActivity extends AppCompatActivity {

    /**
     * Row descriptors for the adapter; each map carries a media_type and, for body rows,
     * body_index and type_index into draws.
     */
    ArrayList<HashMap<String, String>> rows;

    /**
     * Groups of draws: index 0 feeds the header, later groups are list bodies. The adapter holds
     * this same list, so it is changed in place and not reassigned.
     */
    ArrayList<ArrayList<LottoDraw>> draws;

    RecyclerView recyclerView;
    GridLayoutManager layoutManager;
    RecyclerView.Adapter adapter;
    private Tracker tracker;
    private GoogleAnalytics analytics;

    LinearLayout retryLayout;
    LinearLayout loadingLayout;

    /**
     * Lists are created here, before onCreate hands them to LottoAdapter, so the adapter and the
     * activity share the same instances.
     */
    public LottoActivity() {
        rows = new ArrayList<>();
        draws = new ArrayList<>();
    }

    private void renderResults()
    {
        LinearLayout lottoHeader = (LinearLayout) findViewById(R.id.lotto_header);

        // adview
        View adView = LayoutInflater.from(this).inflate(R.layout.item_lotto_banner_ad, null);

        PublisherAdView mPublisherAdView =
                (PublisherAdView) adView.findViewById(R.id.adView);
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
        mPublisherAdView.loadAd(adRequest);
        mPublisherAdView.setAdListener(new AdListener() {
           @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });

        lottoHeader.addView(adView);

        // Only draws.get(0) is shown here; parseResults calls this only when that group is
        // non-empty. Views are appended to lotto_header on each call.
        int numDraws = draws.get(0).size();

        for (int i=0; i<numDraws; i++)
        {
            // For each draw in the first group: a row with post date and type, then a flex row
            // holding one ball view per result string.
            View headDate = LayoutInflater.from(this).inflate(R.layout
                    .item_lotto_head_date, null);

            TextView textDate = (TextView) headDate.findViewById(R.id
                    .text_date);

            textDate.setText(draws.get(0).get(i).postDate);

            TextView textName = (TextView) headDate.findViewById(R.id
                    .text_name);

            textName.setText(draws.get(0).get(i).type);

            lottoHeader.addView(headDate);

            //balls
            View headBalls = LayoutInflater.from(this).inflate(R.layout
                    .item_lotto_head_balls, null);

            FlexboxLayout lottoHeadBalls = (FlexboxLayout)headBalls.findViewById(R.id.layout_lotto_head_balls);

            int numBalls = draws.get(0).get(i).results.size();

            for (int j=0; j<numBalls; j++)
            {
                View headBall = LayoutInflater.from(this).inflate(R.layout
                        .item_lotto_head_eachball, null);

                TextView ptxt = (TextView) headBall.findViewById(R.id
                        .text_lotto_head_eachball);
                ptxt.setText(draws.get(0).get(i).results.get(j));

                lottoHeadBalls.addView(headBall);
            }

            lottoHeader.addView(headBalls);
        }
    }

    private void initAnalytics()
    {
        analytics = GoogleAnalytics.getInstance(this);
        tracker = analytics.newTracker("UA-XXXXXXXX-X");
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    public void onLoadingClicked(View v) {

    }

    public void showRetry() {
        loadingLayout.setVisibility(View.GONE);

        final Button buttonRetry = (Button) retryLayout
                .findViewById(R.id.btn_retry);
        // The retry click shows loading again and queues a new request with the same URL and tag;
        // pending requests with that tag are cancelled first, so only one stays queued.
        buttonRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    loadingLayout.setVisibility(View.VISIBLE);

                    String url = "https://data.media.example/widgets/lotto/lotto_1.gz";

                    com.android.volley.Request<String> stringRequest = new
                            LottoStringRequest
                            (0, url, new
                                    LottoResponseListener(LottoActivity.this)
                            );

                    String requestTag = "getLottoResults";
                    stringRequest.setTag(requestTag);

                    VolleyManager.instance.cancelPendingRequests(requestTag);
                    VolleyManager.instance
                            .addToRequestQueue(stringRequest);
            }
        });
    }

    public void parseResults(String strResults) {

        // draws may already hold groups from an earlier call; start marks where this call's groups
        // begin so the rollback removes only those.
        final int start = draws.size();

        try {
            JSONArray jsonBodies = new JSONArray(strResults);

            int i;
            int m;
            int n;

            for (i=0; i<jsonBodies.length(); i++)
            {
                // Each element is read as a string and parsed again as an array of draw objects.
                JSONArray jsonTypes = new JSONArray(jsonBodies.getString(i));
                ArrayList<LottoDraw> drawsItem = new ArrayList<>();

                for (m=0; m<jsonTypes.length(); m++)
                {
                    JSONObject jsonType = jsonTypes.getJSONObject(m);

                    LottoDraw draw = new LottoDraw();
                    draw.postDate = jsonType.getString("post_date");
                    draw.type = jsonType.getString("type");
                    // offset is read but not kept; a missing offset still throws, which rolls back
                    // every group this call added.
                    jsonType.getString("offset");

                    JSONArray jsonResultsItem = jsonType.getJSONArray("results");

                    for (n=0; n<jsonResultsItem.length(); n++)
                    {
                        draw.results.add(jsonResultsItem.getString(n));
                    }

                    drawsItem.add(draw);
                }

                // A group is added only after all its draws parsed; on a JSON error, every
                // group added by this call is removed again.
                draws.add(drawsItem);
            }
        } catch (JSONException e) {
            draws.subList(start, draws.size()).clear();
            retryLayout.setVisibility(View.VISIBLE);
            showRetry();
            return;
        }

        // rows is rebuilt from all of draws on each call, not appended to.
        rows.clear();

        // With no groups or an empty first group nothing is rendered and the loading view stays
        // visible.
        if (!draws.isEmpty() && !draws.get(0).isEmpty())
        {
            renderResults();

            retryLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);

            // bodies
            int numBodies = draws.size()-1;

            if (numBodies>0) {
                for (int j = 0; j < numBodies; j++) {
                    // body date
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("media_type", "body_date");
                    map.put("body_index", "" + j);
                    rows.add(map);

                    int numTypes = draws.get(j+1).size();

                    for (int m = 0; m < numTypes; m++) {
                        map = new HashMap<String, String>();
                        map.put("media_type", "body_type");
                        map.put("body_index", "" + j);
                        map.put("type_index", "" + m);
                        rows.add(map);
                    }

                    // separator
                    map = new HashMap<String, String>();
                    map.put("media_type", "separator");
                    rows.add(map);

                    // rectangle ad after every tenth body
                    if ((j + 1) % 10 == 0) {
                        map = new HashMap<String, String>();
                        map.put("media_type", "rectangle_ads");
                        rows.add(map);
                    }
                }
            }

            // The adapter reads the shared rows list, so a change notice is all it needs.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lotto);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.actionbar_custom_header);
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.article_header));

        TextView headerText = (TextView) findViewById(R.id.header_text);
        headerText.setText("LOTTO RESULTS");

        ImageView backButton = (ImageView) findViewById(R.id.back_btn);
        backButton.setOnClickListener((v -> onBackClicked(v)));

        loadingLayout = (LinearLayout) findViewById(R.id.layout_loading);

        retryLayout = (LinearLayout) findViewById(R.id.layout_retry);

        // A one-column grid, so rows stack like a vertical list.
        layoutManager = new GridLayoutManager(this,1);

        adapter = new LottoAdapter(this, rows,
                draws);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Request a string response from the provided URL.
        String url = "https://data.media.example/widgets/lotto/lotto_1.gz";

        // Method 0 is Volley's GET; the tag lets a later retry cancel this request before queuing
        // a new one.
        com.android.volley.Request<String> stringRequest = new
                LottoStringRequest
                (0, url, new
                        LottoResponseListener(this)
                );

        String requestTag = "getLottoResults";

        stringRequest.setTag(requestTag);

        VolleyManager.instance
                .cancelPendingRequests(requestTag);
        VolleyManager.instance
                .addToRequestQueue(stringRequest);

        // Initialize Analytics
        initAnalytics();
    }

    @Override
    public void onStart() {
        super.onStart();
        // tracker comes from initAnalytics at the end of onCreate, which runs before onStart.
        tracker.set("&cd", "Lotto Results");

    }
}
