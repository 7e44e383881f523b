/*
 * Navigation bar item view that takes its default margin and its item layout from the Material
 * library's bottom navigation resources. The two overrides supply the resource ids that
 * NavigationBarItemView asks for, and RestrictTo limits use to the library group.
 */
package app.ui.nav;

import android.content.Context;

import androidx.annotation.RestrictTo;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.DimenRes;

import com.google.android.material.navigation.NavigationBarItemView;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class BottomNavigationItemStyle extends NavigationBarItemView {
    public BottomNavigationItemStyle(@NonNull Context context) {
        super(context);
    }

    @Override
    @DimenRes
    public int getItemDefaultMarginResId() {
        return com.google.android.material.R.dimen.design_bottom_navigation_margin;
    }

    @Override
    @LayoutRes
    public int getItemLayoutResId() {
        return com.google.android.material.R.layout.design_bottom_navigation_item;
    }
}
