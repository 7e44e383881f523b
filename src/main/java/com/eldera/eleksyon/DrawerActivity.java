/*
 * Shows a drawer menu in a RecyclerView and relays taps on it. The item at position 3 toggles a
 * play state and messages every connected node over the Wearable message API. Every other item
 * opens NewsListActivity with that item's id. onCreate builds the list and starts the
 * GoogleApiClient that sendMessage later reuses. A tap on the toggle goes through
 * sendDataToMobile, which first updates the flag shown in the list, then builds a text payload; an
 * AsyncTask looks up nodes off the main thread and sends to each one.
 */
package com.eldera.eleksyon;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldera.eleksyon.adapters.DrawerMenuAdapter;
import com.eldera.eleksyon.models.DrawerMenu;
import com.eldera.eleksyon.views.RecyclerItemClickSupport;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;

import java.util.ArrayList;
import java.util.List;

public class DrawerActivity extends Activity {

    private static final String TAG = DrawerActivity.class.getSimpleName();

    private RecyclerView mRecyclerViewDrawerMenu;
    private DrawerMenuAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private ArrayList<DrawerMenu> drawerMenus;
    private GoogleApiClient mGoogleApiClient;

    public static final String MSG_FROM_WEAR = "/msg_from_wear";
    /**
     * Set in onCreate, so getInstance returns null until the first onCreate and afterwards the
     * most recently created instance until it is destroyed.
     */
    public static DrawerActivity drawerActivity;
    private String message = "Success";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);
        drawerActivity = this;
        initGloble();
    }

    public static DrawerActivity getInstance() {
        return drawerActivity;
    }

    @Override
    protected void onDestroy() {
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        // Clears the static reference only while it still points here, so a newer instance that
        // was created before this one is destroyed keeps its own reference.
        if (drawerActivity == this) {
            drawerActivity = null;
        }
        super.onDestroy();
    }

    private void initGloble() {
        mRecyclerViewDrawerMenu = findViewById(R.id.recyclerview_drawer);
        drawerMenus = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerViewDrawerMenu.setLayoutManager(mLinearLayoutManager);
        // Replaces the empty list created above; this returned list is the one indexed later by
        // click position and by setRadioButtonUI.
        drawerMenus = DrawerMenu.getDrawerMenus(this);
        mAdapter = new DrawerMenuAdapter(drawerMenus, this);
        mRecyclerViewDrawerMenu.setAdapter(mAdapter);
        mRecyclerViewDrawerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        connect();
        RecyclerItemClickSupport.addTo(mRecyclerViewDrawerMenu).setOnItemClickListener(new RecyclerItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // Position 3 is the play toggle and its isPLay flag picks the type: while playing,
                // a tap sends 4 and setRadioButtonUI(4) clears the flag; otherwise it sends 3 and
                // sets the flag. Successive taps therefore alternate 3, 4, 3.
                if (position == 3) {
                    if (drawerMenus.get(3).isPLay()) {
                        sendDataToMobile(4);
                    }else {
                        sendDataToMobile(3);
                    }
                } else {
                    // Other positions open the news list, passing the item's id as the "Id" extra
                    // that NewsListActivity uses to choose a feed section.
                    Intent intent = new Intent(DrawerActivity.this, NewsListActivity.class);
                    intent.putExtra("Id", drawerMenus.get(position).getId());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Sets the play item's flag for type 3 and clears it for any other type, then redraws the
     * whole list. An empty or null list is skipped. Any exception, such as a list with fewer than
     * four items, is swallowed.
     */
    public void setRadioButtonUI(int type) {
        try {
            if (drawerMenus != null && drawerMenus.size() > 0) {
                if (type == 3) {
                    drawerMenus.get(3).setPLay(true);
                } else {
                    drawerMenus.get(3).setPLay(false);
                }
                mAdapter.notifyDataSetChanged();
            }
        }catch (Exception e) {}
    }

    /**
     * The UI is updated before sending, so the toggle reflects the tap whether or not delivery
     * happens. The payload is key=value pairs joined by ":;"; for example, type 3 gives
     * "messageType=3:;title=gg".
     */
    public void sendDataToMobile(int messageType) {
        setRadioButtonUI(messageType);
        StringBuilder builder = new StringBuilder();
        builder.append("messageType");
        builder.append("=");
        builder.append(messageType);
        builder.append(":;");

        builder.append("title");
        builder.append("=");
        builder.append("gg");

        sendMessage(MSG_FROM_WEAR, builder.toString());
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
     * getNodes blocks, so it runs in doInBackground. onPostExecute runs on the main thread and
     * sends the same bytes to every node found, so nothing is sent when no node is connected. The
     * send result is ignored.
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
                        }
                    });
                }
            }
        }.execute();
    }

    /**
     * Waits synchronously for the connected-node list, which is why it is only called from
     * doInBackground.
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
