/*
 * AlertDialog preset with a title, a message and one positive button whose clicks go to the given
 * listener; the constructor does not show it.
 */
package com.like.pocketkeeper.views.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Title, message and one button.
 */
public class GlobalOneDialog extends AlertDialog {

    public GlobalOneDialog(Context context, String title, String msg, String btnText, DialogInterface.OnClickListener listener) {
        super(context);
        setTitle(title);
        setMessage(msg);
        setButton(BUTTON_POSITIVE, btnText, listener);
    }
}
