package app.ui.nav;

import android.content.Context;

import androidx.annotation.RestrictTo;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.DimenRes;

import yq.f_2;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class BottomNavigationItemStyle extends f_2 {
    public BottomNavigationItemStyle(@NonNull Context context) {
        super(context);
    }

    @Override
    @DimenRes
    public int getItemDefaultMarginResId() {
        return qp.a_2.f_2.design_bottom_navigation_margin;
    }

    @Override
    @LayoutRes
    public int getItemLayoutResId() {
        return qp.a_2.k_2.design_bottom_navigation_item;
    }
}
