/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.loadmore): the
 * footer row BaseQuickAdapter shows below the data while load-more is on. A subclass names its
 * layout and the three parts inside it (loading, failed, no more data); this class keeps the
 * footer's state and shows the one part that matches it.
 */
package com.chad.library.adapter.base.loadmore;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {

    /** Waiting: the next bind of the footer asks the listener for more. No part is shown. */
    public static final int STATUS_DEFAULT = 1;
    /** The listener was asked and its answer is awaited. */
    public static final int STATUS_LOADING = 2;
    /** The last request failed; a tap on the footer asks again. */
    public static final int STATUS_FAIL = 3;
    /** Everything is loaded. */
    public static final int STATUS_END = 4;

    private int loadMoreStatus = STATUS_DEFAULT;
    private boolean loadMoreEndGone = false;

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.loadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }

    /**
     * Whether the footer disappears at the end instead of showing the end part.
     */
    public final void setLoadMoreEndGone(boolean loadMoreEndGone) {
        this.loadMoreEndGone = loadMoreEndGone;
    }

    /**
     * True when the end is shown by removing the footer: asked for, or the layout has no end part.
     */
    public final boolean isLoadEndGone() {
        return loadMoreEndGone || getLoadEndViewId() == 0;
    }

    /**
     * Shows the part of the footer that matches the current status and hides the others.
     */
    public void convert(BaseViewHolder holder) {
        showPart(holder, getLoadingViewId(), loadMoreStatus == STATUS_LOADING);
        showPart(holder, getLoadFailViewId(), loadMoreStatus == STATUS_FAIL);
        showPart(holder, getLoadEndViewId(), loadMoreStatus == STATUS_END);
    }

    private void showPart(BaseViewHolder holder, @IdRes int viewId, boolean visible) {
        if (viewId == 0) {
            return;
        }
        View part = holder.getView(viewId);
        if (part != null) {
            part.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** The footer's layout. */
    @LayoutRes
    public abstract int getLayoutId();

    /** The part shown while loading. */
    @IdRes
    protected abstract int getLoadingViewId();

    /** The part shown after a failed load. */
    @IdRes
    protected abstract int getLoadFailViewId();

    /** The part shown when there is nothing more; 0 when the layout has none. */
    @IdRes
    protected abstract int getLoadEndViewId();
}
