/*
 * Shows four image buttons: three open NewsListActivity with a fixed section id, and the fourth
 * toggles a play state and notifies connected nodes over the Wearable message API. onCreate
 * connects a GoogleApiClient before wiring the buttons. Every send reuses that client until
 * onDestroy disconnects it. A send builds a text payload, finds connected nodes on a background
 * thread, then sends to each from the main thread.
 */
package com.eldera.eleksyon;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;

import java.util.ArrayList;
import java.util.List;

public class Menu extends Activity {
    public static final String MSG_FROM_WEAR = "/msg_from_wear";
    private GoogleApiClient mGoogleApiClient;
    String value1;
    /**
     * Local play state for the fourth button; it starts false and flips after each send, and it is
     * not read from or written to anywhere else.
     */
    public boolean pressed = false;//initialize the Boolean

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu);

        connect();
        ImageView in = (ImageView) findViewById(R.id.imageView);
        in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Menu.this, NewsListActivity.class);
                // Id 1 selects the "just_in" section, titled Just In.
                intent.putExtra("Id", 1);
                startActivity(intent);
            }
        });
        ImageView cl = (ImageView) findViewById(R.id.imageView2);
        cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Menu.this, NewsListActivity.class);
                // Id 3 selects the "trending" section, titled Trending.
                intent.putExtra("Id", 3);
                startActivity(intent);
            }
        });
        ImageView fav = (ImageView) findViewById(R.id.imageView3);
        fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Menu.this, NewsListActivity.class);
                // Id 2 selects the "top_picks" section, titled Top Picks.
                intent.putExtra("Id", 2);
                startActivity(intent);
            }
        });
        ImageView pl = (ImageView) findViewById(R.id.imageView4);
        pl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap sends 3 and sets pressed, the next sends 4 and clears it, so taps
                // alternate 3, 4, 3. The flag flips whether or not any node receives the message.
                if(!pressed){
                    sendDataToMobile(3);
                    pressed = true;
                }else {
                    sendDataToMobile(4);
                    pressed = false;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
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
     * Uses the same key=value format joined by ":;" as the other screens; for example, 4 gives
     * "messageType=4:;title=gg". Unlike DrawerActivity's version, this one changes no UI.
     */
    public void sendDataToMobile(int messageType) {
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

    /**
     * getNodes blocks, so it runs in doInBackground. Sending happens in onPostExecute, one message
     * per connected node, and the results are ignored.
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
     * Waits synchronously for connected nodes, so it is valid only off the main thread.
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
