/*
 * Shows a list of rows, each with a name and an icon loaded by Glide, taken from
 * RecycleViewItemData wrappers whose payload must be an mDate. Each position gets the
 * item_content_credit layout and an item_content holder, which binds its two views through
 * ButterKnife.
 */
package com.like.pocketkeeper.views.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.like.pocketkeeper.R;
import com.like.pocketkeeper.model.mDate;

import java.util.ArrayList;

public class CredidRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mlayoutInflater;
    private Context mContent;
    private ArrayList<RecycleViewItemData> dataList;

    public CredidRecycleAdapter(Context context, ArrayList<RecycleViewItemData> dataList) {
        this.dataList = dataList;
        this.mContent = context;
        // The inflater is built once so each onCreateViewHolder reuses it.
        this.mlayoutInflater = LayoutInflater.from(context);

    }

    /**
     * viewType is ignored: every row, whatever getItemViewType returns, gets the same layout and
     * holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder
            (ViewGroup parent, int viewType) {
        //这里加载item的布局
        return new item_content(mlayoutInflater.inflate(R.layout.item_content_credit, parent, false));
    }


    private static final int TYPE_TITLE = 0;
    private static final int TYPE_CONTENT = 1;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //bindHolder
        item_content content = (item_content) holder;
        // The cast assumes getT() holds an mDate; any other payload throws ClassCastException
        // here.
        mDate data = (mDate) dataList.get(position).getT();
        content.textViewcontent.setText(data.getName());
        // Glide is given the adapter's context, so the image request is tied to that context's
        // lifecycle.
        Glide.with(mContent).load(data.getLogo()).into(content.imageViewcontent);
    }

    @Override
    public int getItemViewType(int position) {
        return dataList.get(position).getDataType();
    }

    @Override
    public int getItemCount() {
        return this.dataList.size();
    }

    public class item_content extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_contentImage)
        ImageView imageViewcontent;
        @BindView(R.id.tv_content)
        TextView textViewcontent;

        public item_content(View itemView) {
            super(itemView);
            // Binding in the holder constructor fills both fields once per inflated row, not on
            // every bind.
            ButterKnife.bind(this, itemView);
        }
    }


}
