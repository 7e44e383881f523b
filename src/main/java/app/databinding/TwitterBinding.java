/*
 * Binds the activity_twitter layout: a LinearLayout root holding two buttons, a label, a
 * ProgressBar and an EditText. Both inflate overloads create the tree and pass it to bind. bind
 * resolves the five children by id in declaration order and throws, naming the first missing one.
 * A successful bind yields a binding whose final fields point at the views in that inflated tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.eldera.eleksyon.R;

public final class TwitterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Button btnLogoutTwitter;

  @NonNull
  public final Button btnUpdateStatus;

  @NonNull
  public final TextView lblUpdate;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final EditText txtUpdateStatus;

  /**
   * Stores the six views as given; bind is the path that checks each child exists under the root.
   */
  public TwitterBinding(@NonNull LinearLayout rootLayout, @NonNull Button btnLogoutTwitter,
      @NonNull Button btnUpdateStatus, @NonNull TextView lblUpdate, @NonNull ProgressBar progress,
      @NonNull EditText txtUpdateStatus) {
    this.rootLayout = rootLayout;
    this.btnLogoutTwitter = btnLogoutTwitter;
    this.btnUpdateStatus = btnUpdateStatus;
    this.lblUpdate = lblUpdate;
    this.progress = progress;
    this.txtUpdateStatus = txtUpdateStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TwitterBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent and no attach, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwitterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params because attach is false; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_twitter, parent, false);
    // A true flag with a null parent fails, because addView is called on the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwitterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Any null lookup leaves the block with id set to that lookup. For example, if progress is
    // missing after the two buttons and the label are found, the error names progress and
    // txtUpdateStatus is never looked up.
    missingId: {
      id = R.id.btnLogoutTwitter;
      Button btnLogoutTwitter = ViewBindings.findChildViewById(rootView, id);
      if (btnLogoutTwitter == null) {
        break missingId;
      }

      id = R.id.btnUpdateStatus;
      Button btnUpdateStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateStatus == null) {
        break missingId;
      }

      id = R.id.lblUpdate;
      TextView lblUpdate = ViewBindings.findChildViewById(rootView, id);
      if (lblUpdate == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txtUpdateStatus;
      EditText txtUpdateStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateStatus == null) {
        break missingId;
      }

      // All five lookups have succeeded at this point; the root must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new TwitterBinding((LinearLayout) rootView, btnLogoutTwitter, btnUpdateStatus,
          lblUpdate, progress, txtUpdateStatus);
    }
    // Reached only by a break, so the reported name is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
