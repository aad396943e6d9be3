/*
 * Stand-in for Marqueen (com.gongwen.marqueen): turns a list of entries into the item views a
 * MarqueeView scrolls through, one view per entry, made by the subclass.
 */
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {

    private final List<E> data = new ArrayList<>();
    private final List<T> views = new ArrayList<>();
    /** The view showing this factory's items, told when the data changes. */
    private MarqueeView<T, E> marqueeView;

    /**
     * The context is accepted for the subclasses' sake and may be null: each subclass inflates its
     * item views with a context of its own.
     */
    public MarqueeFactory(Context context) {
    }

    /** Makes the item view for one entry. */
    public abstract T generateMarqueeItemView(E data);

    /**
     * Replaces the entries, makes a view for each, and refreshes the MarqueeView showing them.
     */
    public void setData(List<E> data) {
        this.data.clear();
        views.clear();
        if (data != null) {
            this.data.addAll(data);
            for (E entry : data) {
                views.add(generateMarqueeItemView(entry));
            }
        }
        if (marqueeView != null) {
            marqueeView.showFactoryItems();
        }
    }

    List<E> getData() {
        return Collections.unmodifiableList(data);
    }

    List<T> getMarqueeViews() {
        return Collections.unmodifiableList(views);
    }

    void attachedTo(MarqueeView<T, E> marqueeView) {
        this.marqueeView = marqueeView;
    }
}
