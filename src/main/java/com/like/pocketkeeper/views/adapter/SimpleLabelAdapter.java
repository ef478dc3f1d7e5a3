/*
 * Shows a row of day-count labels and marks one position as selected. set replaces the adapter's
 * own copy of the list, and updateSelect moves the selection; both redraw everything. A click only
 * reports the day value and the holder's current position to the listener, so the highlight moves
 * only when updateSelect is called.
 */
package com.like.pocketkeeper.views.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.like.pocketkeeper.R;

import java.util.ArrayList;
import java.util.List;

public class SimpleLabelAdapter extends RecyclerView.Adapter<SimpleLabelAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<Integer> items;
    private onItemClickListener itemClickListener;
    /**
     * Defaults to 0, so the first label shows as selected until updateSelect is called.
     */
    private int selectPosition;

    public SimpleLabelAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList<>();
    }

    public void setItemClickListener(onItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The list's contents are copied into items, so later changes to the caller's list do not
     * reach the adapter.
     */
    public void set(List<Integer> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void updateSelect(int position) {
        this.selectPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_label, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final int item = items.get(position);
        // The value is followed by the character 天, so 7 is shown as "7天".
        viewHolder.mLabel.setText(String.valueOf(item + "天"));
        // Both branches are needed because holders are recycled, and a reused view could otherwise
        // keep an old selected state.
        if (selectPosition == position) {
            viewHolder.mLabel.setSelected(true);
        } else {
            viewHolder.mLabel.setSelected(false);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, so it reflects later changes to the
                // list rather than the position captured at bind time.
                if (itemClickListener != null)
                    itemClickListener.setSelected(item, viewHolder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mLabel;

        public ViewHolder(View itemView) {
            super(itemView);
            mLabel = (TextView) itemView.findViewById(R.id.tv_label);
        }
    }

    /**
     * Called with the clicked label's day value and its adapter position.
     */
    public interface onItemClickListener {
        void setSelected(int day, int position);
    }

}
