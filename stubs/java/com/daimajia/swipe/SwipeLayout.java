// Stand-in for AndroidSwipeLayout (com.daimajia.swipe): not served by the registry.
// A row that can be swiped sideways: the last child is the surface, the first child (when there are
// two or more) is the bottom view, laid out at the right edge behind the surface. Dragging the
// surface to the left, or open(), slides it over to reveal the bottom view; close() slides it
// back. Listeners hear start/open/close/update/release. A tap that is not a drag closes an open
// row, or else counts as a click (and as an item click when the row sits in an AdapterView).
package com.daimajia.swipe;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Only one reveal direction is handled: the surface slides left over a single bottom view at the
 * right edge, with no way to pick another edge or show mode. The library's SwipeLayout can drag
 * from the left, right, top or bottom edge and offers LayDown and PullOut show modes.
 */
public class SwipeLayout extends FrameLayout {
    private static final long ANIMATION_MS = 200;

    public enum Status {
        Middle,
        Open,
        Close
    }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final int touchSlop;
    private boolean swipeEnabled = true;
    private float offset;
    private ValueAnimator animator;
    private VelocityTracker velocityTracker;
    private float downX;
    private float downY;
    private float downOffset;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public void removeSwipeListener(SwipeListener listener) {
        swipeListeners.remove(listener);
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public Status getOpenStatus() {
        int width = revealWidth();
        if (offset == 0 || width == 0) return Status.Close;
        if (offset <= -width) return Status.Open;
        return Status.Middle;
    }

    public void open() {
        open(true);
    }

    public void open(boolean smooth) {
        if (getOpenStatus() == Status.Open) return;
        for (SwipeListener l : new ArrayList<>(swipeListeners)) l.onStartOpen(this);
        moveTo(-revealWidth(), smooth);
    }

    public void close() {
        close(true);
    }

    public void close(boolean smooth) {
        if (getOpenStatus() == Status.Close && animator == null) return;
        for (SwipeListener l : new ArrayList<>(swipeListeners)) l.onStartClose(this);
        moveTo(0, smooth);
    }

    private View surfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View bottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    private int revealWidth() {
        View bottom = bottomView();
        return bottom == null ? 0 : bottom.getWidth();
    }

    private void moveTo(float target, boolean smooth) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (!smooth || !isLaidOut()) {
            setOffset(target);
            return;
        }
        ValueAnimator a = ValueAnimator.ofFloat(offset, target);
        a.setDuration(ANIMATION_MS);
        a.addUpdateListener(v -> setOffset((Float) v.getAnimatedValue()));
        a.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (animator == animation) animator = null;
            }
        });
        animator = a;
        a.start();
    }

    private void setOffset(float value) {
        int width = revealWidth();
        float clamped = Math.max(-width, Math.min(0, value));
        if (clamped == offset) return;
        Status before = getOpenStatus();
        offset = clamped;
        View surface = surfaceView();
        if (surface != null && surface != bottomView()) surface.setTranslationX(offset);
        for (SwipeListener l : new ArrayList<>(swipeListeners)) l.onUpdate(this, (int) offset, 0);
        Status after = getOpenStatus();
        if (after != before) {
            for (SwipeListener l : new ArrayList<>(swipeListeners)) {
                if (after == Status.Open) l.onOpen(this);
                else if (after == Status.Close) l.onClose(this);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View bottomView = bottomView();
        if (bottomView != null) {
            int r = getWidth() - getPaddingRight();
            bottomView.layout(r - bottomView.getMeasuredWidth(), getPaddingTop(), r,
                    getPaddingTop() + bottomView.getMeasuredHeight());
        }
        View surface = surfaceView();
        if (surface != null) surface.setTranslationX(offset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                return checkDragStart(ev);
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) return super.onTouchEvent(ev);
        if (velocityTracker != null) velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging || checkDragStart(ev)) {
                    setOffset(downOffset + ev.getX() - downX);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    release();
                } else if (getOpenStatus() != Status.Close) {
                    close(true);
                } else {
                    performClick();
                    performItemClick();
                }
                endGesture();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) release();
                endGesture();
                return true;
            default:
                return true;
        }
    }

    private void startGesture(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        downOffset = offset;
        dragging = false;
        if (velocityTracker != null) velocityTracker.recycle();
        velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(ev);
    }

    private boolean checkDragStart(MotionEvent ev) {
        if (dragging) return true;
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy) && revealWidth() > 0) {
            dragging = true;
            ViewParent parent = getParent();
            if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
            // Re-anchor so the surface follows the finger from here on.
            downX = ev.getX();
            downOffset = offset;
            Status status = getOpenStatus();
            for (SwipeListener l : new ArrayList<>(swipeListeners)) {
                if (status == Status.Open) l.onStartClose(this);
                else l.onStartOpen(this);
            }
        }
        return dragging;
    }

    private void release() {
        float xvel = 0;
        if (velocityTracker != null) {
            velocityTracker.computeCurrentVelocity(1000);
            xvel = velocityTracker.getXVelocity();
        }
        for (SwipeListener l : new ArrayList<>(swipeListeners)) l.onHandRelease(this, xvel, 0);
        boolean open = offset < -revealWidth() / 2f;
        // The start callback was already sent when the drag began.
        moveTo(open ? -revealWidth() : 0, true);
    }

    private void endGesture() {
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void performItemClick() {
        ViewParent parent = getParent();
        View row = this;
        while (parent instanceof View && !(parent instanceof AdapterView)) {
            row = (View) parent;
            parent = parent.getParent();
        }
        if (parent instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) parent;
            int position = list.getPositionForView(row);
            if (position != AdapterView.INVALID_POSITION) {
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
            }
        }
    }
}
