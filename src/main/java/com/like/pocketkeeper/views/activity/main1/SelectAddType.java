/*
 * Form that creates one record for today from a chosen type radio, a note and an "HH:mm-HH:mm"
 * time range, then inserts it into the local DAO session and closes. The time fields start at now
 * and now plus 30 minutes. Tapping either field opens a 24-hour time picker seeded from that
 * field's text. A single onClick serves both time fields and the save button, telling them apart
 * by view id.
 */
package com.like.pocketkeeper.views.activity.main1;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import com.like.pocketkeeper.App;
import com.like.pocketkeeper.R;
import com.like.pocketkeeper.api.common.GlobalConfig;
import com.like.pocketkeeper.model.RecordModel;
import com.like.pocketkeeper.utils.ToastUtil;
import com.like.pocketkeeper.widgit.TitleBar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Adds a record for today: a type, a note and a start/end time.
 */
public class SelectAddType extends AppCompatActivity implements View.OnClickListener {

    private RadioGroup typeGroup;
    private EditText markContent;
    private TextView startTime, endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_add_type);
        TitleBar.initBack(this, "添加记录");
        typeGroup = (RadioGroup) findViewById(R.id.typeGroup);
        markContent = (EditText) findViewById(R.id.markContent);
        startTime = (TextView) findViewById(R.id.startTime);
        endTime = (TextView) findViewById(R.id.endTime);
        // Only hours and minutes are shown, so at 23:45 the start reads 23:45 and the end, after
        // Calendar rolls into the next day, reads 00:15.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        startTime.setText(format.format(calendar.getTime()));
        calendar.add(Calendar.MINUTE, 30);
        endTime.setText(format.format(calendar.getTime()));
        startTime.setOnClickListener(this);
        endTime.setOnClickListener(this);
        findViewById(R.id.save).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The only other views given this listener are startTime and endTime, so every non-save
        // click can be cast to TextView below.
        if (v.getId() == R.id.save) {
            save();
            return;
        }
        final TextView timeView = (TextView) v;
        // The field holds "HH:mm" text written either in onCreate or by onTimeSet, so splitting on
        // ':' gives the hour and the minute to seed the picker.
        String[] hm = timeView.getText().toString().split(":");
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Zero-pads the values, for example 9 and 5 become "09:05", which keeps the format
                // the split above parses.
                timeView.setText(String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute));
            }
        }, Integer.parseInt(hm[0]), Integer.parseInt(hm[1]), true).show();
    }

    private void save() {
        int checkedId = typeGroup.getCheckedRadioButtonId();
        // -1 means no radio button is checked, so nothing is saved.
        if (checkedId == -1) {
            ToastUtil.shortShow("请选择类型");
            return;
        }
        RecordModel recordModel = new RecordModel();
        // The stored type is the checked button's label text, not its id.
        recordModel.setTypeName(((RadioButton) findViewById(checkedId)).getText().toString());
        recordModel.setMarkContent(markContent.getText().toString().trim());
        // Both times are stored as one string, for example "09:00-09:30"; they are not compared
        // with each other.
        recordModel.setTimeSelect(startTime.getText() + "-" + endTime.getText());
        // The date always comes from Main1Activity.todayDate(), whatever times were picked.
        recordModel.setDateSelet(Main1Activity.todayDate());
        // Tags the record with the user's phone, which the record lists filter on.
        recordModel.setUserPhone(GlobalConfig.getUser().getPhone());
        App.getApplication().getDaoSession().insert(recordModel);
        ToastUtil.shortShow("保存成功");
        finish();
    }
}
