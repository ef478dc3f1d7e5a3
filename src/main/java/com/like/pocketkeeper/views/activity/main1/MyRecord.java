/*
 * Lists the current user's records from the local DAO session, newest DateSelet first, and
 * re-queries whenever a local broadcast with the BRODCAST_TYPE action arrives. onCreate binds the
 * adapter to the shared dataList before the first load, so getData only has to refill that list
 * and notify. The receiver registered in onCreate is unregistered in onDestroy.
 */
package com.like.pocketkeeper.views.activity.main1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.like.pocketkeeper.App;
import com.like.pocketkeeper.R;
import com.like.pocketkeeper.api.common.GlobalConfig;
import com.like.pocketkeeper.greendao.RecordModelDao;
import com.like.pocketkeeper.model.RecordModel;
import com.like.pocketkeeper.views.adapter.RecordAdapter2;
import com.like.pocketkeeper.widgit.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * All the user's records, newest date first; reloads when a BRODCAST_TYPE broadcast arrives.
 */
public class MyRecord extends AppCompatActivity {

    /**
     * Public and static so other screens can send this action through LocalBroadcastManager to
     * make this screen reload.
     */
    public static String BRODCAST_TYPE = "change.myrecord";     //记录变更的广播

    /**
     * Handed to the adapter in onCreate and refilled in place by getData, so the adapter keeps
     * pointing at the current rows.
     */
    private List<RecordModel> dataList = new ArrayList<>();
    private RecordAdapter2 adapter;
    private BroadcastReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_record);
        TitleBar.initBack(this, "我的记录");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter has to exist before getData runs, because getData calls notifyDataSetChanged
        // on it.
        adapter = new RecordAdapter2(this, dataList);
        recyclerView.setAdapter(adapter);
        getData();
        // Every matching broadcast triggers a full reload; the intent's extras are not read.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                getData();
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(BRODCAST_TYPE));
    }

    /**
     * Clears the list and refills it from a query filtered on the current user's phone and sorted
     * descending by DateSelet. If the user has no records, the list ends up empty.
     * GlobalConfig.getUser() must return a user here.
     */
    private void getData() {
        dataList.clear();
        dataList.addAll(App.getApplication().getDaoSession().getRecordModelDao().queryBuilder()
                .where(RecordModelDao.Properties.UserPhone.eq(GlobalConfig.getUser().getPhone()))
                .orderDesc(RecordModelDao.Properties.DateSelet)
                .list());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so later broadcasts no longer reach this
        // finished activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }
}
