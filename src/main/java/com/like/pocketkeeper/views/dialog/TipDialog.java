/*
 * The one-button dialog of GlobalOneDialog under another name; the constructor passes every
 * argument through unchanged.
 */
package com.like.pocketkeeper.views.dialog;

import android.content.Context;
import android.content.DialogInterface;

public class TipDialog extends GlobalOneDialog {

    public TipDialog(Context context, String title, String msg, String btnText, DialogInterface.OnClickListener listener) {
        super(context, title, msg, btnText, listener);
    }
}
