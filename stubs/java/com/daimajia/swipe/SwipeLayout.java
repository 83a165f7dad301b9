// Stand-in for the AndroidSwipeLayout library (com.daimajia.swipe, not served here): a row whose first
// child is the bottom view (e.g. the delete button, placed at the row's end by its layout gravity)
// and whose last child is the surface. A sideways swipe slides the surface aside and reveals the
// bottom view; let go past half its width the row stays open, otherwise it closes.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    public enum ShowMode {
        /**
         * The bottom view stays in place under the surface. Without it the bottom view slides in
         * with the surface.
         */
        LayDown
    }

    /**
     * Told when a swipe leaves the row open or closed.
     */
    public interface SwipeListener {
        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private final int mTouchSlop;
    private ShowMode mShowMode;
    private SwipeListener mSwipeListener;
    private boolean mOpen;
    private boolean mDragging;
    private float mDownX;
    private float mDownY;
    private float mDownOffset;
    /**
     * How far the surface is moved aside, from 0 (closed) to the bottom view's width (open).
     */
    private float mOffset;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setShowMode(ShowMode showMode) {
        mShowMode = showMode;
        setOffset(mOffset);
    }

    public void setSwipeListener(SwipeListener swipeListener) {
        mSwipeListener = swipeListener;
    }

    /**
     * Shows the row open, without telling the listener.
     */
    public void open() {
        mOpen = true;
        setOffset(bottomWidth());
    }

    /**
     * Shows the row closed, without telling the listener.
     */
    public void close() {
        mOpen = false;
        setOffset(0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOffset(0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The bottom view's width is known only now.
        if (!mDragging) {
            setOffset(mOpen ? bottomWidth() : 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startTouch(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging) {
            mDragging = isSideways(ev);
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    mDragging = isSideways(ev);
                }
                if (mDragging) {
                    // The list must not scroll away while the row is swiped.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    setOffset(mDownOffset + mDownX - ev.getX());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    boolean open = mOffset > bottomWidth() / 2f;
                    if (open) {
                        open();
                    } else {
                        close();
                    }
                    if (mSwipeListener != null) {
                        if (open) {
                            mSwipeListener.onOpen(this);
                        } else {
                            mSwipeListener.onClose(this);
                        }
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void startTouch(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mDownOffset = mOffset;
        mDragging = false;
    }

    private boolean isSideways(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - mDownX);
        return dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY);
    }

    private int bottomWidth() {
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }

    /**
     * Moves the surface left by the offset (kept between closed and open) and shows the bottom
     * view while any of it is uncovered.
     */
    private void setOffset(float offset) {
        if (getChildCount() < 2) {
            return;
        }
        View bottomView = getChildAt(0);
        View surfaceView = getChildAt(getChildCount() - 1);
        mOffset = Math.max(0, Math.min(offset, bottomWidth()));
        surfaceView.setTranslationX(-mOffset);
        bottomView.setTranslationX(mShowMode == ShowMode.LayDown ? 0 : bottomWidth() - mOffset);
        bottomView.setVisibility(mOffset > 0 || mOpen ? VISIBLE : INVISIBLE);
    }
}
