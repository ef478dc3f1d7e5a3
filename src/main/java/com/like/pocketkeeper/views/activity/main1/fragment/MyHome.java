/*
 * Fragment that shows the current user's records in a vertical list built from the local DAO
 * session. onCreateView builds the adapter around the shared dataList, and onResume re-queries
 * into that list each time, so records added on other screens appear on return. Unlike MyRecord,
 * the query sets no sort order.
 */
package com.like.pocketkeeper.views.activity.main1.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.like.pocketkeeper.App;
import com.like.pocketkeeper.R;
import com.like.pocketkeeper.api.common.GlobalConfig;
import com.like.pocketkeeper.greendao.RecordModelDao;
import com.like.pocketkeeper.model.RecordModel;
import com.like.pocketkeeper.views.adapter.RecordAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab: the current user's records, reloaded on every resume.
 */
public class MyHome extends Fragment {

    /**
     * Owned by the fragment and shared with the adapter; it is refilled in place so the adapter
     * stays bound to it.
     */
    private List<RecordModel> dataList = new ArrayList<>();
    private RecordAdapter recordAdapter;

    public static MyHome newInstance() {
        return new MyHome();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View root = inflater.inflate(R.layout.frag_myhome, container, false);
        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recordAdapter = new RecordAdapter(getActivity(), dataList);
        recyclerView.setAdapter(recordAdapter);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Main1Activity also calls this on tab select, possibly before the view is made.
        if (recordAdapter == null) {
            return;
        }
        // Clear then addAll replaces the whole content; if the user has no records, the list ends
        // up empty.
        dataList.clear();
        dataList.addAll(App.getApplication().getDaoSession().getRecordModelDao().queryBuilder()
                .where(RecordModelDao.Properties.UserPhone.eq(GlobalConfig.getUser().getPhone()))
                .list());
        recordAdapter.notifyDataSetChanged();
    }
}
