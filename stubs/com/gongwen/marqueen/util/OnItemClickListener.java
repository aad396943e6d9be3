/*
 * Stand-in for Marqueen (com.gongwen.marqueen.util): the callback MarqueeView calls when one of
 * its scrolling items is tapped.
 */
package com.gongwen.marqueen.util;

import android.view.View;

public interface OnItemClickListener<V extends View, E> {
    /**
     * @param view     the tapped item view, as the factory made it
     * @param data     the entry the view was made from
     * @param position the entry's index in the factory's data
     */
    void onItemClickListener(V view, E data, int position);
}
