/*
 * Wraps the splash layout's root RelativeLayout so a caller can inflate that layout and reach it
 * through getRoot. Both inflate overloads end in bind, which looks up no child views and only
 * rejects null before casting the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.eldera.eleksyon.R;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityE22EleksyonSplashBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ActivityE22EleksyonSplashBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityE22EleksyonSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityE22EleksyonSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply only layout params; the view is added by hand below,
    // so attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_e22_eleksyon_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityE22EleksyonSplashBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityE22EleksyonSplashBinding((RelativeLayout) rootView);
  }
}
