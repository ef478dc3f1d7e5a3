/*
 * Small text helpers: blank checks on strings and TextView contents, time formatting, phone
 * masking and reading the clipboard.
 */
package com.like.pocketkeeper.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StringUtil {

    public static boolean isEmpty(String s) {
        // Trimming makes whitespace-only text count as empty, the same as null.
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static boolean isEmpty(TextView tv) {
        return isEmpty(getContent(tv));
    }

    public static boolean isNotEmpty(TextView tv) {
        return !isEmpty(tv);
    }

    public static String getContent(TextView tv) {
        // Trimmed, so leading or trailing spaces in a field are dropped before any check or use.
        return tv.getText().toString().trim();
    }

    public static String getTime(long ms, String pattern) {
        // The pattern is compiled anew on each call; ms is epoch milliseconds, shown in the
        // default time zone.
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }

    /** 13888888888 -> 138****8888; other lengths are returned as they are. */
    public static String getXXMobile(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** Text of the clipboard's primary clip, "" when there is none. */
    public static String getClipData(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm == null ? null : cm.getPrimaryClip();
        // Covers a missing clipboard service, no clip, an empty clip and a first item that has no
        // text.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString();
    }
}
