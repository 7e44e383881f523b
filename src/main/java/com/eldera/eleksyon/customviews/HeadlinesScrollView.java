/*
 * A ScrollView that calls a single listener on every scroll change, before the base class handles
 * it.
 */
package com.eldera.eleksyon.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class HeadlinesScrollView extends ScrollView {

    private OnScrollViewListener scrollListener;

    public HeadlinesScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {

        // The listener is called without a null check, so setOnScrollViewListener must run before
        // the view can scroll.
        scrollListener.onScrollChanged();
        super.onScrollChanged(l, t, oldl, oldt);

    }

    public void setOnScrollViewListener(OnScrollViewListener l) {
        this.scrollListener = l;
    }

    public interface OnScrollViewListener {
        void onScrollChanged();
    }
}
