/*
 * Shows "on this day in history" events for today's month and day, fetched from a remote JSON file
 * named after that date. onCreateView binds the views, sets the title and attaches the adapter to
 * dataList. Each onResume calls getData, which, for a logged-in user, requests the file on an IO
 * thread and refills dataList on the main thread in reversed order. Logged-out users and empty
 * results see no list, and the stored subscription is cancelled in onDestroy.
 */
package com.like.pocketkeeper.views.activity.main1.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.like.pocketkeeper.R;
import com.like.pocketkeeper.api.common.GlobalConfig;
import com.like.pocketkeeper.api.http.AppApi;
import com.like.pocketkeeper.api.services.Api;
import com.like.pocketkeeper.api.services.BaseSubscriber;
import com.like.pocketkeeper.model.NewsModel;
import com.like.pocketkeeper.utils.MyDateUtil;
import com.like.pocketkeeper.views.adapter.HistoryTodayAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link HistoryToday#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HistoryToday extends Fragment implements View.OnClickListener{
    @BindView(R.id.recylerView)
    RecyclerView recylerView;

    @BindView(R.id.tv_title)
    TextView mTitle;

    private HistoryTodayAdapter historyTodayAdapter;

    private List<NewsModel> dataList = new ArrayList<>();

    /**
     * Holds only the latest request; each getData call overwrites it.
     */
    private Subscription subscription;

    public static HistoryToday newInstance() {
        return new HistoryToday();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_history_today, container, false);
        ButterKnife.bind(this, root);
        initView();
        initRecylerView();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onClick(View v) {
    }

    private void initView() {
        // Same month-day text that getData parses, so the title and the fetched file refer to the
        // same date.
        String todayInHistory=MyDateUtil.getMonthAndDay();
        mTitle.setText("历史上"+todayInHistory+"都发生了什么");
    }

    private void initRecylerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recylerView.setItemAnimator(new DefaultItemAnimator());
        recylerView.setLayoutManager(linearLayoutManager);
        historyTodayAdapter = new HistoryTodayAdapter(getActivity(), dataList);
        recylerView.setAdapter(historyTodayAdapter);
    }

    private void getData() {
        if (!GlobalConfig.isLogin()) {
            recylerView.setVisibility(View.GONE);
        }else {
            // For a value like "3月5日" the replacements give "3-5-", split drops the trailing empty
            // piece, and month=3, day=5, so the file requested is history_3_5.json. parseInt
            // throws if the text is not in this month-and-day form.
            String todayInHistory=MyDateUtil.getMonthAndDay().replace("月","-").replace("日","-");
            String[] dateArray=todayInHistory.split("-");
            int month=Integer.parseInt(dateArray[0]);
            int day=Integer.parseInt(dateArray[1]);
            // createThird may return null, in which case nothing is requested and the list keeps
            // its previous state.
            AppApi appApi = Api.createThird(AppApi.class, "http://files.example/",getActivity());
            if (appApi != null) {
                // The request runs on the IO scheduler and onNext runs on the main thread, which
                // the view and adapter updates below require.
                subscription = appApi.getHistoryData("information", "history_" + month + "_" + day + ".json")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<List<NewsModel>>() {

                            @Override
                            public void onNext(List<NewsModel> historyList) {
                                 if (historyList != null && historyList.size() > 0) {
                                     // The received list is reversed in place before display, so
                                     // the last item received is shown first.
                                     Collections.reverse(historyList);
                                recylerView.setVisibility(View.VISIBLE);
                                dataList.clear();
                                dataList.addAll(historyList);
                                historyTodayAdapter.notifyDataSetChanged();
                            } else {
                                // A null or empty result hides the list but leaves the earlier
                                // items in dataList.
                                recylerView.setVisibility(View.GONE);
                            }


                            }
                        });
            }


        }
    }
}
