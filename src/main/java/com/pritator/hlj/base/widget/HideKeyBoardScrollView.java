/*
 * Watches touches through onInterceptTouchEvent. When the ScrollView takes a gesture over as a
 * drag, it hides the keyboard of the activity that hosts the view.
 */
package com.pritator.hlj.base.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.pritator.hlj.base.utils.KeyboardUtils;

/**
 * A ScrollView that hides the soft keyboard when the user starts dragging it.
 */
public class HideKeyBoardScrollView extends ScrollView {

    public HideKeyBoardScrollView(Context context) {
        super(context);
    }

    public HideKeyBoardScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HideKeyBoardScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The ScrollView's own decision is returned unchanged, so scrolling and taps on children
        // work as in a plain ScrollView.
        boolean intercepted = super.onInterceptTouchEvent(ev);
        if (intercepted) {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                KeyboardUtils.INSTANCE.hideSoftKeyboard(activity);
            }
        }
        return intercepted;
    }

    /**
     * Unwraps context wrappers, such as themed contexts, until an Activity turns up; without one
     * it returns null and the keyboard is left alone.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
