/*
 * Feeds a swipeable list from a shared ArrayList of articles. createView inflates a bare row,
 * bindView fills it and wires its delete button, and remove changes the list, redraws it and
 * offers an undo. Counts, items and ids are all read straight from items, so any change to that
 * list must be followed by notifyDataSetChanged.
 */
package com.eldera.eleksyon.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.daimajia.swipe.SwipeLayout;
import com.eldera.eleksyon.R;
import com.eldera.eleksyon.models.Article;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import swipe.adapter.SwipeBaseAdapter;

/**
 * The old Read Later list: one swipeable row per article. Tapping the delete button behind a row
 * takes the article out of items (the screen writes items back to the store when it closes), and
 * the snackbar's UNDO puts it back where it was.
 */
public class FavoritesAdapter extends SwipeBaseAdapter {

    /**
     * Public and not copied in the constructor: the caller's list is the one that is changed,
     * which is how the screen sees removals.
     */
    public final ArrayList<Article> items;
    private final Context context;
    private final LayoutInflater inflater;
    private final CoordinatorLayout coordinatorLayout;
    private Snackbar snackbar;

    public FavoritesAdapter(Context context, ArrayList<Article> items, CoordinatorLayout coordinatorLayout, Snackbar snackbar) {
        this.context = context;
        this.items = items;
        this.coordinatorLayout = coordinatorLayout;
        this.snackbar = snackbar;
        inflater = LayoutInflater.from(context);
    }

    @SuppressLint("InflateParams")
    @Override
    public View createView(int position, ViewGroup parent) {
        // With a null parent the row root's layout_ attributes are not applied, which is why the
        // InflateParams warning is suppressed.
        return inflater.inflate(R.layout.favoritelist, null);
    }

    @Override
    public void bindView(final int position, View view) {
        final Article article = items.get(position);
        final SwipeLayout swipeLayout = view.findViewById(R.id.layout_swipe);
        TextView kicker = view.findViewById(R.id.textviewKicker);
        TextView title = view.findViewById(R.id.textviewTitle);
        TextView description = view.findViewById(R.id.textviewShortDescription);
        TextView date = view.findViewById(R.id.textviewDate);
        ImageView thumbnail = view.findViewById(R.id.bookmark_image);

        // An empty kicker, or the text "null", hides the kicker row.
        String headlineTag = article.getHeadlineTag();
        if (headlineTag == null || headlineTag.isEmpty() || headlineTag.equals("null")) {
            kicker.setVisibility(View.GONE);
        } else {
            kicker.setVisibility(View.VISIBLE);
            kicker.setText(Html.fromHtml(headlineTag));
        }
        title.setText(Html.fromHtml(article.getTitle()));
        // The description is flattened to plain text by toString, while title and kicker keep
        // their HTML styling.
        description.setText(Html.fromHtml(article.getDescription()).toString());
        date.setText(article.getDate());
        // Picasso refuses an empty path, so an empty URL shows the placeholder directly.
        if (!article.getImageUrl().isEmpty()) {
            Picasso.get().load(article.getImageUrl()).placeholder(R.drawable.thumb_placeholder_small)
                    .error(R.drawable.thumb_placeholder_small).into(thumbnail);
        } else {
            thumbnail.setImageResource(R.drawable.thumb_placeholder_small);
        }
        view.findViewById(R.id.bottom_wrapper).setOnClickListener(v -> {
            // The row is closed without animation before the list changes, since this row view may
            // be bound to another article right after.
            swipeLayout.close(false);
            remove(position);
        });
    }

    private void remove(final int position) {
        final Article article = items.remove(position);
        notifyDataSetChanged();
        snackbar = Snackbar.make(coordinatorLayout, "This story has been removed to your Read Later list.",
                Snackbar.LENGTH_LONG);
        snackbar.setAction("UNDO", v -> {
            // The index is clamped to the current size so the insert cannot throw. For example,
            // removing position 2 of 3 items and then another row leaves 1 item, so undo puts the
            // article at index 1, the end.
            items.add(Math.min(position, items.size()), article);
            notifyDataSetChanged();
        });
        snackbar.show();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so after a removal each later row takes a new id.
        return position;
    }

    @Override
    public int getItemType(int position) {
        // Every row reports the same type, the id of the row's SwipeLayout.
        return R.id.layout_swipe;
    }
}
