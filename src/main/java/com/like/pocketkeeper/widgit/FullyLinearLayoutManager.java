package com.like.pocketkeeper.widgit;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Lays out every row when the list wraps its content inside a scroll view (auto-measure is on
 * by default in RecyclerView 28).
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
