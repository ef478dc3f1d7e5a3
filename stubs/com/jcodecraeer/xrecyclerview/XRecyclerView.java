// Stand-in for the XRecyclerView library: a RecyclerView with refresh / load-more callbacks.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.TextView;

public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /** Footer text shown once there is nothing more to load. */
    public static class FootView extends TextView {
        public FootView(Context context) {
            super(context);
        }

        public void setNoMoreHint(String hint) {
            setText(hint);
        }
    }

    private LoadingListener listener;
    /**
     * This footer is never added to the list in this stub, so its no-more hint stays off screen,
     * while XRecyclerView shows its footer below the rows.
     */
    private FootView footView;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footView = new FootView(context);
    }

    public FootView getDefaultFootView() {
        return footView;
    }

    public void setLoadingListener(LoadingListener listener) {
        this.listener = listener;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public void setRefreshProgressStyle(int style) {
        // one built-in refresh style only
    }

    public void refresh() {
        if (listener != null && !refreshing) {
            refreshing = true;
            listener.onRefresh();
        }
    }

    public void refreshComplete() {
        refreshing = false;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && loadingMoreEnabled && listener != null && !refreshing
                && !canScrollVertically(1)) {
            listener.onLoadMore();
        }
    }
}
