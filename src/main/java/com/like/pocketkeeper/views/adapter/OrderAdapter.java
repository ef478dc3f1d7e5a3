package com.like.pocketkeeper.views.adapter;

import android.content.Context;

import com.zhy.a.b.a.c;
import com.zhy.a.b.b_2;

import java.util.List;

/**
 * Order is a type parameter here, not a model class, so the adapter takes any item type.
 */
public class OrderAdapter<Order> extends b_2<Order> {
    private Context mContent;
    private List<Order> list;

    public OrderAdapter(Context context,List<Order> list) {
            super(context, list);
            mContent = context;
            this.list = list;
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void convert(c holder, Order order) {
            super.convert(holder, order);
    }

}
