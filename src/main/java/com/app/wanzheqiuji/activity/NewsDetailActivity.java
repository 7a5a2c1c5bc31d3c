/*
 * Loads one news article and fills the title, time and body views of its screen.
 * requestHomeDetailText sends enews show with the intent's classid and its aid as sid, then
 * renders the parsed reply.
 */
package com.app.wanzheqiuji.activity;

import android.text.Html;
import android.util.Log;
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
 * A news item ("classid", "aid") on BDetailActivity's screen; its title comes with the article.
 */
public class NewsDetailActivity extends BDetailActivity {

    @Override
    public void requestHomeDetailText() {
        MyProgressDialog.dialogShow(this);
        RequestParams params = new RequestParams();
        params.put("enews", "show");
        params.put("classid", getIntent().getStringExtra("classid"));
        // The article id travels as "aid" in the intent but is sent to the server as "sid".
        params.put("sid", getIntent().getStringExtra("aid"));
        AsyncHttpClientUtil.getInstance().get(Constants.URL_BASE + Constants.URL_HOME, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                MyProgressDialog.dialogHide();
                DetailEntity0 entity0 = GsonUtil.buildGson().fromJson(new String(responseBody), DetailEntity0.class);
                TextView tv_content = findViewById(R.id.tv_content);
                // Only when zt is 1 are title, time and body written; any other value leaves title
                // and time untouched and puts 暂无内容 in the body.
                if (entity0.getZt() == 1) {
                    ((TextView) findViewById(R.id.tv_title)).setText(entity0.getTitle());
                    ((TextView) findViewById(R.id.tv_time)).setText(DateFormatUtils.formatWithYMDHms(Long.parseLong(entity0.getNewstime())));
                    // newstext holds HTML, so Html.fromHtml turns its markup into styled text
                    // instead of showing tags.
                    tv_content.setText(Html.fromHtml(entity0.getNewstext()));
                } else {
                    tv_content.setText("暂无内容");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                MyProgressDialog.dialogHide();
                // Failures are only logged, after the dialog is hidden.
                Log.e("新闻加载失败", error.getMessage() + "");
            }
        });
    }
}
