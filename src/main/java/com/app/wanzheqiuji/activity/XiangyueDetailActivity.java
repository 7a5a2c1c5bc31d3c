/*
 * Loads one meet-up by its classid and aid and fills the detail layout's fields. requestDetail
 * asks the home endpoint with enews GetInfo and parses the whole reply as a single NlistBean; a
 * reply with no title shows 暂无内容 and leaves the other fields as the layout has them. Times come in
 * seconds and are turned to milliseconds for DateFormatUtils, and the status number picks its
 * label from STATUS.
 */
package com.app.wanzheqiuji.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.app.wanzheqiuji.R;
import com.app.wanzheqiuji.modle.HomeModle;
import com.app.wanzheqiuji.utils.Constants;
import com.app.wanzheqiuji.utils.DateFormatUtils;
import com.app.wanzheqiuji.utils.MyProgressDialog;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mygeneral.utils.AsyncHttpClientUtil;
import com.mygeneral.utils.GsonUtil;

import cz.msebera.android.httpclient.Header;

/**
 * One meet-up ("classid", "aid"), worded as the sport tab's meet-up rows.
 */
public class XiangyueDetailActivity extends AppCompatActivity {

    /**
     * Labels for status 0 to 3, meaning sign-up open, sign-up closed, in progress and expired; the
     * status string is parsed and used directly as the index, so only "0" to "3" map to a label.
     */
    private static final String[] STATUS = {"报名中...", "报名结束!", "运动中...", "已过期!"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiangyue);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        requestDetail();
    }

    private void requestDetail() {
        MyProgressDialog.dialogShow(this);
        RequestParams params = new RequestParams();
        params.put("enews", "GetInfo");
        params.put("classid", getIntent().getStringExtra("classid"));
        params.put("aid", getIntent().getStringExtra("aid"));
        AsyncHttpClientUtil.getInstance().get(Constants.HomeUrl, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                MyProgressDialog.dialogHide();
                HomeModle.InfoBean.ListBean.NlistBean item = GsonUtil.buildGson().fromJson(new String(responseBody), HomeModle.InfoBean.ListBean.NlistBean.class);
                // A null title is taken as no meet-up; returning here also skips the time parsing
                // below, where Long.valueOf would throw on a missing value.
                if (item.getTitle() == null) {
                    setText(R.id.title, "暂无内容");
                    return;
                }
                setText(R.id.title, item.getTitle());
                // stime and newstime are seconds; times 1000 gives the milliseconds
                // formatWithYMDHms expects, so 1500000000 becomes 1500000000000.
                setText(R.id.stime, "时间：" + DateFormatUtils.formatWithYMDHms(Long.valueOf(item.getStime()) * 1000));
                setText(R.id.newstime, "创建时间：" + DateFormatUtils.formatWithYMDHms(Long.valueOf(item.getNewstime()) * 1000));
                setText(R.id.place, "地点：" + item.getPlace());
                setText(R.id.truename, "创建人：" + item.getTruename());
                setText(R.id.number, "人数：" + item.getNumber() + "人");
                setText(R.id.truenumber, "报名数：" + item.getTruenumber());
                setText(R.id.phone, "联系电话：" + item.getPhone());
                // A status of "2", for example, shows 状态：运动中...
                setText(R.id.status, "状态：" + STATUS[Integer.parseInt(item.getStatus())]);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                MyProgressDialog.dialogHide();
                Log.e("约运动加载失败", error.getMessage() + "");
            }
        });
    }

    /**
     * The id must name a TextView in activity_xiangyue, since the found view is cast before
     * setText.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
