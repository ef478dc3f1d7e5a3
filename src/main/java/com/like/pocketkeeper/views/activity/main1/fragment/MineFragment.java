/*
 * Builds the profile tab: it shows the user's masked phone number and saved avatar, three sign-in
 * counters computed from the local record table, and menu rows that open other screens. initView
 * fills the header from shared preferences and GlobalConfig, and getData recomputes the counters
 * on every onResume. A local broadcast with the BRODCAST_TYPE action reruns both after user
 * information changes. Most rows send a logged-out user to the login screen instead of their own
 * target, while the rating row opens the app's store page.
 */
package com.like.pocketkeeper.views.activity.main1.fragment;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.like.pocketkeeper.App;
import com.like.pocketkeeper.R;
import com.like.pocketkeeper.api.common.GlobalConfig;
import com.like.pocketkeeper.greendao.RecordModelDao;
import com.like.pocketkeeper.model.MyMessageInfo;
import com.like.pocketkeeper.model.MyMessageMap;
import com.like.pocketkeeper.model.RecordModel;
import com.like.pocketkeeper.model.User;
import com.like.pocketkeeper.utils.MyDateUtil;
import com.like.pocketkeeper.utils.StringUtil;
import com.like.pocketkeeper.utils.ToastUtil;
import com.like.pocketkeeper.utils.sputils.SharedInfo;
import com.like.pocketkeeper.views.activity.main1.AboutUs;
import com.like.pocketkeeper.views.activity.main1.GoLogin;
import com.like.pocketkeeper.views.activity.main1.GoSetting;
import com.like.pocketkeeper.views.activity.main1.MyInfo;
import com.like.pocketkeeper.views.activity.main1.MyRecord;
import com.like.pocketkeeper.views.activity.main1.SystemMessage;
import com.like.pocketkeeper.views.activity.main1.UserCallBack;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class MineFragment extends Fragment implements View.OnClickListener {

    /**
     * Action string the receiver registered in initBrodcast listens for; a local broadcast with
     * this action refreshes the header and counters.
     */
    public static String BRODCAST_TYPE = "change.userinfo";     //用户信息变更的广播

    @BindView(R.id.profile_image)
    CircleImageView profileImage;

    @BindView(R.id.phoneNo)
    TextView phoneNo;

    @BindView(R.id.keep_sign_everyday)
    TextView keepSignEveryDay;

    @BindView(R.id.sign_total_day)
    TextView signTotalDay;

    @BindView(R.id.sign_total_num)
    TextView signTotalNum;

    @BindView(R.id.myInfoLayout)
    RelativeLayout myInfoLayout;

    @BindView(R.id.systemMessage)
    RelativeLayout systemMessage;

    @BindView(R.id.goSetting)
    RelativeLayout goSetting;

    @BindView(R.id.aboutUs)
    RelativeLayout aboutUs;  //关于我们

    @BindView(R.id.userCallBack)
    RelativeLayout userCallBack;  //用户反馈

    @BindView(R.id.myRecord)
    RelativeLayout myRecord;     //我的记录

    @BindView(R.id.goPingFen)
    RelativeLayout goPingFen;

    private LocalBroadcastManager localBroadcastManager;

    private BroadcastReceiver bordcastReceiver;

    /**
     * Saved profile entry for the current phone, looked up in map by initView; a null entry or an
     * empty image path falls back to the default avatar.
     */
    private MyMessageInfo myMessageInfo;

    private MyMessageMap myMessageMap;

    /**
     * Profile entries keyed by phone number, taken from the MyMessageMap stored in SharedInfo.
     */
    private Map<String, MyMessageInfo> map;

    private User user;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_mine, container, false);
        ButterKnife.bind(this, root);

        //设置点击事件
        profileImage.setOnClickListener(this);
        phoneNo.setOnClickListener(this);

        myInfoLayout.setOnClickListener(this);
        systemMessage.setOnClickListener(this);
        userCallBack.setOnClickListener(this);
        goSetting.setOnClickListener(this);
        aboutUs.setOnClickListener(this);
        myRecord.setOnClickListener(this);
        goPingFen.setOnClickListener(this);
        // initView needs the bound views, so it runs after ButterKnife.bind; the counters are left
        // to onResume.
        initView();

        //初始化广播接收
        initBrodcast();
        return root;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.phoneNo:
            // Both the phone label and the avatar act as the login entry point; for a logged-in
            // user a tap does nothing.
            case R.id.profile_image:
                //判断是否登录了，没登录跳转到登录界面
                if (!GlobalConfig.isLogin()) {
                    Intent intent = new Intent(getActivity(), GoLogin.class);
                    startActivity(intent);
                }

                break;
            // Each remaining menu case except goPingFen follows one pattern: logged out opens
            // GoLogin, logged in opens the row's own screen.
            case R.id.myInfoLayout:
                if (!GlobalConfig.isLogin()) {
                    Intent intent = new Intent(getActivity(), GoLogin.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), MyInfo.class);
                    startActivity(intent);
                }
                break;
            case R.id.myRecord:
                if (!GlobalConfig.isLogin()) {
                    Intent intent = new Intent(getActivity(), GoLogin.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), MyRecord.class);
                    startActivity(intent);
                }
                break;
            case R.id.systemMessage:
                if (!GlobalConfig.isLogin()) {
                    Intent intent = new Intent(getActivity(), GoLogin.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), SystemMessage.class);
                    startActivity(intent);
                }

                break;
            case R.id.goPingFen:
                // The URI is the market scheme prefix plus this app's package name, so whichever
                // store app handles ACTION_VIEW opens this app's page.
                String marketPkg = "market://details?id=";  //从包名获取
                Uri uri = Uri.parse(marketPkg+getActivity().getPackageName());
                Intent openLinkIntent = new Intent(Intent.ACTION_VIEW,uri);
                try {
                    getActivity().startActivity(openLinkIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    ToastUtil.shortShow("很抱歉，应用市场上暂时没有您的app");
                }
                break;
            case R.id.userCallBack:
                if (!GlobalConfig.isLogin()) {
                    Intent intent = new Intent(getActivity(), GoLogin.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), UserCallBack.class);
                    startActivity(intent);
                }
                break;
            case R.id.goSetting:
                if (!GlobalConfig.isLogin()) {
                    Intent intent = new Intent(getActivity(), GoLogin.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), GoSetting.class);
                    startActivity(intent);
                }
                break;
            case R.id.aboutUs:
                if (!GlobalConfig.isLogin()) {
                    Intent intent = new Intent(getActivity(), GoLogin.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), AboutUs.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }


    private void initView() {
        //读取本地保存的用户头像信息
        myMessageMap = SharedInfo.getInstance().getValue(MyMessageMap.class);
        if (myMessageMap != null) {
            map = myMessageMap.getMap();
        }

        if (map != null && map.size() > 0) {
            // Keyed by phone number, so the avatar shown is the one saved for the current user.
            myMessageInfo = map.get(GlobalConfig.getUser().getPhone());
        }
        user = GlobalConfig.getUser();
        if (!GlobalConfig.isLogin()) {
            phoneNo.setText("未登录");
            phoneNo.setGravity(Gravity.CENTER);
        } else {
            // The phone number is shown through StringUtil.getXXMobile rather than as stored.
            phoneNo.setText(StringUtil.getXXMobile(user.getPhone()));
            phoneNo.setGravity(Gravity.CENTER);
        }
        // The default avatar is used when there is no saved entry, no image path or no login;
        // otherwise Glide loads the image from the local file path.
        if (myMessageInfo == null || TextUtils.isEmpty(myMessageInfo.getImageUrl()) || !GlobalConfig.isLogin()) {
            profileImage.setImageResource(R.drawable.default_image);
        } else {
            Glide.with(getActivity()).load(new File(myMessageInfo.getImageUrl())).into(profileImage);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counters are recomputed on each resume so that changes to the record table made while
        // the fragment was paused show up.
        getData();
    }


    //获取系统的签到数据
    private void getData() {
        if (!GlobalConfig.isLogin()) {
            keepSignEveryDay.setText("0");
            signTotalDay.setText("0");
            signTotalNum.setText("0");
        } else {

            List<RecordModel> list = App.getApplication().getDaoSession().getRecordModelDao().queryBuilder()
                    .where(RecordModelDao.Properties.UserPhone.eq(GlobalConfig.getUser().getPhone()))
                    .orderDesc(RecordModelDao.Properties.DateSelet)
                    .list();
            if (list != null && list.size() > 0) {
                // Total number of records, so several records on one date each count.
                signTotalNum.setText("" + list.size());
                // Each date is kept once, in first-seen order; records on dates A, A and B give
                // [A, B], so signTotalDay becomes 2 while signTotalNum is 3.
                List<String> listForDate = new ArrayList<>();    //去除日期重复的项
                for (RecordModel recordModel : list) {
                    if (!listForDate.contains(recordModel.getDateSelet())) {
                        listForDate.add(recordModel.getDateSelet());
                    }
                }
                // Dates without leading zeros do not sort as text: newest date first for countKeepSignDay.
                Collections.sort(listForDate, new Comparator<String>() {
                    @Override
                    public int compare(String a, String b) {
                        // Turns text like "Y年M月D日" into "Y-M-D" before parsing; b is compared with
                        // a, so later dates sort first.
                        return MyDateUtil.strToDate(b.replace("年", "-").replace("月", "-").replace("日", ""))
                                .compareTo(MyDateUtil.strToDate(a.replace("年", "-").replace("月", "-").replace("日", "")));
                    }
                });
                if (listForDate != null && listForDate.size() > 0) {
                    signTotalDay.setText("" + listForDate.size());
                    //得到本次连续的签到天数
                    countKeepSignDay(listForDate);
                } else {    //没有就为0
                    keepSignEveryDay.setText("0");
                    signTotalDay.setText("0");
                    signTotalNum.setText("0");
                }
            } else {    //没有就为0
                keepSignEveryDay.setText("0");
                signTotalDay.setText("0");
                signTotalNum.setText("0");
            }
        }
    }


    private void initBrodcast() {
        //得到本地广播管理器
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        //设置接收广播的类型
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BRODCAST_TYPE); //增加广播的类型
        // Registered here and removed in onDestroyView.
        bordcastReceiver = new BroadcastReceiver() {
            //广播接收信息
            @Override
            public void onReceive(Context context, Intent intent) {
                // On a matching action the header and counters are rebuilt from the current stored
                // data.
                if (intent.getAction().equals(BRODCAST_TYPE)) {
                    initView();
                    getData();
                }
            }
        };
        //注册广播
        localBroadcastManager.registerReceiver(bordcastReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both fields are set in initBrodcast; the check skips unregistering if that never ran.
        if (null != localBroadcastManager && null != bordcastReceiver) {
            localBroadcastManager.unregisterReceiver(bordcastReceiver);
        }
    }

    /**
     * Counts the run of consecutive days that starts at the newest date in list, which must be
     * non-empty, deduplicated and sorted newest first. It walks forward while each date is exactly
     * one day from the previous date in the run and stops at the first gap; days 10, 9, 8 and 5
     * give 3. The newest date need not be today, so the number is the latest streak in the
     * records.
     */
    private void countKeepSignDay(List<String> list) {
        int count = 1;
        Date date = MyDateUtil.strToDate(list.get(0).replace("年", "-").replace("月", "-").replace("日", ""));
        Date date2;
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                continue;
            }
            date2 = MyDateUtil.strToDate(list.get(i).replace("年", "-").replace("月", "-").replace("日", ""));
            // abs makes the check independent of differentDays' argument order; with duplicates
            // removed, a difference of 0 cannot occur.
            if (Math.abs(MyDateUtil.differentDays(date, date2)) == 1) {
                count++;
                // Moves the reference forward so each step compares neighbours, not the distance
                // from the first date.
                date=date2;
            } else {
                break;
            }
        }

        keepSignEveryDay.setText("" + count);
    }
}
