/*
 * Builds a home screen with a title bar, two entry links and a list loaded from the getTenants
 * request. The response's groups are flattened into one list of header rows and tenant rows, told
 * apart by a view type, and handed to RecycleAdapter. The check link opens the introduction for
 * anyone, while the record link requires login. Analytics follow resume and pause.
 */
package com.like.pocketkeeper.views.activity.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.like.pocketkeeper.R;
import com.like.pocketkeeper.api.common.GlobalConfig;
import com.like.pocketkeeper.api.http.AppApi;
import com.like.pocketkeeper.api.services.Api;
import com.like.pocketkeeper.api.services.BaseRespList2Data;
import com.like.pocketkeeper.api.services.BaseSubscriber;
import com.like.pocketkeeper.model.TenantsRespData;
import com.like.pocketkeeper.model.mDate;
import com.like.pocketkeeper.utils.MobclickAgentUtil;
import com.like.pocketkeeper.utils.ToastUtil;
import com.like.pocketkeeper.views.activity.check.CheckIntroduceActivity;
import com.like.pocketkeeper.views.activity.check.CheckRecordActivity;
import com.like.pocketkeeper.views.activity.main1.GoLogin;
import com.like.pocketkeeper.views.adapter.RecycleAdapter;
import com.like.pocketkeeper.views.adapter.RecycleViewItemData;
import com.like.pocketkeeper.widgit.TitleBar;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Credit side home (mask on): check entries and the backend's platform list.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private RecyclerView mList;
    /**
     * Flat adapter data: type 0 for a group, type 1 for each tenant under it; the same list is
     * cleared and refilled on each load.
     */
    private final ArrayList<RecycleViewItemData> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_main);
        TitleBar titleBar = findViewById(R.id.title_bar);
        // Sets a white bar with a black title showing the app name.
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        titleBar.setTitleColor(Color.BLACK);
        titleBar.setTitle(getString(R.string.app_name));
        findViewById(R.id.tv_check).setOnClickListener(this);
        findViewById(R.id.tv_record).setOnClickListener(this);
        mList = findViewById(R.id.rv_tenants);
        mList.setLayoutManager(new LinearLayoutManager(this));
        initData();
    }

    private void initData() {
        // No request is made when Api.create returns null, which leaves the list empty.
        AppApi api = Api.create(AppApi.class, this);
        if (api != null) {
            api.getTenants()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseRespList2Data<TenantsRespData>>() {
                        @Override
                        public void onNext(BaseRespList2Data<TenantsRespData> resp) {
                            // Non-S000 statuses show the server message and leave the list as it
                            // was; S000 with null data does nothing.
                            if (!resp.status.equals("S000")) {
                                ToastUtil.shortShow(resp.msg);
                            } else if (resp.data != null) {
                                // Cleared first so a repeat load does not duplicate rows.
                                list.clear();
                                for (TenantsRespData t : resp.data) {
                                    list.add(new RecycleViewItemData<>(t, 0));
                                    // A group with null tenants still gets its header row. Two
                                    // groups with 2 and 0 tenants give [group, tenant, tenant,
                                    // group].
                                    if (t.getTenants() != null) {
                                        for (mDate m : t.getTenants()) {
                                            list.add(new RecycleViewItemData<>(m, 1));
                                        }
                                    }
                                }
                                // A new adapter is set each time rather than notifying the old
                                // one.
                                mList.setAdapter(new RecycleAdapter(MainActivity.this, list));
                            }
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        // Only tv_check and tv_record have this listener, so any other id here is tv_record.
        if (v.getId() == R.id.tv_check) {
            startActivity(new Intent(this, CheckIntroduceActivity.class));
        } else if (!GlobalConfig.isLogin()) {
            startActivity(new Intent(this, GoLogin.class));
        } else {
            startActivity(CheckRecordActivity.createIntent(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgentUtil.getInstance().MobclickAgentOnResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgentUtil.getInstance().MobclickAgentOnPause(this);
    }
}
