/*
 * Checks the server for a newer app version and, when there is one, offers to open its download
 * link. checkUpgrade asks the home endpoint with enews GetVersion, compares the reply's
 * versionCode with the installed package's, and shows a dialog titled with versionName and worded
 * with content. 下载 opens url with whatever handles ACTION_VIEW; 以后再说 just closes.
 */
package com.app.wanzheqiuji.utils.htpp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.app.wanzheqiuji.utils.Constants;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mygeneral.utils.AsyncHttpClientUtil;

import org.json.JSONObject;

import cz.msebera.android.httpclient.Header;

/**
 * Asks the server for the newest version and offers it when it is newer than this app.
 */
public class UpgradeUtils {

    public static void checkUpgrade(final Activity activity) {
        RequestParams params = new RequestParams();
        params.put("enews", "GetVersion");
        AsyncHttpClientUtil.getInstance().get(Constants.HomeUrl, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    JSONObject version = new JSONObject(new String(responseBody));
                    int versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
                    // Equal codes count as up to date: a reply of 12 against installed 12 returns,
                    // 13 against 12 goes on. A finishing activity also returns, since no dialog
                    // can be shown on it.
                    if (version.getInt("versionCode") <= versionCode || activity.isFinishing()) {
                        return;
                    }
                    // Read before the dialog is built and made final so the click listener can use
                    // it.
                    final String url = version.getString("url");
                    new AlertDialog.Builder(activity)
                            .setTitle("发现新版本 " + version.getString("versionName"))
                            .setMessage(version.getString("content"))
                            .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                }
                            })
                            .setNegativeButton("以后再说", null)
                            .show();
                } catch (Exception e) {
                    // A missing JSON field or a failed package lookup lands here and is only
                    // printed, with no dialog shown.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Network failures are only logged.
                Log.e("版本检查失败", error.getMessage() + "");
            }
        });
    }
}
