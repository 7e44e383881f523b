/*
 * Binds eleksyon_youtube_click_view, a RelativeLayout root holding one text view under
 * click_here_to_play. The inflate overloads pass the inflated root to bind. bind returns the
 * binding, or throws naming the missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldera.eleksyon.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class EleksyonYoutubeClickViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView clickHereToPlay;

  public EleksyonYoutubeClickViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView clickHereToPlay) {
    this.rootView = rootView;
    this.clickHereToPlay = clickHereToPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EleksyonYoutubeClickViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EleksyonYoutubeClickViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root for bind. A true flag requires
    // a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.eleksyon_youtube_click_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EleksyonYoutubeClickViewBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break path can only report click_here_to_play. findChildViewById
    // searches below the root, so a root that is not a ViewGroup also ends here.
    missingId: {
      id = R.id.click_here_to_play;
      TextView clickHereToPlay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (clickHereToPlay == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after the child is found.
      return new EleksyonYoutubeClickViewBinding((RelativeLayout) rootView, clickHereToPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
