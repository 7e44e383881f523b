/*
 * Binds a JSON array of party-list results to RecyclerView rows, showing the name, the formatted
 * vote count and the share of totalVotes. Each row has a bookmark button backed by a
 * FavoritesStore owned by its view holder. A tap adds a Favorite tagged with the result's contest
 * and electionKey, or asks for confirmation before removing an existing one. Every fifteenth row
 * also hosts an ad that the holder creates, and rows without one have their ad views cleared and
 * hidden because holders are recycled.
 */
package app.election.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldera.eleksyon.R;
import com.eldera.eleksyon.utilities.Utility;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.imageloader.ElectionUiHelper;
import favorites.FavoritesStore;
import app.candidate.Favorite;

public class PartyListAdapter extends RecyclerView.Adapter<PartyListAdapter.PartyViewHolder> {
    public Context context;
    public int totalVotes;
    public JSONArray results;
    public Candidate result;
    /**
     * Holds the most recently inflated row view, overwritten on every onCreateViewHolder call.
     */
    public View lastInflatedView;
    public String electionKey;


    public PartyListAdapter(Candidate result, JSONArray jsonArray, Context context, int totalVotes, String electionKey) {
        this.result = result;
        this.context = context;
        this.totalVotes = totalVotes;
        this.results = jsonArray;
        this.electionKey = electionKey;
    }

    /**
     * Sets the selected or unselected drawable from the store's current state, so it must run
     * after each add or remove.
     */
    public final void updateBookmarkIcon(FavoritesStore favoritesStore, View v, app.candidate.Candidate candidate) {
        if (favoritesStore.isFavorite(candidate)) {
            v.setBackgroundResource(R.drawable.e25_bookmark_selected);
            return;
        }

        v.setBackgroundResource(R.drawable.e25_bookmark_unselected);
    }

    public final void toggleFavorite(app.candidate.Candidate candidate, Candidate candidateResult, FavoritesStore favoritesStore, ImageButton imageButton, View clickedView) {
        // Stamps the favorite with the current time, tagging it with the result's contest and this
        // adapter's electionKey.
        Favorite favorite = new Favorite(candidate, candidateResult.contest, electionKey, System.currentTimeMillis(), false);

        // An existing favorite is not removed right away: the dialog asks first, and the icon
        // changes only if the user confirms.
        if (favoritesStore.isFavorite(favorite.getCandidateAlt())) {
            showRemoveDialog(favorite, imageButton, favoritesStore);
            return;
        }

        favoritesStore.add(favorite);
        updateBookmarkIcon(favoritesStore, imageButton, candidate);
    }

    public final void removeFavorite(FavoritesStore favoritesStore, Favorite favorite, View rootView, DialogInterface dialogInterface, int i) {
        favoritesStore.remove(favorite);
        // Dismisses the dialog only after the store and the icon are updated.
        updateBookmarkIcon(favoritesStore, rootView, favorite.getCandidateAlt());
        dialogInterface.dismiss();
    }

    @Override
    public void onBindViewHolder(PartyListAdapter.PartyViewHolder holder, int position) {
        // "#.##" keeps at most two decimals and drops trailing zeros: 1 of 3 votes gives 33.33,
        // and 250 of 1000 gives 25.
        DecimalFormat df = new DecimalFormat();
        df.applyPattern("#.##");

        // Each field has its own try block. A missing key leaves only that view empty while the
        // other views still bind.
        try {
            bindBookmarkButton(result, holder.favorites, results, position, holder.favoriteButton);
        } catch (Exception ex) {
            // A recycled holder may still carry a previous row's click listener. The listener is
            // cleared and the icon reset so that a row with bad data cannot toggle another
            // candidate.
            if (holder.favoriteButton != null) {
                holder.favoriteButton.setOnClickListener(null);
                holder.favoriteButton.setBackgroundResource(R.drawable.e25_bookmark_unselected);
            }
        }

        try {
            int j = 0;
            j = results.getJSONObject(position).getInt("vote_count");
            // A zero total shows "0%" instead of dividing by zero. The float cast avoids integer
            // division, which would turn 250/1000 into 0.
            String percentageString = totalVotes == 0 ? "0" : df.format(((float) j / totalVotes) * 100);
            holder.percentageView.setText(percentageString + "%");
        } catch (Exception e) {
            holder.percentageView.setText("");
        }

        try {
            holder.nameView.setText(results.getJSONObject(position).getString("name"));
        } catch (Exception e) {
            holder.nameView.setText("");
        }
        try {
            String strVoteCount = ElectionUiHelper.formatNumber(Integer.toString(results.getJSONObject(position).getInt("vote_count")));
            holder.countView.setText(strVoteCount);
        } catch (Exception e) {
            holder.countView.setText("");
        }

        // every 15th row also shows an ad
        if ((position + 1) % 15 == 0) {
            holder.loadAd();
        } else {
            holder.clearAd();
            holder.adFrame.setVisibility(View.GONE);
            holder.adLayout.setVisibility(View.GONE);
            holder.adLine.setVisibility(View.GONE);
        }
    }

    @Override
    public PartyListAdapter.PartyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        lastInflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.e22_eleksyon_national_party_list_listing_item, parent, false);
        return new PartyViewHolder(lastInflatedView);
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the array, so results must not be null.
        return this.results.length();
    }

    /**
     * Any missing name, party or vote_count key throws JSONException before the listener is set,
     * and onBindViewHolder handles that case. The third parameter is the holder's FavoritesStore
     * despite its name.
     */
    public final void bindBookmarkButton(Candidate candidateResult, FavoritesStore candidateFragment, JSONArray candidates, int position, ImageButton favoriteButton) throws JSONException {
        if (favoriteButton == null) {
            return;
        }

        final JSONObject candidateObject = candidates.getJSONObject(position);
        final String name = candidateObject.getString("name");
        final String party = candidateObject.getString("party");
        final int voteCount = candidateObject.getInt("vote_count");
        // Builds the candidate from this row's values, so the click lambda captures this row's
        // data and not the position.
        final app.candidate.Candidate candidate = new app.candidate.Candidate(name, party, voteCount);
        favoriteButton.setOnClickListener((v) -> toggleFavorite(candidate, candidateResult, candidateFragment, favoriteButton, v));
        updateBookmarkIcon(candidateFragment, favoriteButton, candidate);
    }

    public final void showRemoveDialog(Favorite favorite, View rootView, FavoritesStore favoritesStore) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        // Names the candidate in the confirmation. Only "Yes" removes the favorite; "Cancel" just
        // closes the dialog.
        dialogBuilder.setMessage("Are you sure you want to remove " + favorite.getCandidateAlt().getName() + " from your Favorites?");

        dialogBuilder.setPositiveButton("Yes", (dialogInterface, i) -> removeFavorite(favoritesStore, favorite, rootView, dialogInterface, i));
        dialogBuilder.setNegativeButton("Cancel", (dialogInterface, i) -> dialogInterface.dismiss());
        dialogBuilder.create().show();
    }

    /**
     * An inner class, so it uses the adapter's context for the store, the fonts and the ads. Each
     * holder creates its own FavoritesStore once and reuses it for every row it binds.
     */
    public class PartyViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout adFrame;
        public LinearLayout adLayout;
        public TextView nameView;
        public TextView countView;
        public TextView percentageView;
        public ImageButton favoriteButton;
        public final FavoritesStore favorites;
        public RelativeLayout adLine;

        public PartyViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.national_result_item_name);
            countView = (TextView) itemView.findViewById(R.id.national_result_item_count);
            percentageView = (TextView) itemView.findViewById(R.id.national_result_item_percentage);
            favoriteButton = (ImageButton) itemView.findViewById(R.id.national_favorite_button);
            adFrame = (FrameLayout) itemView.findViewById(R.id.adview_party_list_result);
            adLayout = (LinearLayout) itemView.findViewById(R.id.adview_layout);
            adLine = (RelativeLayout) itemView.findViewById(R.id.adview_party_list_line);
            favorites = new FavoritesStore(context);

            Typeface fontBold = Typeface.createFromAsset(context.getAssets(), "fonts/inter_bold.ttf");
            nameView.setTypeface(fontBold);
            percentageView.setTypeface(fontBold);
            countView.setTypeface(fontBold);
        }

        /**
         * Each call replaces any previous ad in adFrame with a new ad view, and makes the frame,
         * layout and separator line visible.
         */
        public void loadAd() {
            clearAd();
            AdManagerAdView adView = new AdManagerAdView(context);

            adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
            adView.setAdUnitId(context.getResources().getString(R.string.gno_ad_eleksyon));
            adView.loadAd(new AdManagerAdRequest.Builder().build());

            adView.setAdListener(new AdListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onAdFailedToLoad(@org.jetbrains.annotations.NotNull @androidx.annotation.NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // error details are shown only in preview mode
                    if (!Utility.Companion.isPreviewMode()) {
                        return;
                    }

                    TextView adErrorCode = new TextView(context);
                    adErrorCode.setText("Ad Error " + loadAdError.getCode() + " : " + loadAdError.getMessage());
                    adFrame.addView(adErrorCode);
                }
            });
            adFrame.addView(adView);
            adFrame.setVisibility(View.VISIBLE);
            adLayout.setVisibility(View.VISIBLE);
            adLine.setVisibility(View.VISIBLE);
        }

        /**
         * Destroys each ad view before removing it, so an ad dropped by a recycled row is
         * destroyed and not just detached.
         */
        private void clearAd() {
            for (int i = 0; i < adFrame.getChildCount(); i++) {
                View child = adFrame.getChildAt(i);
                if (child instanceof AdManagerAdView) {
                    ((AdManagerAdView) child).destroy();
                }
            }
            adFrame.removeAllViews();
        }
    }
}
