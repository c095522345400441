/*
 * Stand-in for SmartRefreshLayout 1.0.x (not served by any registry here): a layout around one content view. Pulling the content down past the header
 * height runs the refresh listener, pulling it up at its end runs the load-more listener; the content
 * stays moved until finishRefresh / finishLoadmore end the run.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

/**
 * Draws no header or footer view: listeners get null as the header, and finishRefresh and
 * finishLoadmore put the content back at once, where the library shows its own header and animates
 * the content back.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int headerHeight;
    private final int touchSlop;
    private OnRefreshListener onRefreshListener;
    private OnLoadmoreListener onLoadmoreListener;
    private SimpleMultiPurposeListener multiPurposeListener;
    private float downY;
    private boolean dragging;
    private boolean refreshing;
    private boolean loading;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        onLoadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        multiPurposeListener = listener;
        return this;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean canPull(float dy) {
        View content = content();
        if (content == null || refreshing || loading) {
            return false;
        }
        if (dy > touchSlop) {
            return onRefreshListener != null && !content.canScrollVertically(-1);
        }
        return dy < -touchSlop && onLoadmoreListener != null && !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && canPull(ev.getY() - downY)) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return true;
        }
        if (!dragging && ev.getActionMasked() == MotionEvent.ACTION_MOVE && canPull(ev.getY() - downY)) {
            dragging = true;
        }
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        int offset = (int) ((ev.getY() - downY) / 2);
        float percent = Math.abs(offset) / (float) headerHeight;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content().setTranslationY(offset);
                if (offset > 0 && multiPurposeListener != null) {
                    multiPurposeListener.onHeaderPulling(null, percent, offset, headerHeight, headerHeight);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (offset > 0 && multiPurposeListener != null) {
                    multiPurposeListener.onHeaderReleasing(null, percent, offset, headerHeight, headerHeight);
                }
                if (offset >= headerHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    refreshing = true;
                    content().setTranslationY(headerHeight);
                    onRefreshListener.onRefresh(this);
                } else if (-offset >= headerHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    loading = true;
                    content().setTranslationY(-headerHeight);
                    onLoadmoreListener.onLoadmore(this);
                } else {
                    content().setTranslationY(0);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        if (content() != null) {
            content().setTranslationY(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        loading = false;
        if (content() != null) {
            content().setTranslationY(0);
        }
        return this;
    }
}
