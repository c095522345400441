/*
 * Lets callers switch off touch interception for this NestedScrollView. When needScroll is false
 * it never takes touches from its children, so an inner list handles the drag. When it is true, it
 * behaves like the base class.
 */
package com.alvavio.mz.famousknowledge.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * setNeedScroll(false) 时不拦截触摸，交给内部的列表滑动
 */
public class MyNestedScroll extends NestedScrollView {
    private boolean needScroll = true;

    public MyNestedScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return needScroll && super.onInterceptTouchEvent(ev);
    }
}
