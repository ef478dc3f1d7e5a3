/*
 * Shows records as rows with type name, note and elapsed duration, and lets the user delete a
 * record after a confirm dialog. onBindViewHolder works out the duration by splitting the record's
 * time range and passing both ends, joined to the record's date, to getDistanceTimes. A confirmed
 * delete removes the record through the application's DAO session and then sends a local broadcast
 * with MyRecord.BRODCAST_TYPE. The adapter itself neither changes its list nor calls any notify
 * method after a delete.
 */
package com.like.pocketkeeper.views.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.like.pocketkeeper.App;
import com.like.pocketkeeper.R;
import com.like.pocketkeeper.model.RecordModel;
import com.like.pocketkeeper.views.activity.main1.MyRecord;
import com.like.pocketkeeper.views.dialog.GlobalTwoDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RecordAdapter2 extends RecyclerView.Adapter<RecordAdapter2.ViewHolder> {
    private Context context;
    private List<RecordModel> data;

    public RecordAdapter2(Context context, List<RecordModel> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_record2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final RecordModel bean = data.get(position);
        // Only the last row shows the bottomDistance view; every other row hides it with GONE so
        // it takes no space, and both branches are needed because holders are recycled.
        if (position == data.size() - 1) {
            holder.bottomDistance.setVisibility(View.VISIBLE);
        } else {
            holder.bottomDistance.setVisibility(View.GONE);
        }
        if (bean != null) {   // name
            if (!TextUtils.isEmpty(bean.getTypeName())) {
                holder.typeName.setText(bean.getTypeName());
            }
            // mark
            if (!TextUtils.isEmpty(bean.getMarkContent())) {
                holder.markContent.setText(bean.getMarkContent());
            }
            // date
            if (!TextUtils.isEmpty(bean.getTimeSelect())) {
                // getTimeSelect must hold a start and an end joined by "-" such as "08:30-10:45";
                // without a "-" splitTime has one element and splitTime[1] throws.
                String[] splitTime = bean.getTimeSelect().split("-");
                // The 年, 月 and 日 markers in the date become "-" separators, or are dropped, to
                // match the yyyy-MM-dd HH:mm pattern. Both ends share the same date, so the
                // absolute gap stays under a day and index 0, days, is always 0 here.
                long[] distanceTimes = getDistanceTimes(bean.getDateSelet().replace("年", "-").replace("月", "-").replace("日", "") + " " + splitTime[0], bean.getDateSelet().replace("年", "-").replace("月", "-").replace("日", "") + " " + splitTime[1]);
                // Only one unit is shown: a gap of 2h15m gives "2h" and drops the minutes, while
                // 0h40m gives "40min". When hours and minutes are both 0, recordTime is left as it
                // was.
                if (distanceTimes[1] > 0) {
                    holder.recordTime.setText(distanceTimes[1] + "h");
                } else if (distanceTimes[1] <= 0) {
                    if (distanceTimes[2] > 0)
                        holder.recordTime.setText(distanceTimes[2] + "min");
                }
            }
            // delete
            holder.deleteIt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GlobalTwoDialog dialog = new GlobalTwoDialog(context, "温馨提示", "确定删除它吗？", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            // The bean captured at bind time is deleted, not the item at the
                            // holder's current position.
                            App.getApplication().getDaoSession().delete(bean);
                            Intent intent = new Intent(MyRecord.BRODCAST_TYPE);
                            // Receivers registered for this action are expected to reload; nothing
                            // in this adapter refreshes the rows.
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    dialog.show();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView typeName, markContent, recordTime;
        private ImageView deleteIt;
        private LinearLayout bottomDistance;

        public ViewHolder(View itemView) {
            super(itemView);
            typeName = (TextView) itemView.findViewById(R.id.typeName);
            markContent = (TextView) itemView.findViewById(R.id.markContent);
            recordTime = (TextView) itemView.findViewById(R.id.recordTime);
            deleteIt = (ImageView) itemView.findViewById(R.id.deleteIt);
            bottomDistance = (LinearLayout) itemView.findViewById(R.id.bottomDistance);
        }
    }

    /**
     * @param dateSelect 年-月-日 时:分
     * @return long[] [天,小时,分钟,秒]
     */
    public static long[] getDistanceTimes(String dateSelect, String timeSelect) {
        // The pattern has no seconds, so index 3 of the result is always 0 when parsing succeeds.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date d1;
        Date d2;
        long[] times = new long[4];
        long days = 0;
        long hours = 0;
        long minutes = 0;
        long seconds = 0;
        try {
            d1 = df.parse(dateSelect);
            d2 = df.parse(timeSelect);
            long diff;
            // Taking the larger time minus the smaller makes the argument order irrelevant: the
            // result is the absolute gap.
            if (d1.getTime() < d2.getTime()) {
                diff = d2.getTime() - d1.getTime();
            } else {
                diff = d1.getTime() - d2.getTime();
            }
            // Each unit is the total in that unit minus the larger units already counted. For diff
            // = 8,100,000 ms: days 0, hours 2, minutes 135 − 120 = 15, seconds 8100 − 7200 − 900 =
            // 0.
            days = diff / (1000 * 60 * 60 * 24);
            hours = diff / (1000 * 60 * 60) - (days * 24);
            minutes = diff / (1000 * 60) - (days * 24 * 60) - (hours * 60);
            seconds = diff / 1000 - (days * 24 * 60 * 60) - (hours * 60 * 60) - (minutes * 60);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        times[0] = days;
        times[1] = hours;
        times[2] = minutes;
        times[3] = seconds;
        return times;
    }
}
