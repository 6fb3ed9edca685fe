/*
 * A DatePicker that keeps an enclosing scrolling container from taking over drags that start on
 * it. It never intercepts events itself, so its child controls still receive them.
 */
package com.torvaza.sarkarijobs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.DatePicker;

public class CalendarViewScrollable extends DatePicker {

    public CalendarViewScrollable(Context context) {
        super(context);
    }

    public CalendarViewScrollable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarViewScrollable(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The parent clears this request when a gesture ends, so it is renewed on every
        // touch-down.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ViewParent p = getParent();
            if (p != null) {
                p.requestDisallowInterceptTouchEvent(true);
            }

        }

        return false;
    }
}
