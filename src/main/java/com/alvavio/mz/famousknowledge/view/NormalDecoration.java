/*
 * RecyclerView decoration that reserves a band of fixed height below every item and fills it with
 * one flat color.
 */
package com.alvavio.mz.famousknowledge.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView设置分割线
 */
public class NormalDecoration extends RecyclerView.ItemDecoration {
    private int mHeight;
    private Paint mPaint;

    /**
     * Color and height are fixed at construction, and anti-aliasing smooths the drawn edges.
     */
    public NormalDecoration(int color, int height) {
        mHeight = height;
        mPaint = new Paint();
        mPaint.setColor(color);
        mPaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        Rect rect = new Rect();
        rect.left = parent.getPaddingLeft();
        rect.right = parent.getWidth() - parent.getPaddingRight();
        // Each visible child gets one rect across the padded width, from its bottom edge down
        // mHeight pixels, filling the space getItemOffsets leaves.
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            rect.top = view.getBottom();
            rect.bottom = rect.top + mHeight;
            c.drawRect(rect, mPaint);
        }
    }

    //每一项底部留出分割线的高度
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom += mHeight;
    }

}
