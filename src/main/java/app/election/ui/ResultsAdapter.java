/*
 * Fills a RecyclerView of election results from a JSONArray whose rows hold name, party and
 * vote_count, one item per row. Each bind derives a rank ball from the rows directly above and
 * colours it. It then builds the display name from the row or a matching alias, and sets a
 * progress bar and a formatted count. A bookmark button per row adds the row's candidate to a
 * FavoritesStore on tap, or asks for confirmation before removing one already stored. Rows are
 * read only by index, so equal counts share a rank only when they sit next to each other.
 */
package app.election.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.candidate.Candidate;
import app.candidate.Favorite;
import app.imageloader.ElectionUiHelper;
import favorites.FavoritesStore;

import com.eldera.eleksyon.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultsAdapter extends RecyclerView.Adapter<ResultsAdapter.ResultViewHolder>{

    public app.election.ui.Candidate electionInfo;
    public Context context;
    public JSONArray results;
    public View listingView;
    public boolean showLeaders;
    public int previousVoteCount = 0;
    /**
     * Scratch value for the row being bound: how many rows directly above share its count. It is
     * reset early in each bind and then read again by the ball-colour step.
     */
    public int tieCount = 0;
    /**
     * Set on each bind from tieCount; true for row 0 and for rows tied with it, which selects the
     * red ball.
     */
    public boolean sequentialRanking = true;
    public int totalVotes;
    public JSONArray aliases;
    public boolean showAliases;
    public String regionCode;

    public ResultsAdapter(boolean showAliases, boolean showLeaders, app.election.ui.Candidate electionInfo, JSONArray results, Context context, int totalVotes, JSONArray aliases, String regionCode) {
        this.showLeaders = showLeaders;
        this.electionInfo = electionInfo;
        this.context = context;
        this.results = results;
        this.totalVotes = totalVotes;
        this.aliases = aliases;
        this.showAliases = showAliases;
        this.regionCode = regionCode;
    }

    @Override
    public void onBindViewHolder(@NonNull ResultsAdapter.ResultViewHolder holder, int position) {
        String ballNumber = null;

        try {
            // Rank is worked out from the rows above this one, so rows may bind in any order.
            // For counts 500, 300, 300, 100 the balls read 1, 2, 2, 4.
            int voteCount = results.getJSONObject(position).getInt("vote_count");

            // candidates with the same vote count as the previous ones share their rank
            tieCount = 0;
            while (tieCount < position && results.getJSONObject(position - tieCount - 1).getInt("vote_count") == voteCount) {
                tieCount++;
            }

            // If row 0 has zero votes, every row's ball shows 1 instead of its position-based
            // rank.
            if (results.getJSONObject(0).getInt("vote_count") != 0) {
                ballNumber = Integer.toString(position + 1 - tieCount);
            } else {
                ballNumber = Integer.toString(1);
            }

            holder.ballView.setText(ballNumber);
            previousVoteCount = voteCount;
        } catch (Exception e) {}

        // ballNumber is still null here if the rank step failed, and it becomes the candidate's
        // marker. On a JSON error the button is reset to unselected with no listener, so a
        // recycled row cannot act on the candidate it showed before.
        try {
            bindFavoriteButton(electionInfo, holder.bookmarkStore, results, position, holder.favoriteButton, ballNumber);
        } catch (Exception e) {
            if (holder.favoriteButton != null) {
                holder.favoriteButton.setOnClickListener(null);
                holder.favoriteButton.setBackgroundResource(R.drawable.e25_bookmark_unselected);
            }
        }

        // The flag is true only for rows that tie with the first row.
        if (position >= 1 && tieCount != position) {
            sequentialRanking = false;
        } else {
            sequentialRanking = true;
        }

        try {
            // Row 0 (tieCount 0 equals position 0) and rows tied with it get the red ball, or
            // every row when showLeaders is set, but none when row 0 has zero votes.
            if ((sequentialRanking || showLeaders) && results.getJSONObject(0).getInt("vote_count") != 0) {
                holder.ballView.setBackgroundResource(R.drawable.e22_eleksyon_national_number_ball_red);
                holder.ballView.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                // A recycled holder may still show the red ball, so the defaults captured when the
                // holder was created are restored.
                holder.ballView.setBackground(holder.defaultBallBackground);
                holder.ballView.setTextColor(holder.defaultBallTextColors);
            }
        } catch (Exception e) {}

        try {
            String resultNameString = results.getJSONObject(position).getString("name");
            // The shown name keeps only the text before the first "(", so "Ana Cruz (Ind)" becomes
            // "Ana Cruz " with its trailing space.
            String[] resultNameArray = resultNameString.split("\\(");
            String resultPartyString = results.getJSONObject(position).getString("party");
            // Index 1 assumes party holds at least one "|". Without one, the catch clears nameView.
            String[] resultPartyArray = resultPartyString.split("\\|");
            String name, party;

            // nameView gets the parsed name and party first, and a matching alias replaces it.
            holder.nameView.setText(resultNameArray[0] + " (" + resultPartyArray[1] + ")");
            // Aliases match the full unsplit name, ignoring case. With an empty alias array the
            // loop never runs and the text set above stays.
            for (int i = 0; i < aliases.length(); i++) {
                JSONObject aliasJson = aliases.getJSONObject(i);

                if (resultNameString.equalsIgnoreCase(aliasJson.getString("reference_name"))) {
                    // An absent or empty alias field falls back to the parsed name or party.
                    name = aliasJson.has("name") && !aliasJson.getString("name").equals("") ? aliasJson.getString("name") : resultNameArray[0];
                    party = aliasJson.has("ticket_alias") && !aliasJson.getString("ticket_alias").equals("")
                            ? aliasJson.getString("ticket_alias") : resultPartyArray[1];
                    holder.nameView.setText(name + " (" + party + ")");
                    break;
                }

                // On the last alias with no match, the parsed text is set again, the same text
                // already shown.
                if (i == aliases.length() - 1) {
                    name = resultNameArray[0];
                    party = resultPartyArray[1];
                    holder.nameView.setText(name + " (" + party + ")");
                }
            }
        } catch (Exception e) {
            holder.nameView.setText("");
        }

        try {
            int voteCount = results.getJSONObject(position).getInt("vote_count");
            // Share of totalVotes rounded to a whole percent, e.g. 2,500 of 10,000 gives 25. A
            // zero total gives 0 instead of dividing by zero.
            int progressPercentage = totalVotes == 0 ? 0 : Math.round((float) voteCount / (float) totalVotes * 100);
            // A nonzero count that rounds to 0, e.g. 4 of 1,000 (0.4%), is raised to 1 so the bar
            // is not empty.
            progressPercentage = progressPercentage == 0 && voteCount > 0 ? 1 : progressPercentage;

            holder.progressBar.setMax(100);
            holder.progressBar.setProgress(progressPercentage);
        } catch (Exception e) {
            holder.progressBar.setProgress(0);
        }

        try {
            String voteCount = ElectionUiHelper.formatNumber(Integer.toString(results.getJSONObject(position).getInt("vote_count")));
            holder.countView.setText(voteCount);
        } catch (Exception e) {
            holder.countView.setText("");
        }
    }

    @NonNull
    @Override
    public ResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // listingView holds only the most recently inflated item.
        listingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.e22_eleksyon_national_listing_item, parent, false);

        return new ResultViewHolder(listingView);
    }

    /**
     * Builds a Candidate from the row with the rank as its marker, wires the click to it, and sets
     * the icon from the store. A missing field throws before the listener is set, and the caller
     * then resets the button.
     */
    public final void bindFavoriteButton(app.election.ui.Candidate electionInfo, FavoritesStore bookmarkStore, JSONArray results, int position, ImageButton favoriteButton, String ballNumber) throws JSONException {
        if (favoriteButton == null) return;

        JSONObject candidate = results.getJSONObject(position);
        String name = candidate.getString("name");
        String party = candidate.getString("party");
        int voteCount = candidate.getInt("vote_count");

        Candidate currentCandidate = new Candidate(name, party, voteCount);
        currentCandidate.setMarker(ballNumber);

        // The listener holds this candidate, so a tap acts on whichever row last bound this
        // button.
        favoriteButton.setOnClickListener(v ->
                onBookmarkClicked(currentCandidate, electionInfo, bookmarkStore, favoriteButton, v)
        );

        updateBookmarkIcon(bookmarkStore, favoriteButton, currentCandidate);
    }

    /**
     * The icon reflects what the store reports for the candidate now, whatever taps came before.
     */
    private void updateBookmarkIcon(FavoritesStore bookmarkStore, View v, Candidate currentCandidate) {
        if (bookmarkStore.isFavorite(currentCandidate)) {
            v.setBackgroundResource(R.drawable.e25_bookmark_selected);
        } else {
            v.setBackgroundResource(R.drawable.e25_bookmark_unselected);
        }
    }

    private void onBookmarkClicked(
            Candidate currentCandidate,
            app.election.ui.Candidate electionInfo,
            FavoritesStore bookmarkStore,
            ImageButton favoriteButton,
            View v
    ) {
        // The favorite records the candidate, the contest from electionInfo, this adapter's
        // regionCode and the tap time.
        Favorite favorite = new Favorite(
                currentCandidate,
                electionInfo.contest,
                regionCode,
                System.currentTimeMillis(),
                false
        );

        // For a stored candidate, removal waits on the dialog, so the icon stays selected unless
        // Yes is chosen.
        if (bookmarkStore.isFavorite(favorite.getCandidateAlt())) {
            confirmRemoval(favorite, favoriteButton, bookmarkStore);
            return;
        }

        // After adding, the icon is read back from the store, so it turns selected only if the
        // store now reports the candidate.
        bookmarkStore.addFavorite(favorite);
        updateBookmarkIcon(bookmarkStore, favoriteButton, currentCandidate);
    }

    private void confirmRemoval(Favorite favorite, View v, FavoritesStore bookmarkStore) {
        // Cancel only dismisses the dialog; the store and the icon are left as they were.
        new AlertDialog.Builder(context)
                .setMessage("Are you sure you want to remove " + favorite.getCandidateAlt().getName() + " from your Favorites?")
                .setPositiveButton("Yes", (dialog, which) -> {
                    onRemoveConfirmed(bookmarkStore, favorite, v, dialog, which);
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    private void onRemoveConfirmed(FavoritesStore bookmarkStore, Favorite favorite, View v, DialogInterface dialog, int which) {
        // After removal, the icon is refreshed from the store using the favorite's candidate.
        bookmarkStore.removeFavorite(favorite);
        updateBookmarkIcon(bookmarkStore, v, favorite.getCandidateAlt());
        dialog.dismiss();
    }

    @Override
    public int getItemCount() {
        return results.length();
    }

    /**
     * Being an inner class, the holder uses the adapter's context for its store and fonts.
     */
    public class ResultViewHolder extends RecyclerView.ViewHolder {
        public TextView ballView, nameView, countView;
        public ProgressBar progressBar;
        public ImageButton favoriteButton;
        public final FavoritesStore bookmarkStore;
        private final Drawable defaultBallBackground;
        private final ColorStateList defaultBallTextColors;

        public ResultViewHolder(@NonNull View itemView) {
            super(itemView);

            ballView = itemView.findViewById(R.id.national_number_ball);
            // The background and text colours are captured before any bind changes the ball, so
            // non-leading rows can get the layout's look back.
            defaultBallBackground = ballView.getBackground();
            defaultBallTextColors = ballView.getTextColors();
            nameView = itemView.findViewById(R.id.national_result_item_name);
            progressBar = itemView.findViewById(R.id.national_result_progress_bar);
            countView = itemView.findViewById(R.id.national_result_item_count);
            favoriteButton = itemView.findViewById(R.id.national_favorite_button);
            // Each holder opens its own FavoritesStore, which bind passes on to the button logic.
            bookmarkStore = new FavoritesStore(context);

            // Both fonts are loaded from assets for every new holder, not once per adapter.
            Typeface interRegularTf = Typeface.createFromAsset(context.getAssets(), "fonts/inter_regular.ttf");
            Typeface interBlackTf = Typeface.createFromAsset(context.getAssets(), "fonts/inter_black.ttf");

            ballView.setTypeface(interBlackTf);
            nameView.setTypeface(interRegularTf);
            countView.setTypeface(interRegularTf);
        }
    }
}
