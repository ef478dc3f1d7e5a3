/*
 * Shows short toasts, either from the application context or centered on screen.
 */
package com.like.pocketkeeper.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.like.pocketkeeper.App;

public class ToastUtil {

    public static void shortShow(String msg) {
        // The application context lets this run without an Activity at hand.
        Toast.makeText(App.getApplication(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showCenterToast(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
