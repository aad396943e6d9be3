package com.pritator.hlj.base.loadmore;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.pritator.hlj.base.R;

/**
 * The app's list footer: a loading line, a failure line to tap for a retry, and an end line.
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.base_view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.base_load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.base_load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.base_load_more_load_end_view;
    }
}
