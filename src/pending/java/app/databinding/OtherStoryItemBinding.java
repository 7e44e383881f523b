package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldera.eleksyon.R;

/**
 * Binding for layout_other_story_item: a LinearLayout root holding a category and a title text
 * view.
 */
public final class OtherStoryItemBinding implements je.ViewBinding {
  @m.NonNull
  public final LinearLayout rootView;

  @m.NonNull
  public final TextView otherStoryCategory;

  @m.NonNull
  public final TextView otherStoryTitle;

  public OtherStoryItemBinding(@m.NonNull LinearLayout rootView,
      @m.NonNull TextView otherStoryCategory, @m.NonNull TextView otherStoryTitle) {
    this.rootView = rootView;
    this.otherStoryCategory = otherStoryCategory;
    this.otherStoryTitle = otherStoryTitle;
  }

  @Override
  @m.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @m.NonNull
  public static OtherStoryItemBinding inflate(@m.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m.NonNull
  public static OtherStoryItemBinding inflate(@m.NonNull LayoutInflater inflater,
      @m.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, so attachToParent with a null parent throws
    // NullPointerException below.
    View root = inflater.inflate(R.layout.layout_other_story_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m.NonNull
  public static OtherStoryItemBinding bind(@m.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.other_story_category;
      TextView otherStoryCategory = (TextView) je.ViewBindings.findChildViewById(rootView, id);
      if (otherStoryCategory == null) {
        break missingId;
      }

      id = R.id.other_story_title;
      TextView otherStoryTitle = (TextView) je.ViewBindings.findChildViewById(rootView, id);
      if (otherStoryTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise ClassCastException.
      return new OtherStoryItemBinding((LinearLayout) rootView, otherStoryCategory, otherStoryTitle
          );
    }
    // If only other_story_title is missing, the category lookup has already succeeded and the
    // message ends with ":id/other_story_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
