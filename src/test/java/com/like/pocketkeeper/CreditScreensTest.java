/*
 * Robolectric tests, built on AppTest, that drive the credit-check screens against the local
 * backend: the main tenant list and its entry buttons, the introduction tabs and order creation,
 * record rows acting by status, and several adapters bound on a bare activity. Login-gated buttons
 * are checked twice, first leading to GoLogin and then, after AppTest.login, to the real target.
 * Expected values come from files under stubs/data and from the backend's request log.
 */
package com.like.pocketkeeper;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.like.pocketkeeper.base.WebCheckPayActivity;
import com.like.pocketkeeper.base.WebCheckReportActivity;
import com.like.pocketkeeper.model.TenantsRespData;
import com.like.pocketkeeper.model.mDate;
import com.like.pocketkeeper.views.activity.check.CheckIntroduceActivity;
import com.like.pocketkeeper.views.activity.check.CheckRecordActivity;
import com.like.pocketkeeper.views.activity.main.MainActivity;
import com.like.pocketkeeper.views.activity.main1.GoLogin;
import com.like.pocketkeeper.views.adapter.CredidRecycleAdapter;
import com.like.pocketkeeper.views.adapter.OrderAdapter;
import com.like.pocketkeeper.views.adapter.RecycleAdapter;
import com.like.pocketkeeper.views.adapter.RecycleViewItemData;
import com.like.pocketkeeper.views.adapter.SimpleLabelAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.stream.Collectors;

import static com.like.pocketkeeper.MineScreensTest.row;
import static com.like.pocketkeeper.MineScreensTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class CreditScreensTest extends AppTest {

    /**
     * Advances the main looper by a second so the screen can start loading, then waits until the
     * list has more than one row: the header in row 0 plus at least one record.
     */
    private static RecyclerView records(CheckRecordActivity r) throws Exception {
        RecyclerView rv = r.findViewById(R.id.xrv);
        advance(1000);
        await(() -> rv.getAdapter().getItemCount() > 1);
        return rv;
    }

    @Test
    public void mainListsPlatformsAndOpensEntries() throws Exception {
        MainActivity main = start(MainActivity.class);
        RecyclerView rv = main.findViewById(R.id.rv_tenants);
        await(() -> rv.getAdapter() != null);
        // Reads the same tenants.json under stubs/data, the directory the backend was started
        // with, to compute the expected row count.
        TenantsRespData[] types = new Gson().fromJson(new FileReader("stubs/data/tenants.json"), TenantsRespData[].class);
        int n = 0;
        // One title row per type plus one row per tenant: types with 3 and 2 tenants give
        // (1+3)+(1+2)=7 rows.
        for (TenantsRespData t : types) n += 1 + t.getTenants().size();
        assertEquals(n, rv.getAdapter().getItemCount());
        // Row 0 is the first type's title and row 1 is that type's first tenant.
        assertEquals(types[0].getType(), text(rv, 0, R.id.tv_title));
        assertEquals(types[0].getTenants().get(0).getName(), text(rv, 1, R.id.tv_content));
        main.findViewById(R.id.tv_check).performClick();
        assertEquals(CheckIntroduceActivity.class.getName(), nextStarted(main));
        // Before login, the record button routes to GoLogin; after login the same click opens
        // CheckRecordActivity.
        main.findViewById(R.id.tv_record).performClick();
        assertEquals(GoLogin.class.getName(), nextStarted(main));
        login("13900030011");
        main.findViewById(R.id.tv_record).performClick();
        assertEquals(CheckRecordActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void introduceTabsAndNextCreatesAnOrderShownInRecords() throws Exception {
        CheckIntroduceActivity a = start(CheckIntroduceActivity.class);
        TextView des = a.findViewById(R.id.check_tab_des);
        String first = des.getText().toString();
        // advance(1) runs the posted UI updates; tab 3 swaps the description, and tab 1 must
        // restore the text captured in first.
        a.findViewById(R.id.ll_tab3).performClick();
        advance(1);
        assertEquals("报告生成后可随时在查询记录中查看", des.getText().toString());
        a.findViewById(R.id.ll_tab1).performClick();
        advance(1);
        assertEquals(first, des.getText().toString());
        // Not logged in yet, so the next button routes to GoLogin.
        a.findViewById(R.id.btn_next).performClick();
        assertEquals(GoLogin.class.getName(), nextStarted(a));
        advance(1);
        login("13900030012");
        a.findViewById(R.id.btn_next).performClick();
        Intent[] pay = new Intent[1];
        // A one-element array carries the intent out of the lambda; the pay screen starts only
        // after a request completes, hence the await.
        await(() -> (pay[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(WebCheckPayActivity.class.getName(), pay[0].getComponent().getClassName());
        CheckRecordActivity r = start(CheckRecordActivity.class);
        RecyclerView rv = records(r);
        // Two rows: the header plus the order created above.
        assertEquals(2, rv.getAdapter().getItemCount());
        row(rv, 1).findViewById(R.id.record_action).performClick();
        // The new order's action shows status 1 in a toast and reopens the same pay URL that the
        // next button opened.
        assertEquals("payReportStatus：1", ShadowToast.getTextOfLatestToast());
        assertEquals(pay[0].getStringExtra("WEBVIEW_URL"), shadowOf(r).getNextStartedActivity().getStringExtra("WEBVIEW_URL"));
    }

    @Test
    public void recordRowsActByStatus() throws Exception {
        String id = login("13800000000").getId();
        CheckRecordActivity r = start(CheckRecordActivity.class);
        RecyclerView rv = records(r);
        // Five rows: the header plus four records for this user.
        assertEquals(5, rv.getAdapter().getItemCount());
        assertEquals("查询时间", text(rv, 0, R.id.record_time));
        assertEquals("操作", text(rv, 0, R.id.record_action));
        Class<?>[] cls = {WebCheckPayActivity.class, WebCheckPayActivity.class, WebCheckReportActivity.class};
        String[] urls = {"pay/101", "wait/102", "done/103"};
        for (int i = 0; i < 3; i++) {
            row(rv, i + 1).findViewById(R.id.record_action).performClick();
            Intent next = shadowOf(r).getNextStartedActivity();
            assertEquals(cls[i].getName(), next.getComponent().getClassName());
            assertEquals("http://127.0.0.1:8686/" + urls[i], next.getStringExtra("WEBVIEW_URL"));
        }
        // Waits until the backend log holds report/access calls for this user whose types map,
        // sorted, to exactly [3, 4], so one of each and no others.
        await(() -> backend.log().stream().filter(l -> l.startsWith("report/access") && l.contains("userId=" + id))
                .map(l -> l.contains("type=3") ? 3 : l.contains("type=4") ? 4 : 0).sorted().collect(Collectors.toList()).equals(Arrays.asList(3, 4)));
        // Row 4 opens no screen and instead shows an alert titled 获取失败.
        row(rv, 4).findViewById(R.id.record_action).performClick();
        assertNull(shadowOf(r).getNextStartedActivity());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("获取失败", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void standaloneAdaptersBindAndReport() {
        // A bare activity whose content is the RecyclerView, so each adapter below lays out real
        // rows.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new LinearLayoutManager(a));
        a.setContentView(rv);
        mDate m = new mDate();
        m.setName("平台甲");
        ArrayList<RecycleViewItemData> items = new ArrayList<>();
        // The same mDate under view types 0 and 1; both row kinds must show its name in
        // tv_content.
        items.add(new RecycleViewItemData<>(m, 0));
        items.add(new RecycleViewItemData<>(m, 1));
        rv.setAdapter(new CredidRecycleAdapter(a, items));
        assertEquals("平台甲", text(rv, 0, R.id.tv_content));
        assertEquals("平台甲", text(rv, 1, R.id.tv_content));

        SimpleLabelAdapter labels = new SimpleLabelAdapter(a);
        int[] got = {-1, -1};
        labels.setItemClickListener((day, pos) -> { got[0] = day; got[1] = pos; });
        // Labels 7, 14 and 30; after updateSelect(2) only the third row is selected and reads
        // "30天", and clicking row 1 must report day 14 at position 1.
        labels.set(Arrays.asList(7, 14, 30));
        rv.setAdapter(labels);
        labels.updateSelect(2);
        for (int i = 0; i < 3; i++) assertEquals(i == 2, row(rv, i).findViewById(R.id.tv_label).isSelected());
        assertEquals("30天", text(rv, 2, R.id.tv_label));
        row(rv, 1).performClick();
        assertArrayEquals(new int[]{14, 1}, got);

        // Two items must lay out two child rows.
        rv.setAdapter(new OrderAdapter<>(a, Arrays.asList("a", "b")));
        row(rv, 1);
        assertEquals(2, rv.getChildCount());

        // With an empty list there is no row 0, so row must return null.
        rv.setAdapter(new RecycleAdapter(a, new ArrayList<>()));
        assertNull(row(rv, 0));
    }
}
