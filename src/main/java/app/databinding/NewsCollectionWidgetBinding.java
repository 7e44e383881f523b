/*
 * Binds a news widget layout: an article ListView with an empty-state text, previous and next
 * category buttons, a logo, an app bar, a category selector with its label, and a size text.
 * inflate builds the layout detached, attaches it if asked, and calls bind. bind finds each view
 * under the root in a fixed order and throws, naming the first one that is missing. The root
 * RelativeLayout is kept both as rootView and as container.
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

public final class NewsCollectionWidgetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ListView articleList;

  @NonNull
  public final TextView nextCategoryButton;

  @NonNull
  public final TextView prevCategoryButton;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout appBar;

  @NonNull
  public final RelativeLayout selectCategory;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView widgetSize;

  /**
   * Refers to the same RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout container;

  public NewsCollectionWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView articleList, @NonNull TextView nextCategoryButton,
      @NonNull TextView prevCategoryButton, @NonNull TextView empty, @NonNull ImageView logo,
      @NonNull RelativeLayout appBar, @NonNull RelativeLayout selectCategory,
      @NonNull TextView category, @NonNull TextView widgetSize,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.articleList = articleList;
    this.nextCategoryButton = nextCategoryButton;
    this.prevCategoryButton = prevCategoryButton;
    this.empty = empty;
    this.logo = logo;
    this.appBar = appBar;
    this.selectCategory = selectCategory;
    this.category = category;
    this.widgetSize = widgetSize;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsCollectionWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree; callers that add it later should set its layout params
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsCollectionWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when a parent is given lets parent supply layout params, while the
    // returned view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.news_collection_widget, parent, false);
    // A null parent with attachToParent true reaches addView and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsCollectionWidgetBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it is the first id that could not be
    // resolved.
    int id;
    missingId: {
      id = R.id.article_list;
      // Returns null rather than throwing when no descendant of rootView has this id, and that
      // null drives the break below.
      ListView articleList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (articleList == null) {
        break missingId;
      }

      id = R.id.btn_next_category;
      TextView nextCategoryButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextCategoryButton == null) {
        break missingId;
      }

      id = R.id.btn_prev_category;
      TextView prevCategoryButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (prevCategoryButton == null) {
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
      RelativeLayout appBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.rl_select_category;
      // The cast assumes the view with rl_select_category is a RelativeLayout; any other type
      // throws ClassCastException instead of producing the missing-view message.
      RelativeLayout selectCategory = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectCategory == null) {
        break missingId;
      }

      id = R.id.textview_category;
      TextView category = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.txt_widget_size;
      TextView widgetSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (widgetSize == null) {
        break missingId;
      }

      // Cast last, after every lookup has succeeded; the root must be a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      return new NewsCollectionWidgetBinding(container, articleList,
          nextCategoryButton, prevCategoryButton, empty, logo, appBar, selectCategory, category,
          widgetSize, container);
    }
    // Only reached through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
