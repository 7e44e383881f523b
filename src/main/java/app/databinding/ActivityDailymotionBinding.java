/*
 * Gives typed access to the views of the activity_dailymotion layout: a close button, a content
 * frame, an error area with its text, and a progress indicator. inflate builds the layout,
 * optionally adds it to a parent, and hands the root to bind. bind finds the five required
 * children in order, then wraps them with the root in a new binding. A missing child stops bind
 * with a NullPointerException naming that child's id, so no partly filled binding is ever
 * returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldera.eleksyon.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityDailymotionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final FrameLayout dmContent;

  @NonNull
  public final LinearLayout errorIndicator;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final TextView somethingWrongText;

  public ActivityDailymotionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull FrameLayout dmContent, @NonNull LinearLayout errorIndicator,
      @NonNull CircularProgressIndicator progressBar, @NonNull TextView somethingWrongText) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.dmContent = dmContent;
    this.errorIndicator = errorIndicator;
    this.progressBar = progressBar;
    this.somethingWrongText = somethingWrongText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailymotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root has no parent until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailymotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards. This way bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_dailymotion, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailymotionBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that is missing.
    int id;
    missingId: {
      id = R.id.btn_close;
      // Each lookup sets id first, so the throw at the end can report exactly which view was
      // absent.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.dm_content;
      FrameLayout dmContent = ViewBindings.findChildViewById(rootView, id);
      if (dmContent == null) {
        break missingId;
      }

      id = R.id.error_indicator;
      LinearLayout errorIndicator = ViewBindings.findChildViewById(rootView, id);
      if (errorIndicator == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The view found under progress_bar must be a CircularProgressIndicator, or the assignment
      // throws ClassCastException.
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.something_wrong_text;
      TextView somethingWrongText = ViewBindings.findChildViewById(rootView, id);
      if (somethingWrongText == null) {
        break missingId;
      }

      // The root is cast only now, after all five lookups succeed. A non-RelativeLayout root with
      // every child present therefore fails with ClassCastException, not NullPointerException.
      return new ActivityDailymotionBinding((RelativeLayout) rootView, btnClose, dmContent,
          errorIndicator, progressBar, somethingWrongText);
    }
    // The message uses getResourceName, so it carries the full resource name of the missing id
    // instead of its number.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
