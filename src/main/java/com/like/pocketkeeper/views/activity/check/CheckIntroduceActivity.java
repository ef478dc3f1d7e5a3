/*
 * Shows a three-tab introduction and routes its buttons: a tab swaps the title highlight,
 * underline position, description and icon color; the sample button opens a web report page; the
 * call link opens the dialer; the next button sends guests to login and sends signed-in users
 * through a pay-report request whose returned URL opens in a payment web view. Analytics are
 * started and stopped with the activity's resume and pause.
 */
package com.like.pocketkeeper.views.activity.check;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.like.pocketkeeper.R;
import com.like.pocketkeeper.api.common.GlobalConfig;
import com.like.pocketkeeper.api.http.AppApi;
import com.like.pocketkeeper.api.services.Api;
import com.like.pocketkeeper.api.services.BaseResp2Data;
import com.like.pocketkeeper.api.services.BaseSubscriber;
import com.like.pocketkeeper.base.WebCheckPayActivity;
import com.like.pocketkeeper.base.WebCheckReportActivity;
import com.like.pocketkeeper.model.CheckInfo;
import com.like.pocketkeeper.utils.MobclickAgentUtil;
import com.like.pocketkeeper.utils.PhoneUtil;
import com.like.pocketkeeper.utils.ToastUtil;
import com.like.pocketkeeper.views.activity.main1.GoLogin;
import com.like.pocketkeeper.widgit.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Introduces the credit check: three tabs switch the description and icon; btn_next starts a paid check.
 */
public class CheckIntroduceActivity extends AppCompatActivity {

    /**
     * DES and ICON_COLORS are indexed by tab, 0 to 2, and must stay the same length as the three
     * title views.
     */
    private static final String[] DES = {"授权运营商数据，一键生成个人信用报告", "多维度评估，了解自己的信用状况", "报告生成后可随时在查询记录中查看"};
    private static final int[] ICON_COLORS = {0xffeea204, 0xff4a90e2, 0xff45b36b};

    @BindView(R.id.iv_tab1_icon)
    ImageView mTab1Icon;
    @BindView(R.id.tv_tab1_title)
    TextView mTab1Title;
    @BindView(R.id.iv_tab2_icon)
    ImageView mTab2Icon;
    @BindView(R.id.tv_tab2_title)
    TextView mTab2Title;
    @BindView(R.id.iv_tab3_icon)
    ImageView mTab3Icon;
    @BindView(R.id.tv_tab3_title)
    TextView mTab3Title;
    @BindView(R.id.line_tab)
    ImageView mLine;
    @BindView(R.id.check_tab_des)
    TextView mDes;
    @BindView(R.id.check_tab_icon)
    ImageView mIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_check_introduce);
        ButterKnife.bind(this);
        TitleBar.initBack(this, "信用查询");
        selectTab(0);
    }

    private void selectTab(int index) {
        // Only the selected title gets the global color; the others revert to fontcolor9.
        TextView[] titles = {mTab1Title, mTab2Title, mTab3Title};
        for (int i = 0; i < titles.length; i++) {
            titles[i].setTextColor(getResources().getColor(i == index ? R.color.global : R.color.fontcolor9));
        }
        // Moves the underline by whole tab widths; with a 120 px line, tab 2 shifts it 240 px.
        // Before layout the width is 0, which makes no difference for tab 0 in onCreate.
        mLine.setTranslationX(index * mLine.getWidth());
        mDes.setText(DES[index]);
        mIcon.setBackgroundColor(ICON_COLORS[index]);
    }

    @OnClick({R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3, R.id.btn_next, R.id.btn_sample, R.id.tv_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_tab1:
                selectTab(0);
                break;
            case R.id.ll_tab2:
                selectTab(1);
                break;
            case R.id.ll_tab3:
                selectTab(2);
                break;
            case R.id.btn_next:
                // Guests go to GoLogin, the login screen itself, instead of creating a report.
                if (!GlobalConfig.isLogin()) {
                    startActivity(new Intent(this, GoLogin.class));
                } else {
                    createReport();
                }
                break;
            case R.id.btn_sample:
                Intent intent = new Intent(this, WebCheckReportActivity.class);
                // The sample page lives under the api_base_url resource.
                intent.putExtra("WEBVIEW_URL", getString(R.string.api_base_url) + "report/sample.html");
                startActivity(intent);
                break;
            case R.id.tv_call:
                PhoneUtil.dial(this, "0000-0000-0000");
                break;
            default:
        }
    }

    private void createReport() {
        // Api.create may give null, in which case the tap does nothing.
        AppApi api = Api.create(AppApi.class, this);
        if (api != null) {
            // The request runs on the io scheduler and its result arrives on the main thread, so
            // onNext can start activities and show toasts.
            api.createPayReport(GlobalConfig.getUser().getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseResp2Data<CheckInfo>>() {
                        @Override
                        public void onNext(BaseResp2Data<CheckInfo> resp) {
                            // Only status S000 with data proceeds; any other status, or S000
                            // without data, shows the server message.
                            if (resp.status.equals("S000") && resp.data != null) {
                                Intent intent = new Intent(CheckIntroduceActivity.this, WebCheckPayActivity.class);
                                // The payment page URL comes from the response's getMnoCreditUrl,
                                // not from a resource.
                                intent.putExtra("WEBVIEW_URL", resp.data.getMnoCreditUrl());
                                startActivity(intent);
                            } else {
                                ToastUtil.shortShow(resp.msg);
                            }
                        }
                    });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the pause call below so analytics see each visible session.
        MobclickAgentUtil.getInstance().MobclickAgentOnResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgentUtil.getInstance().MobclickAgentOnPause(this);
    }
}
