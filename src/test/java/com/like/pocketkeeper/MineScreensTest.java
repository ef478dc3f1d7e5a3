/*
 * Robolectric tests of three Mine screens: the MyRecord list with durations and confirmed
 * deletion, an avatar picked in MyInfo that then shows on MineFragment, and the UserCallBack
 * feedback form. Rows are read through row, which lays the RecyclerView out by hand before asking
 * for a holder. Records are inserted straight into the greenDAO session.
 */
package com.like.pocketkeeper;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.like.pocketkeeper.greendao.RecordModelDao;
import com.like.pocketkeeper.model.MyMessageMap;
import com.like.pocketkeeper.model.RecordModel;
import com.like.pocketkeeper.utils.FragmentUtils;
import com.like.pocketkeeper.utils.sputils.SharedInfo;
import com.like.pocketkeeper.views.activity.main1.Main1Activity;
import com.like.pocketkeeper.views.activity.main1.MyInfo;
import com.like.pocketkeeper.views.activity.main1.MyRecord;
import com.like.pocketkeeper.views.activity.main1.UserCallBack;
import com.like.pocketkeeper.views.activity.main1.fragment.MineFragment;
import com.like.pocketkeeper.views.adapter.RecordAdapter2;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MineScreensTest extends AppTest {

    /**
     * Without a real window the list is never laid out, so it is measured and laid out at 1000 by
     * 4000 pixels to create holders. A row outside that area or outside the adapter gives null.
     */
    static View row(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 4000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Goes through row, so it throws a NullPointerException for a row that was not laid out.
     */
    static String text(RecyclerView rv, int i, int id) {
        return ((TextView) row(rv, i).findViewById(id)).getText().toString();
    }

    private static void record(String phone, String date, String time) {
        RecordModel r = new RecordModel();
        r.setUserPhone(phone);
        r.setDateSelet(date);
        r.setTimeSelect(time);
        r.setTypeName("读书");
        App.getApplication().getDaoSession().insert(r);
    }

    @Test
    public void myRecordShowsDurationsAndDeletesOnConfirm() throws Exception {
        String phone = "13900030001";
        login(phone);
        record(phone, "2024年5月2日", "09:00-10:30");
        record(phone, "2024年5月1日", "09:00-09:20");
        MyRecord a = start(MyRecord.class);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // The 09:00-10:30 entry lasts 90 minutes and shows 1h, cut to whole hours, while 20
        // minutes shows as 20min.
        assertEquals("1h", text(rv, 0, R.id.recordTime));
        assertEquals("20min", text(rv, 1, R.id.recordTime));
        RecordAdapter2 adapter = (RecordAdapter2) rv.getAdapter();
        RecordAdapter2.ViewHolder holder = adapter.onCreateViewHolder(rv, 0);
        // Binds one holder first at position 1, then at 0. This checks that bottomDistance shows
        // only under the last of the two rows and is hidden again when the holder is reused.
        for (int position : new int[]{1, 0}) {
            adapter.onBindViewHolder(holder, position);
            assertEquals(position == 1 ? View.VISIBLE : View.GONE, holder.itemView.findViewById(R.id.bottomDistance).getVisibility());
        }
        RecordModelDao dao = App.getApplication().getDaoSession().getRecordModelDao();
        // Delete asks first: both records stay until the positive button. Then one leaves both the
        // database and the list, and the 20 minute entry remains.
        row(rv, 0).findViewById(R.id.deleteIt).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(2, dao.count());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, dao.count());
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("20min", text(rv, 0, R.id.recordTime));
    }

    @Test
    public void pickedAvatarIsKeptAndShownInMine() throws Exception {
        String phone = "13900030002";
        login(phone);
        Main1Activity main = start(Main1Activity.class);
        ImageView img = FragmentUtils.findFragment(main.getSupportFragmentManager(), MineFragment.class)
                .getView().findViewById(R.id.profile_image);
        Drawable before = img.getDrawable();
        assertNull(img.getTag());
        MyInfo info = start(MyInfo.class);
        info.findViewById(R.id.profile_image).performClick();
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File f = File.createTempFile("avatar", ".png");
        // Delivers the picker result as a file URI. The path is stored as imageUrl in this phone's
        // MyMessageMap entry, and MineFragment's image then carries a Glide Request tag and a new
        // drawable.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        advance(100);
        assertEquals(f.getPath(), SharedInfo.getInstance().getValue(MyMessageMap.class).getMap().get(phone).getImageUrl());
        assertTrue(img.getTag() instanceof Request);
        assertNotSame(before, img.getDrawable());
    }

    @Test
    public void feedbackIsSentAndBlankRefused() throws Exception {
        login("13900030003");
        UserCallBack a = start(UserCallBack.class);
        ((EditText) a.findViewById(R.id.content)).setText("  ");
        // Whitespace alone counts as blank: a toast appears and the screen stays open.
        a.findViewById(R.id.submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        ((EditText) a.findViewById(R.id.content)).setText("很好用");
        // Real text finishes the screen asynchronously, and the backend logs it as feedback,
        // phone, colon, content.
        a.findViewById(R.id.submit).performClick();
        await(a::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.log().contains("feedback 13900030003: 很好用"));
    }
}
