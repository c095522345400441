/*
 * Gives every RecyclerView item a left, right and bottom inset of the same pixel value. The top is
 * never set, so stacked rows are separated by one space.
 */
package com.alvavio.mz.famousknowledge.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 每个列表项左、右、下留出 space 像素的间距
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
    }
}
