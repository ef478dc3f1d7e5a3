/*
 * Main screen that hosts four fragments behind a bottom tab bar, plus a button that opens
 * AddEssay. onCreate first seeds a sample record for the current user when none exists, then
 * inflates the layout, styles the title bar and builds or recovers the fragments. mReplace holds
 * the index of the shown fragment in mFragments: the tab listener sets it, onSaveInstanceState
 * stores it, initTab reads it back after recreation and onResume reselects the matching tab. One
 * tab opens SelectAddType or GoLogin instead of showing a fragment.
 */
package com.like.pocketkeeper.views.activity.main1;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.like.pocketkeeper.App;
import com.like.pocketkeeper.R;
import com.like.pocketkeeper.api.common.GlobalConfig;
import com.like.pocketkeeper.greendao.RecordModelDao;
import com.like.pocketkeeper.model.RecordModel;
import com.like.pocketkeeper.utils.FragmentUtils;
import com.like.pocketkeeper.utils.MyDateUtil;
import com.like.pocketkeeper.views.activity.main1.fragment.EssayFragment;
import com.like.pocketkeeper.views.activity.main1.fragment.HistoryToday;
import com.like.pocketkeeper.views.activity.main1.fragment.MineFragment;
import com.like.pocketkeeper.views.activity.main1.fragment.MyHome;
import com.like.pocketkeeper.widgit.TitleBar;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class Main1Activity extends AppCompatActivity {

    @BindView(R.id.bottomBar)
    BottomBar mBottomBar;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.addEssay)
    ImageView addEssay;

    /**
     * Index into mFragments: 0 home, 1 essays, 2 history, 3 mine; from index 2 on, the bar
     * position is one higher, see onResume.
     */
    private int mReplace = 0;//默认显示第零个也是第一个Fragment

    private List<Fragment> mFragments;

    /**
     * Bundle key that carries mReplace across recreation.
     */
    public static String ACTIVITY_FRAGMENT_REPLACE = "ActivityFragmentReplace";

    private Fragment myHome, essayFragment, historyToday, mineFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView because it only touches the database; it needs
        // GlobalConfig.getUser() to return a user, since it reads that user's phone number.
        checkMyhomeHasData();
        setContentView(R.layout.activity_main1);
        ButterKnife.bind(this);
        initTitleBar();
        initTab(savedInstanceState);
    }

    private void initTitleBar() {
        ImmersionBar.with(this).
                statusBarColor(R.color.white).
                statusBarDarkFont(true, 0.2f).
                navigationBarDarkIcon(true, 0.2f).
                init();
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        titleBar.setTitleColor(Color.BLACK);
        titleBar.setTitle(AppUtils.getAppName());

        addEssay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Main1Activity.this, AddEssay.class));
            }
        });

    }

    private void initTab(Bundle savedInstanceState) {
        // On first creation new fragments are made; after recreation the fragment manager already
        // holds the old ones, so they are looked up by class rather than duplicated, and the saved
        // index is restored.
        if (savedInstanceState == null) {
            myHome = MyHome.newInstance();
            essayFragment = EssayFragment.newInstance();
            historyToday = HistoryToday.newInstance();
            mineFragment = MineFragment.newInstance();
        } else {
            mReplace = savedInstanceState.getInt(ACTIVITY_FRAGMENT_REPLACE);
            FragmentManager fragmentManager = getSupportFragmentManager();
            myHome = FragmentUtils.findFragment(fragmentManager, MyHome.class);
            essayFragment = FragmentUtils.findFragment(fragmentManager, EssayFragment.class);
            historyToday = FragmentUtils.findFragment(fragmentManager, HistoryToday.class);
            mineFragment = FragmentUtils.findFragment(fragmentManager, MineFragment.class);
        }
        if (mFragments == null) {
            mFragments = new ArrayList<>();
            mFragments.add(myHome);
            mFragments.add(essayFragment);
            mFragments.add(historyToday);
            mFragments.add(mineFragment);
        }
        // The order of mFragments fixes what each mReplace value means, so it must match the
        // indexes set in the tab listener.
        FragmentUtils.addFragments(getSupportFragmentManager(), mFragments, R.id.main_frame, 0);

        mBottomBar.setOnTabSelectListener(mOnTabSelectListener);
    }

    private OnTabSelectListener mOnTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelected(@IdRes int tabId) {
            switch (tabId) {
                case R.id.tab_home:
                    if (addEssay != null && addEssay.getVisibility() == View.VISIBLE) {
                        addEssay.setVisibility(View.GONE);
                    }

                    mReplace = 0;
                    // Calls the fragment's onResume by hand, since showing a hidden fragment does
                    // not call it.
                    myHome.onResume();
                    break;

                case R.id.tab_essay:
                    // The add button is shown only while the essay tab is selected.
                    if (addEssay != null && addEssay.getVisibility() != View.VISIBLE) {
                        addEssay.setVisibility(View.VISIBLE);
                    }

                    mReplace = 1;
                    essayFragment.onResume();
                    break;
                case R.id.tab_news:
                    if (addEssay != null && addEssay.getVisibility() == View.VISIBLE) {
                        addEssay.setVisibility(View.GONE);
                    }
                    mReplace = 2;
                    historyToday.onResume();
                    break;
                case R.id.tab_empty:
                    // 判断用户是否登陆
                    if (!GlobalConfig.isLogin()) {
                        startActivity(new Intent(Main1Activity.this, GoLogin.class));
                        return;
                    }
                    Intent intent = new Intent(Main1Activity.this, SelectAddType.class);
                    startActivity(intent);
                    // mReplace is unchanged, so the show call below keeps the current fragment on
                    // screen.
                    break;
                case R.id.tab_mine:
                    if (addEssay != null && addEssay.getVisibility() == View.VISIBLE) {
                        addEssay.setVisibility(View.GONE);
                    }
                    mReplace = 3;
                    mineFragment.onResume();
                    break;
            }
            // Hides every fragment and shows the one at index mReplace.
            FragmentUtils.hideAllShowFragment(mFragments.get(mReplace));
        }
    };

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(ACTIVITY_FRAGMENT_REPLACE, mReplace);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();//状态栏生命结束，就有回收工作
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Indexes 0 and 1 map straight to bar positions 0 and 1, while 2 and 3 go to positions 3
        // and 4; for example mReplace 3 selects position 4, so position 2 is never reselected on
        // return from SelectAddType.
        if (mReplace == 0 || mReplace == 1) {
            mBottomBar.selectTabAtPosition(mReplace, true);
            return;
        }
        mBottomBar.selectTabAtPosition(mReplace + 1, true);
    }

    /***
     * 检查首页是否有默认示例
     */
    private void checkMyhomeHasData() {
        // Fetches the records whose UserPhone equals the current user's phone; any match means the
        // sample is not added.
        List<RecordModel> list = App.getApplication().getDaoSession().getRecordModelDao().queryBuilder()
                .where(RecordModelDao.Properties.UserPhone.eq(GlobalConfig.getUser().getPhone()))
                .list();
        if (list != null && list.size() > 0) {
            return;
        }
        // Sample entry dated today through todayDate: eat breakfast, 07:00-07:30, type example.
        RecordModel recordModel = new RecordModel();
        recordModel.setDateSelet(todayDate());
        recordModel.setMarkContent("吃早饭");
        recordModel.setTimeSelect("07:00-07:30");
        recordModel.setTypeName("示例");
        recordModel.setUserPhone(GlobalConfig.getUser().getPhone());
        try {
            // Insert errors are printed and swallowed, so the screen still opens.
            App.getApplication().getDaoSession().insert(recordModel);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Today in the form the records keep (SelectAddType writes it too).
     */
    public static String todayDate() {
        String time = MyDateUtil.getCurrentDate2().toString().trim();
        // Splits on the 年, 月 and 日 marks; when the month is below 10, the text is rebuilt from
        // parsed integers, dropping leading zeros, so yyyy年03月05日 becomes yyyy年3月5日, while a month
        // of 10 or more returns the text unchanged, day zeros included; a non-numeric part makes
        // parseInt throw.
        String[] timeArr = time.replace("年", "-").replace("月", "-").replace("日", "").split("-");
        if (Integer.parseInt(timeArr[1]) < 10) {
            time = Integer.parseInt(timeArr[0]) + "年" + Integer.parseInt(timeArr[1]) + "月" + Integer.parseInt(timeArr[2]) + "日";
        }
        return time;
    }
}
