package com.app.wanzheqiuji.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One progress dialog at a time: showing a new one closes the last.
 */
public class MyProgressDialog {
    private static ProgressDialog dialog;

    public static void dialogShow(Context context) {
        dialogShow(context, "加载中...");
    }

    public static void dialogShow(Context context, String message) {
        dialogHide();
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.show();
    }

    public static void dialogHide() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
