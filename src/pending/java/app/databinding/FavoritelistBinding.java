package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.eldera.eleksyon.R;

import je.b_2;
import je.c_2;
import m.o0_2;
import m.q0_2;

/**
 * Binding for favoritelist. rootView and swipeLayout are the same SwipeLayout, exposed under two
 * names.
 */
public final class FavoritelistBinding implements b_2 {
  @o0_2
  public final SwipeLayout rootView;

  @o0_2
  public final ImageView bookmarkImage;

  @o0_2
  public final RelativeLayout bookmarkImageLayout;

  @o0_2
  public final SwipeLayout swipeLayout;

  @o0_2
  public final RelativeLayout relativeArticle;

  @o0_2
  public final TextView date;

  @o0_2
  public final TextView kicker;

  @o0_2
  public final TextView shortDescription;

  @o0_2
  public final TextView title;

  public FavoritelistBinding(@o0_2 SwipeLayout rootView, @o0_2 ImageView bookmarkImage,
      @o0_2 RelativeLayout bookmarkImageLayout, @o0_2 SwipeLayout swipeLayout,
      @o0_2 RelativeLayout relativeArticle, @o0_2 TextView date, @o0_2 TextView kicker,
      @o0_2 TextView shortDescription, @o0_2 TextView title) {
    this.rootView = rootView;
    this.bookmarkImage = bookmarkImage;
    this.bookmarkImageLayout = bookmarkImageLayout;
    this.swipeLayout = swipeLayout;
    this.relativeArticle = relativeArticle;
    this.date = date;
    this.kicker = kicker;
    this.shortDescription = shortDescription;
    this.title = title;
  }

  @Override
  @o0_2
  public SwipeLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static FavoritelistBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static FavoritelistBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent giving only layout params. Attaching below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.favoritelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static FavoritelistBinding bind(@o0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.bookmark_image;
      ImageView bookmarkImage = (ImageView) c_2.a(rootView, id);
      if (bookmarkImage == null) {
        break missingId;
      }

      id = R.id.bookmark_image_layout;
      RelativeLayout bookmarkImageLayout = (RelativeLayout) c_2.a(rootView, id);
      if (bookmarkImageLayout == null) {
        break missingId;
      }

      // This is not a lookup, because the root is the swipe layout. The cast sits between lookups,
      // so a wrong root type throws ClassCastException only after bookmark_image and
      // bookmark_image_layout were found.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.relativeArticle;
      RelativeLayout relativeArticle = (RelativeLayout) c_2.a(rootView, id);
      if (relativeArticle == null) {
        break missingId;
      }

      // These ids are camel case with a textview prefix that the field names drop. Renaming an id
      // in the layout needs the matching R.id change here.
      id = R.id.textviewDate;
      TextView date = (TextView) c_2.a(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.textviewKicker;
      TextView kicker = (TextView) c_2.a(rootView, id);
      if (kicker == null) {
        break missingId;
      }

      id = R.id.textviewShortDescription;
      TextView shortDescription = (TextView) c_2.a(rootView, id);
      if (shortDescription == null) {
        break missingId;
      }

      id = R.id.textviewTitle;
      TextView title = (TextView) c_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FavoritelistBinding((SwipeLayout) rootView, bookmarkImage, bookmarkImageLayout,
          swipeLayout, relativeArticle, date, kicker, shortDescription, title);
    }
    // id holds whichever lookup failed first. The root casts never lead to this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
