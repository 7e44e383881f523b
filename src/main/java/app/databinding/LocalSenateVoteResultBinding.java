/*
 * Binds the views of a local senate vote result layout with a FrameLayout root to typed fields.
 * inflate builds the tree and hands its root to bind, which checks six required children in a
 * fixed order: an image, a LinearLayout, a circular progress indicator and three TextViews. Only
 * when all six are found does bind cast the root and call the constructor. Otherwise it throws,
 * naming the first absent ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.eldera.eleksyon.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class LocalSenateVoteResultBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final LinearLayout listLayout;

  /**
   * This widget comes from the Material components library rather than the platform widget set.
   */
  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final TextView localResultsDate;

  @NonNull
  public final TextView localResultsTitle;

  @NonNull
  public final TextView locationCode;

  /**
   * Stores the references without any lookup or null check; bind supplies views already found.
   */
  public LocalSenateVoteResultBinding(@NonNull FrameLayout root, @NonNull ImageView imgInfo,
      @NonNull LinearLayout listLayout, @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull TextView localResultsDate, @NonNull TextView localResultsTitle,
      @NonNull TextView locationCode) {
    this.root = root;
    this.imgInfo = imgInfo;
    this.listLayout = listLayout;
    this.loadingIndicator = loadingIndicator;
    this.localResultsDate = localResultsDate;
    this.localResultsTitle = localResultsTitle;
    this.locationCode = locationCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LocalSenateVoteResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalSenateVoteResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attachment happens through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_local_senate_vote_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalSenateVoteResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.list_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      // findChildViewById returns a generic type that is cast at this assignment, so a view of
      // another class under this ID throws ClassCastException here instead of reaching the
      // missing-ID path.
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.local_results_date;
      TextView localResultsDate = ViewBindings.findChildViewById(rootView, id);
      if (localResultsDate == null) {
        break missingId;
      }

      id = R.id.local_results_title;
      TextView localResultsTitle = ViewBindings.findChildViewById(rootView, id);
      if (localResultsTitle == null) {
        break missingId;
      }

      // Only the ID has to match the layout; the field name locationCode is independent of
      // text_view_location_code.
      id = R.id.text_view_location_code;
      TextView locationCode = ViewBindings.findChildViewById(rootView, id);
      if (locationCode == null) {
        break missingId;
      }

      return new LocalSenateVoteResultBinding((FrameLayout) rootView, imgInfo, listLayout,
          loadingIndicator, localResultsDate, localResultsTitle, locationCode);
    }
    // id holds the last value assigned before the break; for example, it holds list_layout when
    // img_info was found but list_layout was not.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so a caller that wants to handle it must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
