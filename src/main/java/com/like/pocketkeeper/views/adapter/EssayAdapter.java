/*
 * Lists diary entries, each showing year and month, day of month, weekday, time and text from an
 * EssayModel. onBindViewHolder splits the stored date into its parts. The holder looks up its five
 * text views once, when the row is created.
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
import com.like.pocketkeeper.model.EssayModel;

import java.util.List;

public class EssayAdapter extends RecyclerView.Adapter<EssayAdapter.ViewHolder> {

    private Context context;
    private List<EssayModel> data;

    public EssayAdapter(Context context, List<EssayModel> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_essay, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EssayModel entity = data.get(position);
        // A null entry binds nothing, so a reused row keeps showing its previous entry.
        if (entity != null) {
            if (!TextUtils.isEmpty(entity.getTodayDate())) {
                String date = entity.getTodayDate();
                // The year, month and day markers all become "-" before splitting, so "Y年M月D日"
                // becomes "Y-M-D-" and splits to [Y, M, D], since split drops the trailing empty
                // part. A date with fewer than three parts throws here.
                String[] strArr = date.replace("年", "-").replace("月", "-").replace("日", "-").split("-");
                // The first two parts are rejoined as "Y年M月", and the third is shown as "D号".
                holder.essayDate.setText(strArr[0] + "年" + strArr[1] + "月");
                holder.dayOfMonth.setText(strArr[2] + "号");
            } else {
                // Clearing both fields stops a recycled row from showing another entry's date.
                holder.essayDate.setText("");
                holder.dayOfMonth.setText("");
            }
            holder.dayOfWeek.setText(entity.getWeek());
            holder.essayTime.setText(entity.getCurrentTime());
            holder.essayContent.setText(entity.getEssayContent());
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView essayDate;
        private TextView dayOfWeek;
        private TextView essayContent;
        private TextView dayOfMonth;
        private TextView essayTime;

        /**
         * The five views are looked up once here, so binding only sets their text.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            essayDate = (TextView) itemView.findViewById(R.id.essayDate);
            dayOfWeek = (TextView) itemView.findViewById(R.id.dayOfWeek);
            essayContent = (TextView) itemView.findViewById(R.id.essayContent);
            dayOfMonth = (TextView) itemView.findViewById(R.id.dayOfMonth);
            essayTime = (TextView) itemView.findViewById(R.id.essayTime);
        }
    }
}
