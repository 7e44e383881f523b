package app.ui.nav;

import android.content.Context;

import m.c1_2;
import m.j0_2;
import m.o0_2;
import m.q_2;

import yq.f_2;

@c1_2(c1_2.a_2.LIBRARY_GROUP)
public class BottomNavigationItemStyle extends f_2 {
    public BottomNavigationItemStyle(@o0_2 Context context) {
        super(context);
    }

    @Override
    @q_2
    public int getItemDefaultMarginResId() {
        return qp.a_2.f_2.design_bottom_navigation_margin;
    }

    @Override
    @j0_2
    public int getItemLayoutResId() {
        return qp.a_2.k_2.design_bottom_navigation_item;
    }
}
