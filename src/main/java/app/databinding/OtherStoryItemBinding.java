/*
 * Gives typed access to the two text views of a story item layout, a category and a title, under a
 * LinearLayout root. inflate creates the layout, optionally attaches it, and passes it to bind,
 * which requires both views and otherwise throws with the missing id. An instance holds one
 * inflated item's views, so each inflated item needs its own binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldera.eleksyon.R;

public final class OtherStoryItemBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView otherStoryCategory;

  @androidx.annotation.NonNull
  public final TextView otherStoryTitle;

  public OtherStoryItemBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView otherStoryCategory, @androidx.annotation.NonNull TextView otherStoryTitle) {
    this.rootView = rootView;
    this.otherStoryCategory = otherStoryCategory;
    this.otherStoryTitle = otherStoryTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static OtherStoryItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static OtherStoryItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so layout params can come from the parent while the method still
    // returns the item root; attaching, if asked, happens by hand afterwards.
    View root = inflater.inflate(R.layout.layout_other_story_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static OtherStoryItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Category is checked before title, so when both are missing the error names
      // other_story_category.
      id = R.id.other_story_category;
      TextView otherStoryCategory = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (otherStoryCategory == null) {
        break missingId;
      }

      id = R.id.other_story_title;
      TextView otherStoryTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (otherStoryTitle == null) {
        break missingId;
      }

      // The root cast happens only after both children are found; a root of another type throws
      // ClassCastException here.
      return new OtherStoryItemBinding((LinearLayout) rootView, otherStoryCategory, otherStoryTitle
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
