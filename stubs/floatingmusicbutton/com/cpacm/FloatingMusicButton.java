/*
 * Stand-in for FloatingMusicButton (not served by any registry here): a round button showing the
 * cover of what plays, turning while rotate(true).
 */
package com.cpacm;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A circular image view here, where the library's button is a floating action button with a
 * progress ring.
 */
public class FloatingMusicButton extends CircleImageView {
    private final ObjectAnimator rotation;

    public FloatingMusicButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        rotation = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
        rotation.setDuration(10000);
        rotation.setRepeatCount(ValueAnimator.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
    }

    public void setCoverDrawable(Drawable drawable) {
        setImageDrawable(drawable);
    }

    public void rotate(boolean rotate) {
        if (rotate && !rotation.isStarted()) {
            rotation.start();
        } else if (!rotate) {
            rotation.cancel();
        }
    }
}
