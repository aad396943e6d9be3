/*
 * Stand-in for Marqueen (com.gongwen.marqueen): a ViewFlipper that shows its MarqueeFactory's item
 * views one after another, every flip interval, entering and leaving with the animations set by
 * setInAndOutAnim. A tap on an item goes to the OnItemClickListener with its entry and index. With
 * a single item there is nothing to scroll to, so it stays in place.
 */
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.AnimRes;

import com.gongwen.marqueen.util.OnItemClickListener;

import java.util.List;

public class MarqueeView<T extends View, E> extends ViewFlipper {

    private MarqueeFactory<T, E> factory;
    private OnItemClickListener<T, E> onItemClickListener;
    /** startFlipping was called and stopFlipping was not. */
    private boolean flippingWanted = false;

    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the animations an item enters and leaves with. */
    public void setInAndOutAnim(@AnimRes int inAnimResId, @AnimRes int outAnimResId) {
        setInAnimation(getContext(), inAnimResId);
        setOutAnimation(getContext(), outAnimResId);
    }

    public void setMarqueeFactory(MarqueeFactory<T, E> factory) {
        if (this.factory != null) {
            this.factory.attachedTo(null);
        }
        this.factory = factory;
        factory.attachedTo(this);
        showFactoryItems();
    }

    public void setOnItemClickListener(OnItemClickListener<T, E> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void startFlipping() {
        flippingWanted = true;
        if (getChildCount() > 1) {
            super.startFlipping();
        }
    }

    @Override
    public void stopFlipping() {
        flippingWanted = false;
        super.stopFlipping();
    }

    /** Puts the factory's current item views in place of the shown ones, from the first. */
    void showFactoryItems() {
        super.stopFlipping();
        removeAllViews();
        List<T> views = factory.getMarqueeViews();
        List<E> data = factory.getData();
        for (int i = 0; i < views.size(); i++) {
            final T view = views.get(i);
            final E entry = data.get(i);
            final int position = i;
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClickListener(view, entry, position);
                    }
                }
            });
            addView(view);
        }
        if (flippingWanted && getChildCount() > 1) {
            super.startFlipping();
        }
    }
}
