/*
 * Lists the logged-in user's past pay-report checks under a header row and turns each row's action
 * cell into a link, a resume step or a failure dialog. Each onStart starts the list's
 * pull-to-refresh. Its callback waits one second, then initData fetches the records on an io
 * thread and, on the main thread, refills the shared list field and notifies the adapter.
 * createAdapter binds the row adapter to that same list instance, which is only cleared and
 * refilled, never replaced. Some row taps also send an access statistic. Analytics resume and
 * pause calls are paired with the activity's own.
 */
package com.like.pocketkeeper.views.activity.check;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.like.pocketkeeper.R;
import com.like.pocketkeeper.api.common.GlobalConfig;
import com.like.pocketkeeper.api.http.AppApi;
import com.like.pocketkeeper.api.services.Api;
import com.like.pocketkeeper.api.services.BaseRespList2Data;
import com.like.pocketkeeper.api.services.BaseSubscriber;
import com.like.pocketkeeper.api.services.EmptyResp2Data;
import com.like.pocketkeeper.base.WebCheckPayActivity;
import com.like.pocketkeeper.base.WebCheckReportActivity;
import com.like.pocketkeeper.model.CheckInfo;
import com.like.pocketkeeper.model.User;
import com.like.pocketkeeper.utils.MobclickAgentUtil;
import com.like.pocketkeeper.utils.PhoneUtil;
import com.like.pocketkeeper.utils.StringUtil;
import com.like.pocketkeeper.utils.ToastUtil;
import com.like.pocketkeeper.views.dialog.TipDialog;
import com.orhanobut.logger.Logger;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckRecordActivity extends AppCompatActivity {

    /**
     * Builds the explicit intent other screens use to open this list.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, CheckRecordActivity.class);
    }

    @BindView(R.id.ll_list_title)
    View mListTitle;
    @BindView(R.id.xrv)
    XRecyclerView mList;
    /**
     * Backing store shared with the row adapter. When it is not empty, index 0 holds a header row
     * made of the two marker strings the adapter checks for.
     */
    private List<CheckInfo> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_check_record);
        ButterKnife.bind(this);

        // The list must exist before createAdapter, because the adapter keeps this exact instance.
        list = new ArrayList<>();
        mList.setLayoutManager(new LinearLayoutManager(this));
        mList.setRefreshProgressStyle(0);
        // Loading more is off, so onLoadMore below is left empty and the footer shows no
        // end-of-list hint.
        mList.setLoadingMoreEnabled(false);
        mList.getDefaultFootView().setNoMoreHint("");
        mList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A Handler made here posts to the calling thread's looper; initData runs one
                // second after the pull.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
            }
        });
        // Runs after the list is created and the layout manager is set, so the adapter sees both.
        createAdapter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshing on every start reloads the records when the user returns from a report page.
        // It triggers onRefresh above.
        mList.refresh();
    }

    /**
     * Loads the record list for the current user. Every path calls mList.refreshComplete() once,
     * including a null api, no logged-in user, and an error.
     */
    private void initData() {
        AppApi appApi = Api.create(AppApi.class, this);
        User user = GlobalConfig.getUser();
        if (appApi != null && user != null) {
            // The request runs on an io thread and results arrive on the main thread, so the list
            // and the adapter are only changed on the UI thread.
            appApi.getPayReportList(user.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseRespList2Data<CheckInfo>>() {
                        @Override
                        public void onNext(BaseRespList2Data<CheckInfo> data) {
                            // The spinner is stopped first, so it ends for any response, including
                            // a status other than success.
                            mList.refreshComplete();
                            // Only the "S000" status replaces the rows; any other status leaves
                            // the previous rows on screen.
                            if (data.status.equals("S000")) {
                                if (data.data != null) {
                                    list.clear();
                                    list.addAll(data.data);
                                    // 首行作为表头
                                    // (only above records, so that no records show the empty view)
                                    if (!list.isEmpty()) {
                                        // Example: three records arrive, so the list ends with
                                        // four entries, the header at index 0 and the records at 1
                                        // to 3.
                                        list.add(0, new CheckInfo("查询时间", "操作"));
                                    }
                                } else {
                                    // A success with null data returns before notifying, so the
                                    // rows from the last load stay.
                                    return;
                                }
                                // Notifying after the refill lets the wrapper choose between the
                                // rows and the empty view.
                                mList.getAdapter().notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            mList.refreshComplete();
                        }
                    });
        } else {
            // With no API instance or no user, nothing is fetched, but the refresh still has to
            // end.
            mList.refreshComplete();
        }
    }

    private void createAdapter() {
        // The adapter reads the list field directly, so changes made in initData appear after a
        // notify.
        CommonAdapter<CheckInfo> adapter = new CommonAdapter<CheckInfo>(this, R.layout.item_check_record, list) {
            @Override
            protected void convert(ViewHolder holder, CheckInfo item, int position) {
                // An empty time shows a placeholder text. The header marker is shown in the header
                // color. Any other value must be a numeric string, because Long.parseLong throws
                // on anything else, and it is formatted as year, month and day.
                if (StringUtil.isEmpty(item.getReportCreateTime())) {
                    holder.setText(R.id.record_time, "时间你去哪儿了");
                } else if (item.getReportCreateTime().equals("查询时间")) {
                    holder.setText(R.id.record_time, item.getReportCreateTime());
                    holder.setTextColor(R.id.record_time, getResources().getColor(R.color.fontcolor3));
                } else {
                    holder.setText(R.id.record_time,
                            StringUtil.getTime(Long.parseLong(item.getReportCreateTime()), "yyyy年MM月dd日"));
                }
                // Holders are reused, so every row starts from the plain style the header changes.
                holder.setTextColor(R.id.record_action, getResources().getColor(R.color.global));
                holder.setTypeface(Typeface.DEFAULT, R.id.record_time, R.id.record_action);
                // Action column: "3" shows view, "1" and "2" show continue, and "4" shows failed.
                // The header marker is restyled, and any other status shows no text.
                if (item.getPayReportStatus().equals("3")) {
                    holder.setText(R.id.record_action, "查看");
                } else if (item.getPayReportStatus().equals("1") || item.getPayReportStatus().equals("2")) {
                    holder.setText(R.id.record_action, "继续查询");
                } else if (item.getPayReportStatus().equals("4")) {
                    holder.setText(R.id.record_action, "失败");
                } else if (item.getPayReportStatus().equals("操作")) {
                    holder.setText(R.id.record_action, item.getPayReportStatus());
                    holder.setTextColor(R.id.record_action, getResources().getColor(R.color.fontcolor3));
                    holder.setTypeface(Typeface.DEFAULT_BOLD, R.id.record_time, R.id.record_action);
                } else {
                    holder.setText(R.id.record_action, "");
                }

                // Every row gets a listener, including the header. For the header and for unknown
                // statuses a tap only shows the toast.
                holder.setOnClickListener(R.id.record_action, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The raw status string is toasted on every tap, before any branch is
                        // chosen.
                        ToastUtil.shortShow("payReportStatus：" + item.getPayReportStatus());
                        // Each branch opens its page only when that row's URL passes
                        // RegexUtils.isURL; otherwise the tap does nothing. Status 1 opens the
                        // credit URL and records statistic 3. Status 2 opens the wait URL and
                        // records nothing. Status 3 opens the report page and records statistic 4.
                        if (item.getPayReportStatus().equals("1")) {
                            if (RegexUtils.isURL(item.getMnoCreditUrl())) {
                                statistics(3);
                                Intent intent = new Intent(CheckRecordActivity.this, WebCheckPayActivity.class);
                                intent.putExtra("WEBVIEW_URL", item.getMnoCreditUrl());
                                startActivity(intent);
                            }
                        } else if (item.getPayReportStatus().equals("2")) {
                            if (RegexUtils.isURL(item.getWaitUrl())) {
                                Intent intent = new Intent(CheckRecordActivity.this, WebCheckPayActivity.class);
                                intent.putExtra("WEBVIEW_URL", item.getWaitUrl());
                                startActivity(intent);
                            }
                        } else if (item.getPayReportStatus().equals("3")) {
                            if (RegexUtils.isURL(item.getDealedUrl())) {
                                statistics(4);
                                Intent intent = new Intent(CheckRecordActivity.this, WebCheckReportActivity.class);
                                intent.putExtra("WEBVIEW_URL", item.getDealedUrl());
                                startActivity(intent);
                            }
                        } else if (item.getPayReportStatus().equals("4")) {
                            // For a failed check the dialog only shows the refund notice and
                            // closes on confirm.
                            new TipDialog(CheckRecordActivity.this, "获取失败",
                                    "请联系客服退款", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                        }
                    }
                });
            }
        };
        // The wrapper shows the empty layout in place of rows when the wrapped list has no items;
        // this works because no header is added to an empty list.
        EmptyWrapper<CheckInfo> adpaterWrapper = new EmptyWrapper<>(adapter);
        adpaterWrapper.setEmptyView(R.layout.layout_empty_has_seen);
        mList.setAdapter(adpaterWrapper);

    }

    /**
     * The back icon closes the screen, and the call text opens the dialer with a fixed number.
     */
    @OnClick({R.id.iv_back, R.id.tv_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_call:
                PhoneUtil.dial(this, "0000-0000-0000");
                break;
        }
    }

    /**
     * 统计数据
     *
     * @param type 统计类型
     */
    private void statistics(final int type) {
        User user = GlobalConfig.getUser();
        AppApi appApi = Api.create(AppApi.class, this);
        // Fire-and-forget: without an API instance or a user no request is sent, and the caller is
        // never told the outcome.
        if (appApi != null && user != null) {
            appApi.reportAccess(user.getId(), type, 0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<EmptyResp2Data>() {
                        @Override
                        public void onNext(EmptyResp2Data data) {
                            // A status other than "S000" is only logged, with the statistic type
                            // in the tag, so failures can be told apart.
                            if (!data.status.equals("S000")) {
                                Logger.d("testStatistics" + type, data.msg);
                            }
                        }
                    });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the call in onPause, so the analytics helper sees each visible period of
        // this screen.
        MobclickAgentUtil.getInstance().MobclickAgentOnResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgentUtil.getInstance().MobclickAgentOnPause(this);
    }
}
