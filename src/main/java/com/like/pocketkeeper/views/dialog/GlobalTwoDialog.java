/*
 * AlertDialog preset with a title, a message, and a positive and a negative button, each with its
 * own text and listener. Building it does not show it; the caller calls show().
 */
package com.like.pocketkeeper.views.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Title, message, a positive and a negative button.
 */
public class GlobalTwoDialog extends AlertDialog {

    public GlobalTwoDialog(Context context, String title, String msg,
                           String posText, DialogInterface.OnClickListener posListener,
                           String negText, DialogInterface.OnClickListener negListener) {
        super(context);
        setTitle(title);
        setMessage(msg);
        // Each listener receives clicks only from the button slot it is registered on.
        setButton(BUTTON_POSITIVE, posText, posListener);
        setButton(BUTTON_NEGATIVE, negText, negListener);
    }
}
