/*
 * Stand-in for the face library's XSTitleBar: the app's TitleBar with the calls the detection screen
 * makes (a back listener, an image action on the right, room for a translucent status bar).
 */
package com.solvodor.facedetectlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pritator.hlj.base.R;
import com.pritator.hlj.base.widget.TitleBar;

public class XSTitleBar extends TitleBar {

    public abstract static class ImageAction {
        private final int drawable;

        public ImageAction(int drawable) {
            this.drawable = drawable;
        }

        public abstract void performAction(View view);
    }

    public XSTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Leaves room for the status bar when the screen draws under it. */
    public void setImmersive(boolean immersive) {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        setPadding(0, immersive && id != 0 ? getResources().getDimensionPixelSize(id) : 0, 0, 0);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        findViewById(R.id.iv_title_bar_left).setOnClickListener(listener);
    }

    /** The back button has an image and no text. */
    public void setLeftTextColor(int color) {
    }

    /** The bar shows no subtitle. */
    public void setSubTitleColor(int color) {
    }

    /** Adds [action]'s image at the right end of the bar; answers its view. */
    public View addAction(final ImageAction action) {
        View left = findViewById(R.id.iv_title_bar_left);
        ImageView view = new ImageView(getContext());
        view.setImageResource(action.drawable);
        view.setPadding(left.getPaddingLeft(), left.getPaddingTop(), left.getPaddingRight(), left.getPaddingBottom());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action.performAction(v);
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(left.getLayoutParams().width, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ((ViewGroup) left.getParent()).addView(view, params);
        return view;
    }
}
