/*
 * Robolectric tests of the diary side around Main1Activity: tab switching, adding records and
 * essays, totals and the day streak on the Mine tab, the History Today list and settings. Records
 * are inserted straight through the greenDAO session. Screens reread them either when an
 * ActivityController pauses and resumes the activity or when MineFragment receives the local
 * broadcast BRODCAST_TYPE. Tab fragments are looked up with their class name as tag, and texts are
 * read after advancing the clock so delayed updates have applied.
 */
package com.like.pocketkeeper;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.like.pocketkeeper.api.common.GlobalConfig;
import com.like.pocketkeeper.model.RecordModel;
import com.like.pocketkeeper.utils.SpUtils1;
import com.like.pocketkeeper.views.activity.main1.*;
import com.like.pocketkeeper.views.activity.main1.fragment.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Main1Test extends AppTest {

    /**
     * Returns null when no fragment carries the class name as tag, and the caller's isVisible or
     * getView then throws a NullPointerException.
     */
    private static Fragment frag(Main1Activity a, Class<?> cls) {
        return a.getSupportFragmentManager().findFragmentByTag(cls.getName());
    }

    /**
     * Advances 100 first so updates posted with a short delay reach the view before its text is
     * read.
     */
    private static String text(View v) {
        advance(100);
        return ((TextView) v).getText().toString();
    }

    /**
     * The advance after the click keeps back-to-back tab clicks from falling within the click
     * debounce.
     */
    private static void tab(Main1Activity a, int id) {
        a.findViewById(id).performClick();
        advance(100);
    }

    /**
     * Only date and owner phone are set; the other fields keep their defaults.
     */
    private static void record(String phone, String date) {
        RecordModel r = new RecordModel();
        r.setDateSelet(date);
        r.setUserPhone(phone);
        App.getApplication().getDaoSession().insert(r);
    }

    @Test
    public void homeTabsShowTheirFragmentAndSeedTheSampleOnce() throws Exception {
        login("13900020001");
        Main1Activity a = start(Main1Activity.class);
        int[] tabs = {R.id.tab_home, R.id.tab_essay, R.id.tab_news, R.id.tab_mine};
        Class<?>[] frags = {MyHome.class, EssayFragment.class, HistoryToday.class, MineFragment.class};
        // Walks from the Mine tab back to Home so each click leaves another tab. After each click
        // only the matching fragment may be visible, and addEssay shows only on the essay tab at
        // index 1.
        for (int i = 3; i >= 0; i--) {
            tab(a, tabs[i]);
            for (int j = 0; j < 4; j++) assertEquals(i == j, frag(a, frags[j]).isVisible());
            assertEquals(i == 1, a.findViewById(R.id.addEssay).getVisibility() == View.VISIBLE);
        }
        // The middle add button opens SelectAddType without switching fragments, so Home stays
        // visible.
        tab(a, R.id.tab_empty);
        assertEquals(SelectAddType.class.getName(), nextStarted(a));
        assertTrue(frag(a, MyHome.class).isVisible());
        // A second start of Main1Activity still leaves one record: the 示例 sample at 07:00-07:30 is
        // not seeded again for this user.
        start(Main1Activity.class);
        List<RecordModel> all = App.getApplication().getDaoSession().getRecordModelDao().loadAll();
        assertEquals(1, all.size());
        assertEquals("示例", all.get(0).getTypeName());
        assertEquals("07:00-07:30", all.get(0).getTimeSelect());
        // Once logged out, the same add button leads to GoLogin instead.
        GlobalConfig.setLogin(false);
        tab(a, R.id.tab_empty);
        assertEquals(GoLogin.class.getName(), nextStarted(a));
    }

    @Test
    public void addedRecordIsListedAndCounted() throws Exception {
        login("13900020002");
        ActivityController<Main1Activity> c = Robolectric.buildActivity(Main1Activity.class).setup();
        Main1Activity a = c.get();
        tab(a, R.id.tab_empty);
        SelectAddType s = start(SelectAddType.class, shadowOf(a).getNextStartedActivity());
        ((RadioGroup) s.findViewById(R.id.typeGroup)).getChildAt(2).performClick();
        ((EditText) s.findViewById(R.id.markContent)).setText("晨跑");
        // The third choice in typeGroup (index 2) gives the type name 运动 read back below.
        s.findViewById(R.id.save).performClick();
        assertTrue(s.isFinishing());
        // Pause and resume make the list reload; the sample stays first and the new record follows
        // it.
        c.pause().resume();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        assertEquals("示例", text(rv.getChildAt(0).findViewById(R.id.typeName)));
        assertEquals("运动", text(rv.getChildAt(1).findViewById(R.id.typeName)));
        assertEquals("晨跑", text(rv.getChildAt(1).findViewById(R.id.markContent)));
        tab(a, R.id.tab_mine);
        // The sample and the new record both count, and because they fall on one day they give one
        // day in total and a streak of one.
        assertEquals("2", text(a.findViewById(R.id.sign_total_num)));
        assertEquals("1", text(a.findViewById(R.id.sign_total_day)));
        assertEquals("1", text(a.findViewById(R.id.keep_sign_everyday)));
    }

    @Test
    public void consecutiveDaysStopAtTheFirstGap() throws Exception {
        login("13900020003");
        // Offsets 4, 0, 2, 1 are inserted out of order. Today, yesterday and the day before form a
        // run of 3, and the gap 3 days back ends it, so the streak is 3 while 4 distinct days are
        // counted.
        for (int back : new int[]{4, 0, 2, 1}) {
            Calendar d = Calendar.getInstance();
            d.add(Calendar.DATE, -back);
            int m = d.get(Calendar.MONTH) + 1;
            // Dates follow the app's form: months below 10 with neither month nor day padded,
            // later months through the pattern, which pads both to two digits.
            record("13900020003", m < 10 ? d.get(Calendar.YEAR) + "年" + m + "月" + d.get(Calendar.DAY_OF_MONTH) + "日"
                    : new SimpleDateFormat("yyyy年MM月dd日").format(d.getTime()));
        }
        Main1Activity a = start(Main1Activity.class);
        tab(a, R.id.tab_mine);
        assertEquals("3", text(a.findViewById(R.id.keep_sign_everyday)));
        assertEquals("4", text(a.findViewById(R.id.sign_total_day)));
        login("13900020004");
        // Days 7, 9, 10 and 11 of one month, none of them today. After the broadcast the streak is
        // 3: it counts back from the latest day, 11, to 9 and stops at the missing 8.
        for (String d : new String[]{"2026年5月9日", "2026年5月11日", "2026年5月7日", "2026年5月10日"}) record("13900020004", d);
        LocalBroadcastManager.getInstance(a).sendBroadcast(new Intent(MineFragment.BRODCAST_TYPE));
        assertEquals("3", text(a.findViewById(R.id.keep_sign_everyday)));
    }

    @Test
    public void essaysShowTheDefaultRowUntilOneIsWritten() throws Exception {
        login("13900020005");
        ActivityController<Main1Activity> c = Robolectric.buildActivity(Main1Activity.class).setup();
        Main1Activity a = c.get();
        tab(a, R.id.tab_essay);
        RecyclerView rv = frag(a, EssayFragment.class).getView().findViewById(R.id.recylerView);
        // With no essays written, one default row reading 今天注册了 plus the app name is shown.
        assertEquals("今天注册了" + AppUtils.getAppName(), text(rv.getChildAt(0).findViewById(R.id.essayContent)));
        a.findViewById(R.id.addEssay).performClick();
        AddEssay e = start(AddEssay.class, shadowOf(a).getNextStartedActivity());
        ((EditText) e.findViewById(R.id.essayContent)).setText("读完一本书");
        e.findViewById(R.id.save).performClick();
        assertTrue(e.isFinishing());
        c.pause().resume();
        // The first real essay replaces the default row rather than joining it, leaving one item
        // in all.
        assertEquals("读完一本书", text(rv.getChildAt(0).findViewById(R.id.essayContent)));
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void historyTodayListsTheFileReversedAndOpensTheLink() throws Exception {
        login("13900020006");
        Calendar d = Calendar.getInstance();
        // The History Today source is a file named by today's month and day without zero padding,
        // relative to the working directory. Its previous content is restored in finally, or the
        // file is deleted if it did not exist before.
        Path p = Paths.get("stubs/data/information/history_" + (d.get(Calendar.MONTH) + 1) + "_" + d.get(Calendar.DAY_OF_MONTH) + ".json");
        byte[] old = Files.exists(p) ? Files.readAllBytes(p) : null;
        try {
            Files.write(p, "[{\"year\":\"1901\",\"title\":\"甲\",\"info\":\"http://a/1\"},{\"year\":\"1902\",\"title\":\"乙\",\"info\":\"http://a/2\"}]".getBytes("UTF-8"));
            Main1Activity a = start(Main1Activity.class);
            tab(a, R.id.tab_news);
            RecyclerView rv = frag(a, HistoryToday.class).getView().findViewById(R.id.recylerView);
            await(() -> rv.getChildCount() == 2);
            TextView tv = rv.getChildAt(0).findViewById(R.id.tv_desc);
            // Row 0 shows the second entry, 乙, so the list is the file's order reversed; its
            // clickable text opens MyWebView with that entry's info URL.
            assertEquals("乙", text(tv));
            ((Spanned) tv.getText()).getSpans(0, 1, ClickableSpan.class)[0].onClick(tv);
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(MyWebView.class.getName(), next.getComponent().getClassName());
            assertEquals("http://a/2", next.getStringExtra("WEBVIEW_URL"));
            // An empty array on the next visit to the tab hides the list entirely.
            Files.write(p, "[]".getBytes());
            tab(a, R.id.tab_news);
            await(() -> rv.getVisibility() == View.GONE);
        } finally {
            if (old == null) Files.delete(p);
            else Files.write(p, old);
        }
    }

    @Test
    public void profileTabOpensEntriesAndRefreshesOnBroadcast() throws Exception {
        // Started logged out: the phone field reads 未登录, and each entry, the phone field included,
        // sends the user to GoLogin.
        Main1Activity a = start(Main1Activity.class);
        tab(a, R.id.tab_mine);
        assertEquals("未登录", text(a.findViewById(R.id.phoneNo)));
        int[] ids = {R.id.phoneNo, R.id.myInfoLayout, R.id.myRecord, R.id.systemMessage, R.id.userCallBack, R.id.goSetting, R.id.aboutUs};
        Class<?>[] to = {null, MyInfo.class, MyRecord.class, SystemMessage.class, UserCallBack.class, GoSetting.class, AboutUs.class};
        for (int id : ids) {
            a.findViewById(id).performClick();
            assertEquals(GoLogin.class.getName(), nextStarted(a));
        }
        login("13900020007");
        LocalBroadcastManager.getInstance(a).sendBroadcast(new Intent(MineFragment.BRODCAST_TYPE));
        // After login and the broadcast, the number is masked down to its first three and last
        // four digits.
        assertEquals("139****0007", text(a.findViewById(R.id.phoneNo)));
        assertEquals("0", text(a.findViewById(R.id.sign_total_num)));
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(ids[i]).performClick();
            // Logged in, each entry opens its screen from the to array, while the phone field
            // opens nothing.
            assertEquals(to[i] == null ? null : to[i].getName(), nextStarted(a));
        }
        a.findViewById(R.id.goPingFen).performClick();
        assertEquals("market://details?id=" + a.getPackageName(), shadowOf(a).getNextStartedActivity().getDataString());
        record("13900020007", Main1Activity.todayDate());
        LocalBroadcastManager.getInstance(a).sendBroadcast(new Intent(MineFragment.BRODCAST_TYPE));
        assertEquals("1", text(a.findViewById(R.id.sign_total_num)));
        assertEquals("1", text(a.findViewById(R.id.sign_total_day)));
        assertEquals("1", text(a.findViewById(R.id.keep_sign_everyday)));
    }

    @Test
    public void settingsClearCacheOnceAndLogout() throws Exception {
        login("13900020008");
        // A stored password, which logout is expected to clear.
        SpUtils1.putString(App.getApplication(), "login_pw", "pw");
        Main1Activity m = start(Main1Activity.class);
        GoSetting g = start(GoSetting.class);
        View cache = g.findViewById(R.id.cacheNum);
        g.findViewById(R.id.clearCache).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // Right after confirming, the size still reads 200KB; only after another 900 of clock time
        // does it drop to 0KB.
        assertEquals("200KB", text(cache));
        advance(900);
        assertEquals("0KB", text(cache));
        // A second clear finds nothing left and only shows a toast.
        g.findViewById(R.id.clearCache).performClick();
        assertEquals("不需要再清除了", ShadowToast.getTextOfLatestToast());
        g.findViewById(R.id.updateVersion).performClick();
        assertEquals("已经是最新版本了", ShadowToast.getTextOfLatestToast());
        g.findViewById(R.id.exitLogin).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // Logout completes asynchronously. It must empty login_pw, reopen GoLogin with type 1 and
        // finish both the settings and main screens.
        await(() -> !GlobalConfig.isLogin());
        assertEquals("", SpUtils1.getString(g, "login_pw"));
        Intent next = shadowOf(g).getNextStartedActivity();
        assertEquals(GoLogin.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("type"));
        assertTrue(g.isFinishing() && m.isFinishing());
    }
}
