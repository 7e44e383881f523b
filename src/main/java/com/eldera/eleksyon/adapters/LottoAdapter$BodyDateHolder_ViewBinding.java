/*
 * Fills the date TextView of a BodyDateHolder from its item view, and on unbind nulls it so the
 * holder no longer references the view.
 */
package com.eldera.eleksyon.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldera.eleksyon.R;

public class LottoAdapter$BodyDateHolder_ViewBinding implements Unbinder {
    private LottoAdapter.BodyDateHolder target;

    public LottoAdapter$BodyDateHolder_ViewBinding(LottoAdapter.BodyDateHolder target, View source) {
        this.target = target;

        target.text_date = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'text_date'", TextView.class);
    }

    @Override
    public void unbind() {
        LottoAdapter.BodyDateHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text_date = null;
    }
}
