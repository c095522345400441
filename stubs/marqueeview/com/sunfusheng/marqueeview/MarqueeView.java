/*
 * Stand-in for MarqueeView (not served by any registry here): one line of text that scrolls
 * sideways when it is too long to fit.
 */
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeView extends TextView {

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    public void startWithText(String text) {
        setText(text);
        setSelected(true);
    }
}
