/*
 * Binds the photo gallery layout, a RelativeLayout root with left and right arrow images, a text
 * view and a ViewPager. bind resolves these four children in that order and returns a binding only
 * when all are present. Otherwise it throws with the resource name of the first child that is
 * missing. The text view's id, tv_current_matrix, is also the id PhotoViewerBinding looks up, so
 * each layout has to carry a TextView under it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.eldera.eleksyon.R;

public final class PhotoGalleryBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final TextView matrixText;

  @NonNull
  public final ViewPager pager;

  public PhotoGalleryBinding2(@NonNull RelativeLayout rootView, @NonNull ImageView arrowLeft,
      @NonNull ImageView arrowRight, @NonNull TextView matrixText, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.matrixText = matrixText;
    this.pager = pager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoGalleryBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoGalleryBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false still applies the parent's layout params to
    // the root, and the returned view stays the gallery's own root.
    View root = inflater.inflate(R.layout.activity_photogallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoGalleryBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow_left;
      ImageView arrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      // The TextView field is called matrixText but is found by the id tv_current_matrix.
      id = R.id.tv_current_matrix;
      TextView matrixText = ViewBindings.findChildViewById(rootView, id);
      if (matrixText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Arguments follow the constructor's order: root, left arrow, right arrow, text, pager.
      return new PhotoGalleryBinding2((RelativeLayout) rootView, arrowLeft, arrowRight, matrixText,
          pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
