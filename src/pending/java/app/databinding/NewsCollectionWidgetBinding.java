package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldera.eleksyon.R;

import je.b_2;
import je.c_2;
import m.o0_2;
import m.q0_2;

/**
 * Holds the views of the news collection widget layout; rootView and container are the same
 * RelativeLayout.
 */
public final class NewsCollectionWidgetBinding implements b_2 {
  @o0_2
  public final RelativeLayout rootView;

  @o0_2
  public final ListView articleList;

  @o0_2
  public final TextView nextCategoryButton;

  @o0_2
  public final TextView prevCategoryButton;

  @o0_2
  public final TextView empty;

  @o0_2
  public final ImageView logo;

  @o0_2
  public final RelativeLayout appBar;

  @o0_2
  public final RelativeLayout selectCategory;

  @o0_2
  public final TextView category;

  @o0_2
  public final TextView widgetSize;

  @o0_2
  public final RelativeLayout container;

  public NewsCollectionWidgetBinding(@o0_2 RelativeLayout rootView,
      @o0_2 ListView articleList, @o0_2 TextView nextCategoryButton,
      @o0_2 TextView prevCategoryButton, @o0_2 TextView empty, @o0_2 ImageView logo,
      @o0_2 RelativeLayout appBar, @o0_2 RelativeLayout selectCategory,
      @o0_2 TextView category, @o0_2 TextView widgetSize,
      @o0_2 RelativeLayout container) {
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
  @o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static NewsCollectionWidgetBinding inflate(@o0_2 LayoutInflater inflater) {
    // Without a parent, the root's own layout attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @o0_2
  public static NewsCollectionWidgetBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets its layout parameters apply to the root
    // without adding it; addView below does the attaching.
    View root = inflater.inflate(R.layout.news_collection_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static NewsCollectionWidgetBinding bind(@o0_2 View rootView) {
    int id;
    missingId: {
      // Nine child lookups run in fixed order; the first that returns null ends the block and its
      // id goes into the exception message.
      id = R.id.article_list;
      ListView articleList = (ListView) c_2.a(rootView, id);
      if (articleList == null) {
        break missingId;
      }

      id = R.id.btn_next_category;
      TextView nextCategoryButton = (TextView) c_2.a(rootView, id);
      if (nextCategoryButton == null) {
        break missingId;
      }

      id = R.id.btn_prev_category;
      TextView prevCategoryButton = (TextView) c_2.a(rootView, id);
      if (prevCategoryButton == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = (TextView) c_2.a(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) c_2.a(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.rl_app_bar;
      RelativeLayout appBar = (RelativeLayout) c_2.a(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.rl_select_category;
      RelativeLayout selectCategory = (RelativeLayout) c_2.a(rootView, id);
      if (selectCategory == null) {
        break missingId;
      }

      id = R.id.textview_category;
      TextView category = (TextView) c_2.a(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.txt_widget_size;
      TextView widgetSize = (TextView) c_2.a(rootView, id);
      if (widgetSize == null) {
        break missingId;
      }

      // The cast comes only after every lookup succeeds, so a missing id is reported before a
      // wrong root type.
      RelativeLayout container = (RelativeLayout) rootView;

      // container is passed for both the root and the container field.
      return new NewsCollectionWidgetBinding(container, articleList,
          nextCategoryButton, prevCategoryButton, empty, logo, appBar, selectCategory, category,
          widgetSize, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
