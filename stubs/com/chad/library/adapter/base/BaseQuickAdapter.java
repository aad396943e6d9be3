/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): a
 * RecyclerView adapter over a list, whose rows come from one layout and are filled by the
 * subclass's convert(). It adds item clicks and a load-more footer: once the footer is bound
 * while load-more is on, the listener is asked once for the next page; loadMoreComplete() lets
 * it be asked again, loadMoreFail() shows a footer that asks again on a tap, and loadMoreEnd()
 * stops asking.
 */
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** View type of the load-more footer; data rows use 0. */
    private static final int LOADING_VIEW = 0x00000222;

    @LayoutRes
    private final int layoutResId;
    private List<T> data;

    private OnItemClickListener onItemClickListener;

    private RequestLoadMoreListener requestLoadMoreListener;
    private RecyclerView recyclerView;
    private LoadMoreView loadMoreView = new SimpleLoadMoreView();
    /** Load-more is on: a listener is set and it was not switched off. */
    private boolean loadMoreEnable = false;
    /** More pages may follow; false after loadMoreEnd(). */
    private boolean nextLoadEnable = false;
    /** The listener was asked and has not answered yet. */
    private boolean loading = false;

    /**
     * @param layoutResId the layout of one row
     * @param data        the list shown, kept as it is (not copied); null means an empty list
     */
    public BaseQuickAdapter(@LayoutRes int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    /**
     * Fills one row with its item.
     */
    protected abstract void convert(K helper, T item);

    // ---------------------------------------------------------------- data

    /** The list shown, the same instance the adapter was given. */
    public List<T> getData() {
        return data;
    }

    /**
     * Shows another list (kept as it is, not copied) and starts load-more over.
     */
    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        if (requestLoadMoreListener != null) {
            nextLoadEnable = true;
            loading = false;
            loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes the item at the position and updates the rows after it.
     */
    public void remove(int position) {
        data.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, data.size() - position);
    }

    // ---------------------------------------------------------------- item clicks

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public final OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    // ---------------------------------------------------------------- load more

    /**
     * Turns load-more on: the listener is asked for the next page each time the footer below the
     * last row is bound, once per page.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        int footerBefore = getLoadMoreViewCount();
        this.requestLoadMoreListener = listener;
        this.recyclerView = recyclerView;
        loadMoreEnable = true;
        nextLoadEnable = true;
        loading = false;
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        updateFooter(footerBefore);
    }

    /**
     * Switches load-more on or off, showing or hiding the footer. Without a listener there is no
     * footer either way.
     */
    public void setEnableLoadMore(boolean enable) {
        int footerBefore = getLoadMoreViewCount();
        loadMoreEnable = enable;
        updateFooter(footerBefore);
    }

    /** Replaces the footer, e.g. with the app's own layout. */
    public void setLoadMoreView(LoadMoreView loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    /**
     * The page asked for has arrived: the footer waits, and binding it again asks for the next.
     * Does nothing while no footer is shown (e.g. after loadMoreEnd(true)).
     */
    public void loadMoreComplete() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        loading = false;
        nextLoadEnable = true;
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        notifyItemChanged(getFooterPosition());
    }

    /**
     * The page asked for could not be loaded: the footer says so, and a tap on it asks again.
     */
    public void loadMoreFail() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        loading = false;
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
        notifyItemChanged(getFooterPosition());
    }

    /**
     * There is nothing more: the listener is not asked again until new data is set.
     *
     * @param gone true removes the footer, false shows its end part
     */
    public void loadMoreEnd(boolean gone) {
        int footerBefore = getLoadMoreViewCount();
        loading = false;
        nextLoadEnable = false;
        loadMoreView.setLoadMoreEndGone(gone);
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_END);
        updateFooter(footerBefore);
    }

    /** 1 while the footer is shown below the data, else 0. */
    private int getLoadMoreViewCount() {
        if (requestLoadMoreListener == null || !loadMoreEnable) {
            return 0;
        }
        if (!nextLoadEnable && loadMoreView.isLoadEndGone()) {
            return 0;
        }
        return data.isEmpty() ? 0 : 1;
    }

    private int getFooterPosition() {
        return data.size();
    }

    /** Tells RecyclerView whether the footer appeared, went or changed. */
    private void updateFooter(int footerBefore) {
        int footerAfter = getLoadMoreViewCount();
        if (footerBefore == 1 && footerAfter == 1) {
            notifyItemChanged(getFooterPosition());
        } else if (footerBefore == 1) {
            notifyItemRemoved(getFooterPosition());
        } else if (footerAfter == 1) {
            notifyItemInserted(getFooterPosition());
        }
    }

    /**
     * Asks the listener for the next page. The call is posted to the RecyclerView, as it comes from
     * a bind and the listener may change the data; it is dropped if the request was ended or
     * replaced meanwhile.
     */
    private void requestLoadMore() {
        final RequestLoadMoreListener listener = requestLoadMoreListener;
        Runnable ask = new Runnable() {
            @Override
            public void run() {
                if (loading && listener == requestLoadMoreListener) {
                    listener.onLoadMoreRequested();
                }
            }
        };
        if (recyclerView != null) {
            recyclerView.post(ask);
        } else {
            ask.run();
        }
    }

    // ---------------------------------------------------------------- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        return data.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position < data.size() ? 0 : LOADING_VIEW;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == LOADING_VIEW) {
            final K footer = createBaseViewHolder(inflater.inflate(loadMoreView.getLayoutId(), parent, false));
            footer.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
                        notifyItemChanged(getFooterPosition());
                    }
                }
            });
            return footer;
        }
        final K holder = createBaseViewHolder(inflater.inflate(layoutResId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    /**
     * Every holder the app uses is a plain BaseViewHolder, so that is what is made for K.
     */
    @SuppressWarnings("unchecked")
    private K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == LOADING_VIEW) {
            if (loadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_DEFAULT && nextLoadEnable && !loading) {
                loading = true;
                loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
                requestLoadMore();
            }
            loadMoreView.convert(holder);
            return;
        }
        convert(holder, data.get(position));
    }

    // ---------------------------------------------------------------- listeners

    public interface OnItemClickListener {
        /**
         * @param adapter  the adapter whose row was clicked
         * @param view     the row
         * @param position the row's position in the data
         */
        void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        /** Load the next page, then call loadMoreComplete(), loadMoreFail() or loadMoreEnd(). */
        void onLoadMoreRequested();
    }
}
