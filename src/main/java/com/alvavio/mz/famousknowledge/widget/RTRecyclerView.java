/*
 * A RecyclerView with only the two-argument constructor, the one layout inflation calls.
 */
package com.alvavio.mz.famousknowledge.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 首页列表
 */
public class RTRecyclerView extends RecyclerView {

    public RTRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
