/*
 * Shows a list of favorites as swipeable rows and removes a row when its revealed bottom layout is
 * clicked. Two lists are kept: items, the caller's own list holding what is shown, and allItems, a
 * copy taken at construction that filter draws from. A removal drops the favorite from both lists,
 * records it in removedItems, deletes every recorded favorite's article id from the database, and
 * then notifies the optional listener. bindView fills each row from the favorite at its position
 * through the bind helpers, and every list change ends with notifyDataSetChanged.
 */
package favorites;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.database.DatabaseFunctions;
import app.gallery.Favorites;

import com.daimajia.swipe.SwipeLayout;
import com.eldera.eleksyon.R;
import com.eldera.eleksyon.utilities.Utility;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import swipe.adapter.SwipeBaseAdapter;

public class FavoritesAdapter extends SwipeBaseAdapter {

    public final ArrayList<Favorites> items;
    /**
     * Unfiltered copy taken at construction; filter rebuilds items from it, and removals and
     * clearAll update it as well.
     */
    public final List<Favorites> allItems;
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Optional; onItemSwiped calls it after each removal, but only when it has been set.
     */
    public OnItemRemovedListener listener;
    /**
     * Every favorite removed through this adapter, in removal order; clearAll does not empty it,
     * so it only grows.
     */
    public final ArrayList<Favorites> removedItems;
    public int lastRemovedPosition;
    public final CoordinatorLayout coordinatorLayout;
    public Snackbar snackbar;

    public FavoritesAdapter(Context context, ArrayList<Favorites> items, CoordinatorLayout coordinatorLayout,  Snackbar snackbar) {
        this.context = context;
        // Kept by reference, so filter, removals and clearAll also change the caller's list.
        this.items = items;
        inflater = LayoutInflater.from(context);
        this.coordinatorLayout = coordinatorLayout;
        this.snackbar = snackbar;
        removedItems = new ArrayList<>();
        allItems = new ArrayList<>(items);
    }

    @Override
    public void bindView(int position, View view1) {
        Favorites favorite = items.get(position);
        final SwipeLayout swipeLayout = view1.findViewById(R.id.layout_swipe);
        final View bottomLayout = view1.findViewById(R.id.bottom_wrapper);
        final TextView textKicker = view1.findViewById(R.id.textviewKicker);
        final TextView title = view1.findViewById(R.id.textviewTitle);
        final TextView date = view1.findViewById(R.id.textviewDate);
        final TextView textDescription = view1.findViewById(R.id.textviewShortDescription);
        final ImageView thumbnail = view1.findViewById(R.id.bookmark_image);
        loadThumbnail(favorite, thumbnail);
        bindKicker(favorite, textKicker);
        setHtmlText(title, favorite.getTitle());
        bindDate(favorite, date);
        bindDescription(favorite, textDescription);
        // The position captured here is the one removed on click, so it matches the list only
        // because every change rebinds the rows through notifyDataSetChanged.
        setClickListener(position, favorite, swipeLayout, bottomLayout);
    }

    @SuppressLint("InflateParams")
    @Override
    public View createView(int position, ViewGroup parent) {
        // Inflated with no parent, so the list's layout params are not applied while inflating.
        return inflater.inflate(R.layout.favoritelist, null);
    }

    public final void setClickListener(int position, Favorites favorite, SwipeLayout swipeLayout, View bottomLayout){
        bottomLayout.setOnClickListener(view ->
                onItemSwiped(swipeLayout, favorite, position, view));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever filtering or a removal changes the
        // list.
        return i;
    }

    @Override
    public int getItemType(int position) {
        // Every row reports the same type, the swipe layout's id.
        return R.id.layout_swipe;
    }

    public final void bindDate(Favorites favorite, final TextView date) {
        // An empty date clears the text and hides the view, so a reused row shows no stale date.
        if (favorite.getDate().isEmpty()) {
            date.setText("");
            date.setVisibility(View.GONE);
            return;
        }
        // Example: "today" becomes "TODAY PHT"; Locale.ROOT keeps the upper-casing independent of
        // the device language.
        date.setText(String.format("%s PHT", favorite.getDate().toUpperCase(Locale.ROOT)));
        date.setVisibility(View.VISIBLE);
    }

    public final void bindKicker(Favorites favorite, final TextView textViewKicker) {
        SharedPreferences preference = context.getSharedPreferences("gno_v7_preferences", Context.MODE_PRIVATE);
        // The color is looked up per article under the key articleId + "-colorCode"; it is empty
        // when none is saved.
        String color = preference.getString(favorite.getArticleId() +"-colorCode", "");
        // The layout's own kicker color is kept on the view so a reused row can restore it.
        if (textViewKicker.getTag(R.id.textviewKicker) == null) {
            textViewKicker.setTag(R.id.textviewKicker, textViewKicker.getTextColors());
        }
        if (!favorite.getKicker().isEmpty() && !favorite.getKicker().equals("null")){
            textViewKicker.setVisibility(View.VISIBLE);
            if (!color.isEmpty()){
                // The saved value goes through Color.parseColor, so it must be in a form that
                // method accepts, such as #RRGGBB; the kicker is then shown as plain text.
                textViewKicker.setTextColor(Color.parseColor(color));
                textViewKicker.setText(favorite.getKicker());
            }else{
                // Restoring the tagged color makes a recycled row that had a custom color revert
                // to the layout's color; here the kicker is rendered as HTML.
                textViewKicker.setTextColor((ColorStateList) textViewKicker.getTag(R.id.textviewKicker));
                setHtmlText(textViewKicker, favorite.getKicker());
            }
        }else{//Hide if kicker is empty or "null"
            textViewKicker.setVisibility(View.GONE);
        }
    }

    public final void bindDescription(Favorites favorite, final TextView description) {
        // A null teaser clears the text; otherwise the HTML is flattened to a plain string, so its
        // styling is dropped.
        if (favorite.getTeaser() != null) {
            description.setText(Html.fromHtml(favorite.getTeaser()).toString(), TextView.BufferType.SPANNABLE);
        } else {
            description.setText("");
        }
    }

    public final void loadThumbnail(Favorites favorite, final ImageView thumbnail) {
        try {
            // The placeholder shows while the image loads and again if loading fails.
            Picasso.get().load(favorite.getImageUrl()).placeholder(R.drawable.thumb_placeholder_small).error(R.drawable.thumb_placeholder_small).into(thumbnail);
        } catch (Exception e) {
            // Exceptions from the load chain are swallowed and only logged in preview mode.
            if (Utility.INSTANCE.isPreviewMode()) {
                Log.e(getClass().getName(), e.getMessage(), e);
            }
        }
    }

    public final void setHtmlText(final TextView textView, final String content) {
        textView.setText(Html.fromHtml(content));
    }

    public void filter(final String text) {
        String lowerCaseText = text.toLowerCase();
        // Any text containing the word "all" restores the full list. Otherwise only favorites whose media
        // type equals the text, ignoring case, are kept.
        if (lowerCaseText.matches(".*\\ball\\b.*")) {
            items.clear();
            items.addAll(allItems);
        } else {
            ArrayList<Favorites> newList = new ArrayList<>();
            for (Favorites favorite : allItems) {
                // Exact match after case folding: "video" keeps a media type of "VIDEO" but not
                // "video clip".
                if (lowerCaseText.equalsIgnoreCase(favorite.getMediaType())) {
                    newList.add(favorite);
                }
            }
            items.clear();
            items.addAll(newList);
        }
        notifyDataSetChanged();
    }

    public interface OnItemRemovedListener {
        void onRemoved();
    }

    public List<Favorites> getRemovedItems() {
        // A copy, so deleteFavorites iterates a snapshot rather than the live list.
        return new ArrayList<>(removedItems);
    }

    public final void onItemSwiped(final SwipeLayout swipeLayout, final Favorites favorite, int position, View view) {
        // Closed without animation before its row is removed.
        swipeLayout.close(false);
        removedItems.add(favorite);
        lastRemovedPosition = position;
        // Removed by index from the shown list, but from allItems by object, because the indexes
        // differ once a filter is active.
        items.remove(position);
        allItems.remove(favorite);
        // Called after the favorite is recorded, so it is included in the deletion.
        deleteFavorites();
        notifyDataSetChanged();
        if (listener != null) {
            listener.onRemoved();
        }
    }

    public void clearAll() {
        // removedItems and the database are left unchanged.
        allItems.clear();
        items.clear();
        notifyDataSetChanged();
    }

    public final void deleteFavorites() {
        List<Favorites> favoritesList = getRemovedItems();
        // Each call removes every favorite recorded so far, not just the newest; nothing is opened
        // when none are recorded.
        if (!favoritesList.isEmpty()) {
            DatabaseFunctions.INSTANCE.openDatabase(context);
            for (Favorites f : favoritesList) {
                DatabaseFunctions.INSTANCE.removeFavorite(f.getArticleId());
            }
        }
    }
}
