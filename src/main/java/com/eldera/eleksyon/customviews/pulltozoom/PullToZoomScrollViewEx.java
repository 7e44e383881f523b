/*
 * Puts a vertical LinearLayout in the ScrollView, with a header FrameLayout as its first child and
 * the page content after it. setZoomView fills the header, and setScrollContentView replaces
 * everything after it. setHeaderLayoutParams records the resting height that the zoom grows from.
 * onTouchEvent notes where a downward drag began while the view was at its top, and stretches the
 * header by half the drag distance. On release or cancel it puts the header back to its resting
 * height. The zoom works only while the header is visible and after setHeaderLayoutParams has set
 * a positive height.
 */
package com.eldera.eleksyon.customviews.pulltozoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * A scroll view with a header above its content. Pulling down while the page is at its top
 * enlarges the header (the zoom view); letting go puts it back to its height.
 */
public class PullToZoomScrollViewEx extends ScrollView {

    private final LinearLayout root;
    private final FrameLayout header;
    private int headerHeight;
    /**
     * Y of the touch where the pull began, or -1 when no pull is under way.
     */
    private float startY = -1;

    public PullToZoomScrollViewEx(Context context) {
        this(context, null);
    }

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches root to the viewport, so a short page still fills the screen.
        setFillViewport(true);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        header = new FrameLayout(context);
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(root, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The view shown in the header, the one that grows when the page is pulled. */
    public void setZoomView(View zoomView) {
        header.removeAllViews();
        if (zoomView != null) {
            header.addView(zoomView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** The page under the header. */
    public void setScrollContentView(View contentView) {
        // Child 0 is always the header, so removing from index 1 drops only the old content.
        while (root.getChildCount() > 1) {
            root.removeViewAt(1);
        }
        if (contentView != null) {
            root.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setHideHeader(boolean hide) {
        header.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public boolean isHideHeader() {
        return header.getVisibility() != View.VISIBLE;
    }

    public void setHeaderLayoutParams(LinearLayout.LayoutParams params) {
        // The resting height for the zoom. WRAP_CONTENT and MATCH_PARENT are negative, and either
        // one leaves the zoom off.
        headerHeight = params.height;
        header.setLayoutParams(params);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When the header is hidden or has no resting height, touches go straight to the scroll
        // view.
        if (!isHideHeader() && headerHeight > 0) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    startY = getScrollY() == 0 ? ev.getY() : -1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A drag that began mid-page starts the pull once it has scrolled back to the
                    // top.
                    if (startY < 0 && getScrollY() == 0) {
                        startY = ev.getY();
                    }
                    float pull = startY < 0 ? 0 : ev.getY() - startY;
                    if (pull > 0) {
                        // The header grows by half the finger's travel: with a resting height of
                        // 300 and a 200 px pull it becomes 400. Returning true keeps the scroll
                        // view from also scrolling.
                        setHeaderHeight(headerHeight + (int) (pull / 2));
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    startY = -1;
                    // Snaps back to the resting height, with no animation.
                    setHeaderHeight(headerHeight);
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = header.getLayoutParams();
        // Skips the relayout when the height has not changed, as on repeated moves at the same
        // point.
        if (params.height != height) {
            params.height = height;
            header.setLayoutParams(params);
        }
    }
}
