/*
 * Binds the favoritelist row layout, whose root is a SwipeLayout. The root holds a bookmark image
 * inside its own container and an article block with date, kicker, short description and title
 * text. The inflate overloads hand the inflated root to bind. bind looks up six children in order
 * and builds the binding, or throws naming the first missing ID. The root is exposed twice, as
 * rootView and as swipeLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.eldera.eleksyon.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FavoritelistBinding implements ViewBinding {
  @NonNull
  public final SwipeLayout rootView;

  @NonNull
  public final ImageView bookmarkImage;

  @NonNull
  public final RelativeLayout bookmarkImageLayout;

  /**
   * The same object as rootView. bind takes it from the root itself rather than from a lookup.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final RelativeLayout relativeArticle;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView kicker;

  @NonNull
  public final TextView shortDescription;

  @NonNull
  public final TextView title;

  public FavoritelistBinding(@NonNull SwipeLayout rootView, @NonNull ImageView bookmarkImage,
      @NonNull RelativeLayout bookmarkImageLayout, @NonNull SwipeLayout swipeLayout,
      @NonNull RelativeLayout relativeArticle, @NonNull TextView date, @NonNull TextView kicker,
      @NonNull TextView shortDescription, @NonNull TextView title) {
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
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the SwipeLayout root itself, which bind casts. Passing true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.favoritelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritelistBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the first absent view. Example: if
    // relativeArticle and textviewTitle are both missing, the message names relativeArticle,
    // because it is checked third.
    missingId: {
      id = R.id.bookmark_image;
      ImageView bookmarkImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bookmarkImage == null) {
        break missingId;
      }

      id = R.id.bookmark_image_layout;
      RelativeLayout bookmarkImageLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bookmarkImageLayout == null) {
        break missingId;
      }

      // findChildViewById searches only below the root and would not return the root's own view,
      // so this is taken from the root directly. This cast runs before the remaining lookups, so a
      // root that is not a SwipeLayout throws ClassCastException even when later children are
      // missing.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.relativeArticle;
      RelativeLayout relativeArticle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeArticle == null) {
        break missingId;
      }

      // The field names drop the textview prefix. The date, kicker, shortDescription and title
      // fields come from the textviewDate, textviewKicker, textviewShortDescription and
      // textviewTitle IDs.
      id = R.id.textviewDate;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.textviewKicker;
      TextView kicker = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (kicker == null) {
        break missingId;
      }

      id = R.id.textviewShortDescription;
      TextView shortDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shortDescription == null) {
        break missingId;
      }

      id = R.id.textviewTitle;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as the swipeLayout local, so both
      // fields hold the same object.
      return new FavoritelistBinding((SwipeLayout) rootView, bookmarkImage, bookmarkImageLayout,
          swipeLayout, relativeArticle, date, kicker, shortDescription, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
