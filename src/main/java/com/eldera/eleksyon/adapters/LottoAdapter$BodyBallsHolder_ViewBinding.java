/*
 * Copies the type label and the ball container of a lotto ball row from an inflated layout into a
 * BodyBallsHolder's fields, and clears both on unbind.
 */
package com.eldera.eleksyon.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldera.eleksyon.R;
import com.google.android.flexbox.FlexboxLayout;

public class LottoAdapter$BodyBallsHolder_ViewBinding implements Unbinder {
    private LottoAdapter.BodyBallsHolder target;

    public LottoAdapter$BodyBallsHolder_ViewBinding(LottoAdapter.BodyBallsHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted field name goes into that error message.
        target.text_type = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'text_type'", TextView.class);
        target.layout_lotto_body_balls = Utils.findRequiredViewAsType(source, R.id.layout_lotto_body_balls, "field 'layout_lotto_body_balls'", FlexboxLayout.class);
    }

    @Override
    public void unbind() {
        LottoAdapter.BodyBallsHolder target = this.target;
        // Only one unbind is allowed; the null target marks bindings that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text_type = null;
        target.layout_lotto_body_balls = null;
    }
}
