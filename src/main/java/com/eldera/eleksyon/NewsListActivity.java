/*
 * Lists the news of one section chosen by the "Id" extra: 1 is Just In, 2 is Top Picks, 3 is
 * Trending. onCreate sets the title from that id, shows an empty list, and starts GetNewsAPI.
 * GetNewsAPI fetches the whole feed on a background thread behind a modal progress dialog. When it
 * finishes, the section's JSON array becomes News objects and a new adapter replaces the empty
 * one. onDestroy cancels the task and closes the dialog if it is still showing.
 */
package com.eldera.eleksyon;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldera.eleksyon.adapters.NewsAdapter;
import com.eldera.eleksyon.models.News;
import com.eldera.eleksyon.utilities.JsonParser;

import java.util.ArrayList;

import org.json.JSONObject;

public class NewsListActivity extends Activity {

    private RecyclerView mRecyclerViewNews;
    private NewsAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private TextView mTextViewTitle;
    private ArrayList<News> newsArrayList;

    /**
     * Stays 1 only when the intent has no extras. With extras but no "Id" key, getInt gives 0, so
     * no title is set and the list stays empty after loading.
     */
    private int mDrawerId = 1;

    private GetNewsAPI mGetNewsTask;

    @Override
    protected void onDestroy() {
        if (mGetNewsTask != null) {
            // cancel(false) does not interrupt the download, but a cancelled AsyncTask skips
            // onPostExecute, so no adapter is set on a destroyed activity. The dialog is dismissed
            // here because onPostExecute, its normal closer, will not run.
            mGetNewsTask.cancel(false);
            if (mGetNewsTask.pd != null && mGetNewsTask.pd.isShowing()) {
                mGetNewsTask.pd.dismiss();
            }
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);
        // Looked up before readExtra, which writes the section title into it.
        mTextViewTitle = (TextView) findViewById(R.id.textview_title);
        readExtra();
        initGloble();
    }

    private void readExtra() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mDrawerId = bundle.getInt("Id");
            if (mDrawerId == 1) {
                mTextViewTitle.setText("Just In");
            } else if (mDrawerId == 2) {
                mTextViewTitle.setText("Top Picks");
            } else if (mDrawerId == 3) {
                mTextViewTitle.setText("Trending");
            }
        }
    }

    private void initGloble() {
        mRecyclerViewNews = (RecyclerView) findViewById(R.id.recyclerview_news);
        newsArrayList = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerViewNews.setLayoutManager(mLinearLayoutManager);
        mAdapter = new NewsAdapter(newsArrayList, this);
        mRecyclerViewNews.setAdapter(mAdapter);
        mGetNewsTask = new GetNewsAPI();
        mGetNewsTask.execute();
    }

    private class GetNewsAPI extends AsyncTask<String, Void, JSONObject> {

        /**
         * Kept as a field so onDestroy can close the dialog if the activity goes away mid-load.
         */
        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(NewsListActivity.this);
            pd.setMessage("Please wait");
            // The dialog cannot be dismissed by the user. Only onPostExecute or onDestroy closes it.
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();

        }

        @Override
        protected JSONObject doInBackground(String... strings) {
            JSONObject json = null;
            JsonParser parser = new JsonParser();
            String url = "https://data.eldera.tv/zgmanews_contents/get_headlinesv2_1.json.gz";
            // The returned object holds all sections and onPostExecute picks one by mDrawerId; a
            // null result leaves the empty list showing.
            json = parser.requestJsonObject(url, 1, null, null);
            return json;
        }

        @Override
        protected void onPostExecute(JSONObject json) {

            // The dialog is dismissed first so it closes even when parsing then throws; the trace
            // is printed and the empty list stays.
            try {
                pd.dismiss();
                if (json != null) {
                    if (mDrawerId == 1) {
                        if (json.has("just_in") && !json.isNull("just_in")) {
                            // A missing or JSON-null key leaves newsArrayList unchanged, which on
                            // this single load is the empty list from initGloble.
                            newsArrayList = News.getNewsListFromJSON(json.getJSONArray("just_in"));
                        }
                    } else if (mDrawerId == 2) {
                        if (json.has("top_picks") && !json.isNull("top_picks")) {
                            newsArrayList = News.getNewsListFromJSON(json.getJSONArray("top_picks"));
                        }
                    } else if (mDrawerId == 3) {
                        if (json.has("trending") && !json.isNull("trending")) {
                            newsArrayList = News.getNewsListFromJSON(json.getJSONArray("trending"));
                        }
                    }
                    // newsArrayList now refers to a new list, so a fresh adapter is built around
                    // it and set on the view.
                    mAdapter = new NewsAdapter(newsArrayList, NewsListActivity.this);
                    mRecyclerViewNews.setAdapter(mAdapter);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
