/*
 * Shows one article's detail. start packs classid, sid and title into the intent, and onCreate
 * reads them before inflating the layout. initView then starts the request and binds the title,
 * back button and text views. The asynchronous GET shows a progress dialog. On success the JSON is
 * parsed into DetailEntity0: when zt is 1 the HTML body and the time fill the views, otherwise a
 * placeholder text is shown.
 */
package com.app.wanzheqiuji.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.app.wanzheqiuji.R;
import com.app.wanzheqiuji.beans.DetailEntity0;
import com.app.wanzheqiuji.utils.Constants;
import com.app.wanzheqiuji.utils.MyProgressDialog;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mygeneral.utils.AsyncHttpClientUtil;
import com.mygeneral.utils.DateFormatUtils;
import com.mygeneral.utils.GsonUtil;

import cz.msebera.android.httpclient.Header;

/**
 * 详情
 */
public class BDetailActivity extends AppCompatActivity {

    private String mClassId, mSid, mTitle;
    private TextView tv_time,tv_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs first so mClassId and mSid are set before the request built in initView reads them.
        initIntent();
        setContentView(R.layout.activity_bdetail);
        initView();
    }

    private void initIntent() {
        Intent intent = getIntent();
        mClassId = intent.getStringExtra("classid");
        mSid = intent.getStringExtra("sid");
        mTitle = intent.getStringExtra("title");
    }

    public static void start(Context context, String classid, String sid, String title){
        Intent intent = new Intent(context,BDetailActivity.class);
        intent.putExtra("classid",classid);
        intent.putExtra("sid",sid);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    private void initView() {
        // The response comes through the handler after initView returns, so tv_time and tv_content
        // are assigned by then even though they are looked up below.
        requestHomeDetailText();

        TextView title = findViewById(R.id.tv_title);
        TextView iv_back = findViewById(R.id.iv_back);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_time = findViewById(R.id.tv_time);
        tv_content = findViewById(R.id.tv_content);
        title.setText(mTitle);
    }

    public void requestHomeDetailText() {
        MyProgressDialog.dialogShow(BDetailActivity.this);
        RequestParams params = new RequestParams();
        params.put("enews",  "show");
        params.put("classid", mClassId);
        params.put("sid", mSid);
        Log.e("BDetailActivity网址 : ", Constants.URL_BASE + Constants.URL_HOME + "?" + params.toString());

        AsyncHttpClientUtil.getInstance().get(Constants.URL_BASE + Constants.URL_HOME, params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int i, Header[] headers, byte[] bytes) {
                        try {
                            // Decodes the body with the platform's default charset.
                            String obj = new String(bytes);
                            MyProgressDialog.dialogHide();
                            Log.e("BDetailActivity内容", obj);
                            DetailEntity0 entity0 = GsonUtil.buildGson().fromJson(obj, DetailEntity0.class);
                            // Only a zt of 1 counts as content found. Any other value shows
                            // "暂无内容".
                            if (entity0.getZt() == 1) {
                                tv_content.setText(Html.fromHtml(entity0.getNewstext()));
                                Log.e("ssssssss", entity0.getNewstext());
                                // A time string of 13 or more characters is shown as it is. A
                                // shorter one is parsed as a long and formatted; for example, a
                                // 10-digit number goes through formatWithYMDHms. A shorter
                                // non-numeric string throws, and that exception is caught below.
                                tv_time.setText(entity0.getNewstime().length() >= 13 ? entity0.getNewstime() : DateFormatUtils.formatWithYMDHms(Long.parseLong(entity0.getNewstime())));
                            } else {
                                tv_content.setText("暂无内容");
                            }
                        } catch (Exception e) {
                            // Parse errors or a null entity are only printed. The dialog was
                            // already hidden before parsing began, so it never stays open.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        MyProgressDialog.dialogHide();
                        // Appending "" turns a null exception message into the text "null" before
                        // logging.
                        Log.e("详情加载失败", throwable.getMessage()+"");
                    }
                });
    }
}
