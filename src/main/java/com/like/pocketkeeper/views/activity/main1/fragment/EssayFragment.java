/*
 * Shows the logged-in user's system-generated essay entries (state "2") in a list that does not
 * scroll by itself, under today's date. onCreateView binds the views, fills the date labels and
 * attaches the adapter to dataList. onResume then calls getData, which queries the database by the
 * user's phone and refills dataList in place before notifying the adapter. When no such entry
 * exists, a placeholder built from today's date and the app name is shown instead; when no user is
 * logged in the list is hidden.
 */
package com.like.pocketkeeper.views.activity.main1.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.like.pocketkeeper.App;
import com.like.pocketkeeper.R;
import com.like.pocketkeeper.api.common.GlobalConfig;
import com.like.pocketkeeper.greendao.EssayModelDao;
import com.like.pocketkeeper.model.EssayModel;
import com.like.pocketkeeper.utils.MyDateUtil;
import com.like.pocketkeeper.views.activity.main1.GoLogin;
import com.like.pocketkeeper.views.adapter.EssayAdapter;
import com.like.pocketkeeper.widgit.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class EssayFragment extends Fragment implements View.OnClickListener {



    @BindView(R.id.recylerView)
    RecyclerView recylerView;

    @BindView(R.id.yearAndMonth)
    TextView yearAndMonth;

    @BindView(R.id.dayOfDate)
    TextView dayOfDate;

    private EssayAdapter essayAdapter;

    /**
     * Same instance handed to essayAdapter; getData clears and refills this instance rather than
     * replacing it, so a notify is enough for the adapter to pick up new rows.
     */
    private List<EssayModel> dataList = new ArrayList<>();

    public static EssayFragment newInstance() {
        return new EssayFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_essay, container, false);
        ButterKnife.bind(this, root);
        // Both labels are set once per view creation, so they show the date at which the view was
        // built; onResume does not refresh them.
        yearAndMonth.setText(MyDateUtil.getCurrentDate());
        dayOfDate.setText(MyDateUtil.getDayOfMonth());
        // Must run before getData is reached from onResume, because getData uses essayAdapter and
        // recylerView.
        initRecylerView();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        getData(); //刷新数据
    }

    private void initRecylerView() {
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                //禁止列表自身纵向滚动
                return false;
            }
        };
        recylerView.setItemAnimator(new DefaultItemAnimator());
        recylerView.setLayoutManager(linearLayoutManager);

        essayAdapter = new EssayAdapter(getActivity(),dataList);
        recylerView.setAdapter(essayAdapter);

        recylerView.setFocusable(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Only reacts when logged out; for a logged-in user a tap on addEssay does nothing in
            // this method.
            case R.id.addEssay:
                //判断是否登录了，没登录跳转到登录界面
                if(!GlobalConfig.isLogin()){
                    startActivity(new Intent(getActivity(), GoLogin.class));
                }
                break;
        }
    }

    //刷新数据
    private void getData() {
        // state=2 的记录为系统自动生成的记录，没有时补一条默认记录
        if (!GlobalConfig.isLogin()) {
            // Logged out: only visibility changes; dataList and the adapter keep what an earlier
            // refresh put there.
            recylerView.setVisibility(View.GONE);
        }else {
            // Filters on both the current user's phone and state "2", so entries of other users or
            // other states never appear here.
            List<EssayModel> essay = App.getApplication().getDaoSession().getEssayModelDao().queryBuilder()
                    .where(EssayModelDao.Properties.UserPhone.eq(GlobalConfig.getUser().getPhone()))
                    .where(EssayModelDao.Properties.State.eq("2"))
                    .list();
            // A null result is treated like an empty one: an empty ArrayList is created so the
            // placeholder can still be added.
            if (essay == null || essay.size() <= 0) {
                recylerView.setVisibility(View.VISIBLE);
                if(essay == null){
                    essay = new ArrayList<>();
                }
                // The placeholder lives only in the displayed list; nothing in this method writes
                // it to the database, so it is rebuilt on each onResume until a stored state-"2"
                // entry exists.
                EssayModel essayModel = new EssayModel();
                essayModel.setWeek(MyDateUtil.getWeek2());
                essayModel.setTodayDate(MyDateUtil.getCurrentDate2());

                essayModel.setState("2");
                essayModel.setEssayContent("今天注册了"+AppUtils.getAppName());
                essayModel.setCurrentTime(MyDateUtil.getCurrentTime());
                essayModel.setUserPhone(GlobalConfig.getUser().getPhone());

                essay.add(essayModel);
                dataList.clear();
                dataList.addAll(essay);
                essayAdapter.notifyDataSetChanged();
            } else {
                recylerView.setVisibility(View.VISIBLE);
                dataList.clear();
                dataList.addAll(essay);
                essayAdapter.notifyDataSetChanged();
            }
        }
    }
}
