/*
 * Binds the news_collection_widget_dark layout to final typed fields: a ListView, five TextViews,
 * an ImageView and two RelativeLayouts found beneath the root, plus the root itself. bind looks up
 * the nine children in a fixed order and then reuses the root as widgetDark, so rootView and
 * widgetDark refer to the same RelativeLayout after bind. The first missing id stops the lookups
 * and is reported by resource name in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldera.eleksyon.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class NewsCollectionWidgetBinding2 implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ListView articleList;

    @NonNull
    public final TextView btnNextCategory;

    @NonNull
    public final TextView btnPrevCategory;

    @NonNull
    public final TextView empty;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final RelativeLayout rlAppBar;

    @NonNull
    public final RelativeLayout rlSelectCategory;

    @NonNull
    public final TextView textviewCategory;

    @NonNull
    public final TextView txtWidgetSize;

    /**
     * Same object as rootView when built by bind. It is the layout root, which findChildViewById
     * cannot return, so bind takes it directly.
     */
    @NonNull
    public final RelativeLayout widgetDark;

    /**
     * Assigns as given; only bind guarantees that widgetDark and rootView are one view and that
     * each child was present.
     */
    public NewsCollectionWidgetBinding2(@NonNull RelativeLayout rootView,
            @NonNull ListView articleList, @NonNull TextView btnNextCategory,
            @NonNull TextView btnPrevCategory, @NonNull TextView empty, @NonNull ImageView logo,
            @NonNull RelativeLayout rlAppBar, @NonNull RelativeLayout rlSelectCategory,
            @NonNull TextView textviewCategory, @NonNull TextView txtWidgetSize,
            @NonNull RelativeLayout widgetDark) {
        this.rootView = rootView;
        this.articleList = articleList;
        this.btnNextCategory = btnNextCategory;
        this.btnPrevCategory = btnPrevCategory;
        this.empty = empty;
        this.logo = logo;
        this.rlAppBar = rlAppBar;
        this.rlSelectCategory = rlSelectCategory;
        this.textviewCategory = textviewCategory;
        this.txtWidgetSize = txtWidgetSize;
        this.widgetDark = widgetDark;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsCollectionWidgetBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsCollectionWidgetBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root, not the parent, so bind
        // receives the RelativeLayout; the parent, if any, still supplies layout params.
        View root = inflater.inflate(R.layout.news_collection_widget_dark, parent, false);
        // Attaching needs parent to be non-null; otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsCollectionWidgetBinding2 bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // A break leaves id holding the lookup that failed and skips the return, so control falls
        // to the throw after the block.
        missingId: {
            // Order matters for the message: with both article_list and logo missing, only
            // article_list is named.
            id = R.id.article_list;
            ListView articleList = (ListView) ViewBindings.findChildViewById(rootView, id);
            if (articleList == null) {
                break missingId;
            }

            id = R.id.btn_next_category;
            TextView btnNextCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnNextCategory == null) {
                break missingId;
            }

            id = R.id.btn_prev_category;
            TextView btnPrevCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnPrevCategory == null) {
                break missingId;
            }

            id = R.id.empty;
            TextView empty = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.rl_app_bar;
            RelativeLayout rlAppBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlAppBar == null) {
                break missingId;
            }

            id = R.id.rl_select_category;
            RelativeLayout rlSelectCategory = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlSelectCategory == null) {
                break missingId;
            }

            id = R.id.textview_category;
            TextView textviewCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textviewCategory == null) {
                break missingId;
            }

            id = R.id.txt_widget_size;
            TextView txtWidgetSize = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtWidgetSize == null) {
                break missingId;
            }

            // Taken from rootView rather than by id, after all lookups succeed; if the root is not
            // a RelativeLayout the cast throws ClassCastException here.
            RelativeLayout widgetDark = (RelativeLayout) rootView;

            return new NewsCollectionWidgetBinding2((RelativeLayout) rootView, articleList,
                    btnNextCategory, btnPrevCategory, empty, logo, rlAppBar, rlSelectCategory,
                    textviewCategory, txtWidgetSize, widgetDark);
        }
        // Converts the numeric id to its package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
