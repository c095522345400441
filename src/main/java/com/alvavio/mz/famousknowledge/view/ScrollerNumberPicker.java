/*
 * Shows a list of strings in a NumberPicker by giving each index from 0 to size-1 its text, and
 * reports each value change to the listener as that index and its text. Call setData before any
 * change can reach a listener, because the change handler looks the text up in data by the new
 * index.
 */
package com.alvavio.mz.famousknowledge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * 滚轮选择器：显示一列文字，选中项变化时回调
 */
public class ScrollerNumberPicker extends NumberPicker {
    private List<String> data;
    private OnSelectListener onSelectListener;

    public ScrollerNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (onSelectListener != null) {
                    onSelectListener.selecting(newVal, data.get(newVal));
                    // Both callbacks fire together with the same index and text, so a listener
                    // cannot tell selecting from endSelect.
                    onSelectListener.endSelect(newVal, data.get(newVal));
                }
            }
        });
    }

    public void setData(List<String> data) {
        this.data = data;
        // The old array is cleared first so that it is never paired with a range it is too short
        // for while min and max change.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(data.size() - 1, 0));
        setDisplayedValues(data.isEmpty() ? null : data.toArray(new String[0]));
    }

    public int getListSize() {
        return data == null ? 0 : data.size();
    }

    public void setDefault(int index) {
        setValue(index);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void endSelect(int id, String text);

        void selecting(int id, String text);
    }
}
