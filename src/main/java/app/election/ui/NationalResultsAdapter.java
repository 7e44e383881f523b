/*
 * Binds a JSON array of national results to RecyclerView rows that show a rank ball, name, party,
 * vote count, a share bar, a favorite toggle and, on every 15th row, an ad slot.
 * onCreateViewHolder inflates a row, and its holder caches views, fonts, the ball's original
 * background and a FavoritesStore. onBindViewHolder reads each result's "name", "party" and
 * "vote_count" keys and fills the row in independent try blocks, so a failure in one part blanks
 * only that part. The tiedCount field is set by the rank step and then read by the highlight step
 * in the same bind, so those two steps must stay in order. Favorite clicks go to toggleFavorite,
 * which either adds at once or asks for confirmation before removeFavorite, and each change
 * refreshes the icon.
 */
package app.election.ui;

import org.jetbrains.annotations.NotNull;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.candidate.Candidate;
import app.candidate.Favorite;
import app.imageloader.ElectionUiHelper;

import com.eldera.eleksyon.R;
import com.eldera.eleksyon.utilities.Utility;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import favorites.FavoritesStore;

public class NationalResultsAdapter extends RecyclerView.Adapter<NationalResultsAdapter.ResultViewHolder> {
    
    /**
     * Holds the vote count of the last row whose rank was set. Nothing shown here reads it.
     */
    public int lastVoteCount = 0;
    /**
     * Per-bind scratch value: the number of rows directly above the current one with equal votes.
     * It is reset and recomputed on each bind.
     */
    public int tiedCount = 0;
    /**
     * When false, no row gets the red rank highlight.
     */
    public boolean rankingEnabled = true;
    /**
     * A positive value replaces results.length() as the row count. Zero or a negative value falls
     * back to the array length.
     */
    public int itemCountOverride = 0;

    public Context context;
    public JSONArray results;
    /**
     * Denominator for the progress-bar share. A value of 0 gives every bar 0%.
     */
    public int totalVotes;
    public View listingView;
    /**
     * Election-level info. Only its contest value is read here, when a Favorite is built.
     */
    public app.election.ui.Candidate electionInfo;
    /**
     * Objects matched to a result by "reference_name", ignoring case. Their non-empty "name" or
     * "ticket_alias" replace the displayed name or party. An empty array means no overrides.
     */
    public JSONArray nameOverrides;
    /**
     * Stored on each Favorite created from this list.
     */
    public String electionId;
    
    
    public NationalResultsAdapter(app.election.ui.Candidate electionInfo, JSONArray result, Context context, JSONArray nameOverrides, String electionId, int totalVotes) {
        this.electionInfo = electionInfo;
        this.context = context;
        this.results = result;
        this.totalVotes = totalVotes;
        this.nameOverrides = nameOverrides;
        this.electionId = electionId;
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull NationalResultsAdapter.ResultViewHolder resultViewHolder, int i2)  {

        String ballNumberS;

        try {
            // Ranks use competition numbering. tiedCount counts the rows directly above with the
            // same vote count. For votes 100, 90, 90,
            // 80, tiedCount goes 0, 0, 1, 0 and the ranks shown are 1, 2, 2, 4.
            int vote_count = results.getJSONObject(i2).getInt("vote_count");
            tiedCount = 0;
            // Walks upward while the row above has the same vote count. The check i2 - tiedCount >
            // 0 stops the walk at row 0, so the index never goes below zero.
            while (i2 - tiedCount > 0 && results.getJSONObject(i2 - tiedCount - 1).getInt("vote_count") == vote_count) {
                tiedCount++;
            }

            // If the top row has zero votes, every candidate shares rank 1.
            if (results.getJSONObject(0).getInt("vote_count") == 0) {
                ballNumberS = Integer.toString(1);
            } else {
                ballNumberS = Integer.toString((i2 + 1) - tiedCount);
                
            }

            resultViewHolder.ballNumberView.setText(ballNumberS);
            lastVoteCount = vote_count;

        } catch (Exception e) {
            //do nothing
        }

        try {
            int vote_count = results.getJSONObject(i2).getInt("vote_count");
            // Rounds to the nearest whole percent. For example, 455 of 1000 votes is 45.5, which
            // rounds to 46.
            int percentage = this.totalVotes == 0 ? 0 : Math.round(vote_count / (float) this.totalVotes * 100);
            // A candidate with votes but a share under 0.5% would round to 0. For example, 3 of
            // 1000 gives 0.3, so it is raised to 1 to keep a visible sliver.
            if (percentage == 0 && vote_count > 0) {
                percentage = 1;
            }
            resultViewHolder.progressBar.setMax(100);
            resultViewHolder.progressBar.setProgress(percentage);
        } catch (Exception e) {
            resultViewHolder.progressBar.setProgress(0);
        }

        // Add/remove candidate to/from favorites
        try {
            bindFavoriteButton(electionInfo, resultViewHolder.favorites, results, i2, resultViewHolder.favoriteButton);
        } catch (Exception e) {
            // A recycled row may still carry a previous row's click listener. On a JSON failure it
            // is dropped, and the icon resets to unselected.
            if (resultViewHolder.favoriteButton != null) {
                resultViewHolder.favoriteButton.setOnClickListener(null);
                resultViewHolder.favoriteButton.setBackgroundResource(R.drawable.e25_bookmark_unselected);
            }
        }

        // Stop highlighting ranks from the 13th result on, unless it ties a highlighted row
        boolean rankHighlighted = rankingEnabled;
        // i2 - tiedCount is the rank minus one, so ranks 13 and beyond are not highlighted. A row
        // tied with rank 12 still keeps i2 - tiedCount at 11 and stays highlighted.
        if (i2 - tiedCount >= 12) {
            rankHighlighted = false;
        }

        try {
            // Rows are also left unhighlighted when the top row has zero votes, since all rows
            // share rank 1 then.
            if (rankHighlighted && results.getJSONObject(0).getInt("vote_count") != 0) {
                resultViewHolder.ballNumberView.setBackgroundColor(context.getResources().getColor(R.color.eleksyon_2022_red));
            } else {
                // Recycled holders may have had the red colour set. A fresh drawable from the
                // cached constant state restores the layout's original background, and newDrawable
                // avoids sharing one drawable instance between rows.
                resultViewHolder.ballNumberView.setBackground(resultViewHolder.ballBackground == null ? null : resultViewHolder.ballBackground.newDrawable());
            }
        } catch (Exception e) {
            //do nothing
        }

        // name and partylist
        try {
            String jsonName = results.getJSONObject(i2).getString("name");
            // The display name is the part before the first "(". For "Ana (IND)" it shows "Ana ".
            // A name without "(" is shown whole.
            String[] name = jsonName.split("\\(");
            String jsonParty = results.getJSONObject(i2).getString("party");
            // The party text is expected to hold "|". The segment after the first "|" is shown.
            // Without a "|", party[1] throws, and the catch below blanks both name and party.
            String[] party = jsonParty.split("\\|");
            // With no overrides, the loop below would not run, so the defaults are set here.
            if (this.nameOverrides.length() == 0) {
                resultViewHolder.nameView.setText(name[0]);
                resultViewHolder.partylistView.setText(party[1]);
            }
            // name override first
            for (int j = 0; j < this.nameOverrides.length(); j ++) {
                JSONObject nameOverride = this.nameOverrides.getJSONObject(j);
                if (jsonName.equalsIgnoreCase(nameOverride.getString("reference_name"))) {
                    // An override field that is missing or empty falls back to the parsed name or
                    // party.
                    String candidateNameAlt = nameOverride.has("name") && !nameOverride.getString("name").equals("") ? nameOverride.getString("name") : name[0];
                    String partylistAlt = nameOverride.has("ticket_alias") && !nameOverride.getString("ticket_alias").equals("") ? nameOverride.getString("ticket_alias") : party[1];
                    resultViewHolder.nameView.setText(candidateNameAlt);
                    resultViewHolder.partylistView.setText(partylistAlt);
                    break;
                } else if (j == this.nameOverrides.length() - 1) {
                    String candidateNameAlt = name[0];
                    String partylistAlt = party[1];
                    resultViewHolder.nameView.setText(candidateNameAlt);
                    resultViewHolder.partylistView.setText(partylistAlt);
                }
            }
        } catch (Exception e) {
            resultViewHolder.nameView.setText("");
            resultViewHolder.partylistView.setText("");
        }

        //vote count
        try {
            // Formats the raw integer through ElectionUiHelper.formatNumber. A failure leaves the
            // count empty.
            String voteCount = ElectionUiHelper.formatNumber(Integer.toString(results.getJSONObject(i2).getInt("vote_count")));
            resultViewHolder.countView.setText(voteCount);
        } catch (Exception e) {
            resultViewHolder.countView.setText("");
        }

        //ad content
        if ((i2+1) % 15 == 0) {
            resultViewHolder.loadAd();
        } else {
            resultViewHolder.clearAd();
            resultViewHolder.adLayout.setVisibility(View.GONE);
            resultViewHolder.adContainer.setVisibility(View.GONE);
            resultViewHolder.adLine.setVisibility(View.GONE);
        }
    }

    @Override
    public NationalResultsAdapter.ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Also kept in listingView, which holds only the most recently inflated row.
        listingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.e25_eleksyon_national_senatorial_listing_item,parent,false);

        return new NationalResultsAdapter.ResultViewHolder(listingView);
    }

    @Override
    public int getItemCount() {
        // A positive override can exceed results.length(). Rows past the end then fail their JSON
        // reads and fall into the catch branches.
        if (itemCountOverride > 0) {
            return itemCountOverride;
        }
        return this.results.length();
    }

    public class ResultViewHolder  extends RecyclerView.ViewHolder {

        public TextView ballNumberView;
        public ProgressBar progressBar;
        public TextView nameView;
        public TextView partylistView;
        public TextView countView;
        public ImageButton favoriteButton;
        public FrameLayout adContainer;
        public LinearLayout adLayout;
        public RelativeLayout adLine;
        /**
         * Captured once at construction, before any bind changes the ball's background. It lets
         * rebinding restore the original look.
         */
        private final Drawable.ConstantState ballBackground;

        // favorites manager
        public final FavoritesStore favorites;

        public ResultViewHolder(View itemView) {
            super(itemView);
            ballNumberView = itemView.findViewById(R.id.national_number_ball);
            // A null background is stored as null, and binding then clears the background instead
            // of restoring it.
            ballBackground = ballNumberView.getBackground() == null ? null : ballNumberView.getBackground().getConstantState();
            progressBar = itemView.findViewById(R.id.national_result_progress_bar);
            nameView = itemView.findViewById(R.id.national_result_item_name);
            partylistView = itemView.findViewById(R.id.national_result_item_partylist);
            countView = itemView.findViewById(R.id.national_result_item_count);
            favoriteButton = itemView.findViewById(R.id.national_favorite_button);
            adContainer = itemView.findViewById(R.id.adview_senatorial_list_result);
            adLayout = itemView.findViewById(R.id.adview_layout);
            adLine = itemView.findViewById(R.id.adview_senatorial_line);
            progressBar = itemView.findViewById(R.id.national_result_progress_bar);
            // Each holder builds its own store from the adapter's context.
            favorites = new FavoritesStore(NationalResultsAdapter.this.context);

            try {
                // Fonts are loaded from assets for every holder. If any file fails to load, the
                // catch leaves all four views on their default typefaces.
                Typeface gothamBook = Typeface.createFromAsset(NationalResultsAdapter.this.context.getAssets(), "fonts/inter_regular.ttf");
                Typeface gothamBlack = Typeface.createFromAsset(NationalResultsAdapter.this.context.getAssets(), "fonts/inter_black.ttf");
                Typeface gothamBold = Typeface.createFromAsset(NationalResultsAdapter.this.context.getAssets(), "fonts/inter_semibold.ttf");

                ballNumberView.setTypeface(gothamBlack);
                nameView.setTypeface(gothamBold);
                partylistView.setTypeface(gothamBook);
                countView.setTypeface(gothamBold);
            } catch (Exception e) {
                //do nothing
            }

        }

        public void loadAd() {
            // A holder is reused across positions, so any earlier ad view is destroyed before a
            // new one is added. Without this, ad views would stack in the container.
            clearAd();
            AdManagerAdView mAdManagerAdView = new AdManagerAdView(context);
            mAdManagerAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
            // The ad unit id comes from a string resource, and each call makes a new view and
            // request.
            mAdManagerAdView.setAdUnitId(context.getResources().getString(R.string.gno_ad_eleksyon));
            AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
            mAdManagerAdView.loadAd(adRequest);
            mAdManagerAdView.setAdListener(new AdListener() {
                @Override
                @SuppressLint("SetTextI18n")
                public void onAdFailedToLoad(@NotNull @androidx.annotation.NonNull LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    //If preview code is enabled
                    if (!Utility.AppFlags.isPreviewMode()) return;

                    //Show the error in text view
                    TextView textView = new TextView(context);
                    textView.setText("Ad Error "+adError.getCode()+" : "+adError.getMessage());
                    adContainer.addView(textView);

                }
            });
            adContainer.addView(mAdManagerAdView);

            // The ad area is shown as soon as the request starts, before any load result arrives.
            adLayout.setVisibility(View.VISIBLE);
            adContainer.setVisibility(View.VISIBLE);
            adLine.setVisibility(View.VISIBLE);

        }

        private void clearAd() {
            // Destroys each ad view before removing it, so that view's ad resources are released
            // as well as detached.
            for (int k = 0; k < adContainer.getChildCount(); k++) {
                if (adContainer.getChildAt(k) instanceof AdManagerAdView) {
                    ((AdManagerAdView) adContainer.getChildAt(k)).destroy();
                }
            }
            adContainer.removeAllViews();
        }
    }

    /**
     * Builds a Candidate from the row's name, party and vote_count. The click listener captures
     * it, replacing any listener left from a recycled row. The icon then matches the store's
     * current state. A null button does nothing. A JSON error propagates to onBindViewHolder's
     * catch.
     */
    private void bindFavoriteButton(
        final app.election.ui.Candidate candidate, final FavoritesStore favorites, final JSONArray candidates, final int index,
        final ImageButton favoriteButton
    ) throws JSONException {
        if (favoriteButton != null) {
            JSONObject jsonObject = candidates.getJSONObject(index);
            final String candidateName = jsonObject.getString("name");
            final String partylistName = jsonObject.getString("party");
            final int votes = jsonObject.getInt("vote_count");
            final Candidate favCandidate = new Candidate(candidateName, partylistName, votes);
            favoriteButton.setOnClickListener(v -> toggleFavorite(favCandidate, candidate, favorites, favoriteButton, v));
            updateFavoriteIcon(favorites, favoriteButton, favCandidate);
        }
    }

    private void toggleFavorite(
      final Candidate favCandidate, final app.election.ui.Candidate candidate,
      final FavoritesStore favorites, final ImageButton favoriteButton, final View v
    ) {
        // The Favorite records the candidate, the election's contest, this list's electionId, the
        // current time in milliseconds and false.
        Favorite favorite = new Favorite(
            favCandidate, candidate.contest, this.electionId, System.currentTimeMillis(), false
        );
        // The membership check uses the candidate that getCandidateAlt yields. Known favorites go
        // through a confirmation dialog, while new ones are added and the icon is updated at once.
        if (favorites.contains(favorite.getCandidateAlt())) {
            confirmRemoveFavorite(favorite, favoriteButton, favorites);
        } else {
            favorites.add(favorite);
            updateFavoriteIcon(favorites, favoriteButton, favCandidate);
        }

    }

    /**
     * Selected and unselected drawables are set as the view background, chosen from the store's
     * contains result for this candidate.
     */
    private void updateFavoriteIcon(final FavoritesStore favorites, final View favoriteButton, final Candidate candidate) {
        if (favorites.contains(candidate)) {
            favoriteButton.setBackgroundResource(R.drawable.e25_bookmark_selected);
        } else {
            favoriteButton.setBackgroundResource(R.drawable.e25_bookmark_unselected);
        }
    }

    /**
     * Removal happens only from the "Yes" button. "Cancel" just dismisses, leaving both the store
     * and the icon unchanged.
     */
    private void confirmRemoveFavorite(final Favorite favorite, final View target, final FavoritesStore favorites) {
        // Confirm removal of favorite
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setMessage("Are you sure you want to remove " + favorite.getCandidateAlt().getName() + " from your Favorites?");
        builder.setPositiveButton("Yes", (dialog, which) -> removeFavorite(favorites, favorite, target, dialog, which));
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    private void removeFavorite(
        final FavoritesStore favorites, final Favorite favorite, final View target,
        final DialogInterface dialog, final int which
    ) {
        // The store is changed first, so the icon refresh reads the state after removal before the
        // dialog closes.
        favorites.remove(favorite);
        updateFavoriteIcon(favorites, target, favorite.getCandidateAlt());
        dialog.dismiss();
    }
}
