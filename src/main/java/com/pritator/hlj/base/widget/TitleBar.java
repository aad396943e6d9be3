/*
 * Inflates the base title bar layout into itself as a vertical stack and keeps its back icon,
 * title text and divider. The setters pass straight on to those three views. A tap on the back
 * icon finishes the activity found by unwrapping the view's context. The setters change only
 * looks, and the icon can be hidden or given another image.
 */
package com.pritator.hlj.base.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.pritator.hlj.base.R;

/**
 * The bar at the top of a screen: a back button on the left that finishes the activity, a centred
 * title and a divider line below.
 */
public class TitleBar extends LinearLayout {

    private ImageView ivLeft;
    private TextView tvTitle;
    private View divider;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The layout is attached to this view; the three ids looked up below must exist in it,
        // since the fields are used without null checks.
        LayoutInflater.from(context).inflate(R.layout.base_title_bar, this, true);
        ivLeft = findViewById(R.id.iv_title_bar_left);
        tvTitle = findViewById(R.id.tv_title_bar_title);
        divider = findViewById(R.id.view_title_bar_divider);
        ivLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    /**
     * Walks the base contexts of wrappers until it reaches an Activity; if there is none, the back
     * tap does nothing.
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

    public void setTitle(@StringRes int resId) {
        tvTitle.setText(resId);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public String getTitle() {
        return tvTitle.getText().toString();
    }

    public void setTitleColor(int color) {
        tvTitle.setTextColor(color);
    }

    public void setLeftVisible(boolean visible) {
        // GONE, not INVISIBLE, so the hidden icon takes no space in the bar.
        ivLeft.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setLeftImageResource(int resId) {
        ivLeft.setImageResource(resId);
    }

    public void setDividerColor(int color) {
        divider.setBackgroundColor(color);
    }
}
