/*
 * Renders a list of records as rows that show each record's type name, note and time text, and
 * binds nothing else. The list passed to the constructor is kept by reference, so the caller owns
 * it and must notify this adapter after changing it.
 */
package com.like.pocketkeeper.views.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.like.pocketkeeper.R;
import com.like.pocketkeeper.model.RecordModel;

import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.ViewHolder> {
    private Context context;
    private List<RecordModel> data;

    public RecordAdapter(Context context, List<RecordModel> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the row use the RecyclerView's
        // layout params while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RecordModel model = data.get(position);
        // Null records and empty fields skip setText, so the TextView keeps whatever it last
        // showed; for a recycled holder that is text from an earlier row.
        if (model != null) {
            if (!TextUtils.isEmpty(model.getTypeName())) {
                holder.typeName.setText(model.getTypeName());
            }
            if (!TextUtils.isEmpty(model.getMarkContent())) {
                holder.markContent.setText(model.getMarkContent());
            }
            if (!TextUtils.isEmpty(model.getTimeSelect())) {
                holder.recordTime.setText(model.getTimeSelect());
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so a null list fails here.
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView typeName, markContent, recordTime;

        public ViewHolder(View itemView) {
            super(itemView);
            typeName = (TextView) itemView.findViewById(R.id.typeName);
            markContent = (TextView) itemView.findViewById(R.id.markContent);
            recordTime = (TextView) itemView.findViewById(R.id.recordTime);
        }
    }

}
