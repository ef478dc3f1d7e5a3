/*
 * Shows the logged-in user's masked phone and avatar, and lets a tap on the avatar pick a gallery
 * image. The picked image's file path is stored per phone in a MyMessageMap saved through
 * SharedInfo, read back on the next open and loaded with Glide. After saving, a local
 * MineFragment.BRODCAST_TYPE broadcast goes out.
 */
package com.like.pocketkeeper.views.activity.main1;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.like.pocketkeeper.R;
import com.like.pocketkeeper.api.common.GlobalConfig;
import com.like.pocketkeeper.model.MyMessageInfo;
import com.like.pocketkeeper.model.MyMessageMap;
import com.like.pocketkeeper.utils.StringUtil;
import com.like.pocketkeeper.utils.sputils.SharedInfo;
import com.like.pocketkeeper.views.activity.main1.fragment.MineFragment;
import com.like.pocketkeeper.widgit.TitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.HashMap;

/**
 * Phone and avatar; a picked picture's path is kept in MyMessageMap under the phone.
 */
public class MyInfo extends AppCompatActivity {

    /**
     * Request code matched in onActivityResult to recognize the gallery pick.
     */
    private static final int PICK_IMAGE = 1;
    private CircleImageView profileImage;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        TitleBar.initBack(this, "个人信息");
        // Read once; it is both the displayed number and the key into the avatar map.
        phone = GlobalConfig.getUser().getPhone();
        ((TextView) findViewById(R.id.phoneNo)).setText(StringUtil.getXXMobile(phone));
        profileImage = (CircleImageView) findViewById(R.id.profile_image);
        MyMessageMap myMessageMap = SharedInfo.getInstance().getValue(MyMessageMap.class);
        // A missing map, a missing inner map or a missing entry all fall back to the default
        // image.
        MyMessageInfo info = myMessageMap == null || myMessageMap.getMap() == null ? null : myMessageMap.getMap().get(phone);
        if (info == null || TextUtils.isEmpty(info.getImageUrl())) {
            profileImage.setImageResource(R.drawable.default_image);
        } else {
            Glide.with(this).load(new File(info.getImageUrl())).into(profileImage);
        }
        profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_PICK over the external images URI lets the user choose from the gallery.
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, PICK_IMAGE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests, cancelled picks and results without a URI.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // The URI's path is the fallback, used as it is for file URIs.
        String path = uri.getPath();
        if ("content".equals(uri.getScheme())) {
            // Content URIs are resolved to a file path through the DATA column; an empty cursor
            // leaves the fallback.
            Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
                // Closed whether or not a row was found.
                cursor.close();
            }
        }
        MyMessageMap myMessageMap = SharedInfo.getInstance().getValue(MyMessageMap.class);
        // The stored map and its inner HashMap are created on first use.
        if (myMessageMap == null) {
            myMessageMap = new MyMessageMap();
        }
        if (myMessageMap.getMap() == null) {
            myMessageMap.setMap(new HashMap<String, MyMessageInfo>());
        }
        MyMessageInfo info = new MyMessageInfo();
        info.setImageUrl(path);
        // Replaces any earlier entry for this phone; other phones' entries are kept.
        myMessageMap.getMap().put(phone, info);
        // The whole map is rewritten as one JSON value keyed by MyMessageMap's class name.
        SharedInfo.getInstance().putValue(myMessageMap);
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(MineFragment.BRODCAST_TYPE));
        Glide.with(this).load(new File(path)).into(profileImage);
    }
}
