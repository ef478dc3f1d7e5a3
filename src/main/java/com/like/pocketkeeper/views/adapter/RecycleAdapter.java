/*
 * Shows a mixed list of title rows and content rows in one RecyclerView. getItemViewType reads
 * each item's data type, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * casts the item's payload by holder type. The holders get their views from ButterKnife, which
 * uses the generated binding classes for item_title and item_content. Each item must pair its data
 * type with the payload class its holder expects.
 */
package com.like.pocketkeeper.views.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.like.pocketkeeper.R;
import com.like.pocketkeeper.model.TenantsRespData;
import com.like.pocketkeeper.model.mDate;

import java.util.ArrayList;

public class RecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_CONTENT = 1;
    private static final String TAG = "RecycleAdapter";
    private ArrayList<RecycleViewItemData> dataList;
    private Context mContent;
    private LayoutInflater mlayoutInflater;

    public RecycleAdapter(Context mContent, ArrayList<RecycleViewItemData> dataList) {
        this.dataList = dataList;
        this.mContent = mContent;
        mlayoutInflater = LayoutInflater.from(mContent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holdre = null;
        // Only types 0 and 1 are handled; any other value leaves holdre null.
        switch (viewType) {
            case TYPE_TITLE:
                // Inflate the view from XML
                holdre = new item_title(mlayoutInflater.inflate(R.layout.item_title, parent, false));
                break;
            case TYPE_CONTENT:
                // Inflate the view from XML
                holdre = new item_content(mlayoutInflater.inflate(R.layout.item_content, parent, false));
                break;
        }
        return holdre;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof item_title) {
            item_title item_title1 = (item_title) holder;
            // dataList has raw element type, so this assignment compiles without a check. A title
            // item whose payload is not a TenantsRespData throws ClassCastException at getT.
            RecycleViewItemData<TenantsRespData> viewItemdata = dataList.get(position);
            TenantsRespData t = viewItemdata.getT();
            item_title1.textViewtitle.setText(t.getType());
        }
        if (holder instanceof item_content) {
            item_content item_content1 = (item_content) holder;
            // Content items must carry an mDate payload, for the same reason as title items.
            RecycleViewItemData<mDate> viewItemdata = dataList.get(position);
            mDate t = viewItemdata.getT();
            item_content1.textViewcontent.setText(t.getName());
            // Glide loads the logo asynchronously into the image view, tied to the lifecycle of
            // mContent.
            Glide.with(mContent).load(t.getLogo()).into(item_content1.imageViewcontent);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // getDataType must return TYPE_TITLE (0) or TYPE_CONTENT (1), matching the payload class
        // of the item.
        return dataList.get(position).getDataType();
    }

    @Override
    public int getItemCount() {
        // This runs on every call, so it logs each time the RecyclerView asks for the count.
        Log.i(TAG, "getItemCount: " + dataList.size());
        return dataList.size();
    }

    public class item_content extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView textViewcontent;
        @BindView(R.id.iv_contentImage)
        ImageView imageViewcontent;

        public item_content(View view) {
            super(view);
            // The @BindView fields are only set after this call, so they are null if read earlier
            // in the constructor.
            ButterKnife.bind(this, view);
        }
    }

    public class item_title extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView textViewtitle;

        public item_title(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
