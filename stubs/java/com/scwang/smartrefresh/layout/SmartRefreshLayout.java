// Stand-in for the SmartRefreshLayout library 1.0.x (not served here): a layout around its list.
// Pulling the list down past its top calls the OnRefreshListener, pulling it up past its end calls
// the OnLoadmoreListener unless no more data is set; the header and footer show while pulled and
// until the finish calls end the refresh or load-more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    /**
     * Pull distance, in dp, that starts a refresh or a load-more when the finger is lifted.
     */
    private static final int TRIGGER_DISTANCE_DP = 64;

    private final int mTouchSlop;
    private final float mTriggerDistance;
    private MaterialHeader mHeader;
    private BallPulseFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;
    private float mDownY;
    /**
     * 1 while the list is pulled down, -1 while it is pulled up, 0 otherwise.
     */
    private int mPull;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = TRIGGER_DISTANCE_DP * getResources().getDisplayMetrics().density;
    }

    public void setRefreshHeader(MaterialHeader header) {
        mHeader = header;
        addView(header, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        showState();
    }

    public void setRefreshFooter(BallPulseFooter footer) {
        mFooter = footer;
        addView(footer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        showState();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
    }

    @Override
    public void finishRefresh() {
        mRefreshing = false;
        showState();
    }

    @Override
    public void finishLoadmore() {
        mLoading = false;
        showState();
    }

    @Override
    public void finishLoadmoreWithNoMoreData() {
        mNoMoreData = true;
        finishLoadmore();
    }

    @Override
    public void setLoadmoreFinished(boolean finished) {
        if (finished) {
            finishLoadmoreWithNoMoreData();
        } else {
            resetNoMoreData();
        }
    }

    @Override
    public void resetNoMoreData() {
        mNoMoreData = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPull = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mPull == 0) {
            mPull = pullDirection(ev.getY() - mDownY);
        }
        return mPull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPull == 0) {
                    mPull = pullDirection(dy);
                }
                showPull(Math.min(1f, Math.abs(dy) / mTriggerDistance));
                break;
            case MotionEvent.ACTION_UP:
                if (mPull > 0 && dy >= mTriggerDistance) {
                    startRefresh();
                } else if (mPull < 0 && -dy >= mTriggerDistance) {
                    startLoadmore();
                }
                mPull = 0;
                showState();
                break;
            case MotionEvent.ACTION_CANCEL:
                mPull = 0;
                showState();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 1 when the list (the first child) is at its top and pulled down, -1 when it is at its end
     * and pulled up, 0 when the list should scroll instead.
     */
    private int pullDirection(float dy) {
        View content = getChildAt(0);
        if (dy > mTouchSlop && !content.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -mTouchSlop && !content.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    private void startRefresh() {
        if (mRefreshing) {
            return;
        }
        mRefreshing = true;
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        if (mLoading || mNoMoreData) {
            return;
        }
        mLoading = true;
        if (mLoadmoreListener != null) {
            mLoadmoreListener.onLoadmore(this);
        }
    }

    /**
     * Shows the header or footer of the running pull at the given share of the trigger distance.
     */
    private void showPull(float fraction) {
        if (mPull > 0 && mHeader != null) {
            show(mHeader, true, fraction);
        } else if (mPull < 0 && mFooter != null && !mNoMoreData) {
            show(mFooter, true, mFooter.getSpinnerStyle() == SpinnerStyle.Scale ? fraction : 1f);
        }
    }

    /**
     * Shows the header only while refreshing and the footer only while loading more.
     */
    private void showState() {
        if (mHeader != null) {
            show(mHeader, mRefreshing, 1f);
        }
        if (mFooter != null) {
            show(mFooter, mLoading, 1f);
        }
    }

    private static void show(View view, boolean visible, float scale) {
        view.setVisibility(visible ? VISIBLE : GONE);
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
