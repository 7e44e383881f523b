/*
 * Binds the loading LinearLayout of a TwitterLogin target from a source view and clears it again
 * on unbind, ButterKnife style.
 */
package com.eldera.eleksyon.utilities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldera.eleksyon.R;

public class TwitterLogin_ViewBinding implements Unbinder {
  private TwitterLogin target;

  public TwitterLogin_ViewBinding(TwitterLogin target, View source) {
    this.target = target;

    target.loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'loading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TwitterLogin target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
  }
}
