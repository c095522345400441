/*
 * Callback taking a clicked view, its list position and that position's item.
 */
package com.alvavio.mz.famousknowledge.Listener;

import android.view.View;

public interface MyItemClickListener<T> {
    void myClick(View v, int position, T t);
}
