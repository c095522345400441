/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (not served by any registry here): added to a
 * RecyclerView, it reports a tap on a view that its row registered with addOnClickListener(id).
 */
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class OnItemChildClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector detector;

    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(final RecyclerView rv, MotionEvent e) {
        if (detector == null) {
            detector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    return dispatch(rv, event);
                }
            });
        }
        return detector.onTouchEvent(e);
    }

    private boolean dispatch(RecyclerView rv, MotionEvent e) {
        View row = rv.findChildViewUnder(e.getX(), e.getY());
        if (row == null || !(rv.getChildViewHolder(row) instanceof BaseViewHolder)
                || !(rv.getAdapter() instanceof BaseQuickAdapter)) {
            return false;
        }
        BaseViewHolder holder = (BaseViewHolder) rv.getChildViewHolder(row);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        Rect rect = new Rect();
        int[] at = new int[2];
        rv.getLocationOnScreen(at);
        for (int id : holder.getChildClickViewIds()) {
            View child = holder.getView(id);
            if (child != null && child.isShown() && child.getGlobalVisibleRect(rect)
                    && rect.contains((int) e.getX() + at[0], (int) e.getY() + at[1])) {
                onSimpleItemChildClick(adapter, child, holder.getLayoutPosition() - adapter.getHeaderLayoutCount());
                return true;
            }
        }
        return false;
    }

    /**
     * This method is empty in the stub, so the detector only sees events that reach
     * onInterceptTouchEvent. In the library, OnItemChildClickListener extends SimpleClickListener,
     * which also passes these events to its gesture detector.
     */
    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
