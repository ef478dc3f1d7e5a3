/*
 * Extends MultiItemTypeAdapter for a list of items, keeping its own references to the context and
 * list; convert only hands off to the parent. The type parameter named Order is a type variable,
 * so the adapter takes a list of any element type.
 */
package com.like.pocketkeeper.views.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class OrderAdapter<Order> extends MultiItemTypeAdapter<Order> {
    private Context mContent;
    private List<Order> list;

    public OrderAdapter(Context context,List<Order> list) {
            super(context, list);
            mContent = context;
            this.list = list;
    }

    @Override
    public void convert(ViewHolder holder, Order order) {
            super.convert(holder, order);
    }

}
