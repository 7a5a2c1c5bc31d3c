/*
 * Shows a confirm dialog and reports the choice to a callback. A static field keeps the current
 * dialog, so showing a new one dismisses the previous one first, and the dialog cannot be
 * cancelled by back or an outside tap, so one of the buttons must be pressed.
 */
package com.mygeneral.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * One question at a time, answered by 取消 or 确定.
 */
public class RemindDialogUtil {
    private static AlertDialog dialog;

    public interface DialogCallBack {
        void clickCancel();

        void clickYes();
    }

    /**
     * callBack must not be null, since each button calls it directly.
     */
    public static void showRemindDialog(Activity activity, String message, final DialogCallBack callBack) {
        hideRemindDialog();
        dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        callBack.clickCancel();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        callBack.clickYes();
                    }
                })
                .show();
    }

    public static void hideRemindDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
