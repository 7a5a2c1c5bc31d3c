/*
 * Shows every item of one class as a plain list and opens the chosen one. onCreate reads the
 * "classid" and "aa" extras, titles the screen from "aa", wires the back and row clicks, then
 * requests the list from the home endpoint with enews GetList. The reply fills mList and an
 * adapter built from it in the same order, so a row's position indexes mList directly. Rows open
 * XiangyueDetailActivity when "aa" is "0" and NewsDetailActivity otherwise, passing classid and
 * aid.
 */
package com.app.wanzheqiuji.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.app.wanzheqiuji.R;
import com.app.wanzheqiuji.modle.HomeList;
import com.app.wanzheqiuji.utils.Constants;
import com.app.wanzheqiuji.utils.MyProgressDialog;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mygeneral.utils.AsyncHttpClientUtil;
import com.mygeneral.utils.DateFormatUtils;
import com.mygeneral.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import cz.msebera.android.httpclient.Header;

/**
 * 更多: a class's whole list; "aa" is "0" for meet-ups and "1" for news.
 */
public class HomeListActivity extends AppCompatActivity {

    private String mClassId, mListKind;
    /**
     * Items of the last reply in row order; the click handler reads it by position, so it must
     * only change together with the adapter.
     */
    private List<HomeList.InfoBean.ListBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        mClassId = getIntent().getStringExtra("classid");
        // Compared with "0".equals, so a missing extra reads as news instead of failing.
        mListKind = getIntent().getStringExtra("aa");
        ((TextView) findViewById(R.id.tv_title)).setText("0".equals(mListKind) ? "约运动" : "新闻");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((ListView) findViewById(R.id.list)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(HomeListActivity.this, "0".equals(mListKind) ? XiangyueDetailActivity.class : NewsDetailActivity.class);
                intent.putExtra("classid", mList.get(i).getClassid());
                intent.putExtra("aid", mList.get(i).getAid());
                intent.putExtra("join", "0");
                startActivity(intent);
            }
        });
        requestList();
    }

    private void requestList() {
        MyProgressDialog.dialogShow(this);
        RequestParams params = new RequestParams();
        params.put("enews", "GetList");
        params.put("classid", mClassId);
        AsyncHttpClientUtil.getInstance().get(Constants.HomeUrl, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                MyProgressDialog.dialogHide();
                HomeList homeList = GsonUtil.buildGson().fromJson(new String(responseBody), HomeList.class);
                // Cleared before refilling so a repeated reply replaces the items instead of
                // appending.
                mList.clear();
                mList.addAll(homeList.getInfo().getList());
                ArrayAdapter<String> adapter = new ArrayAdapter<>(HomeListActivity.this, android.R.layout.simple_list_item_1);
                for (HomeList.InfoBean.ListBean item : mList) {
                    // Each row is the title and, on a second line, newstime parsed as a long and
                    // formatted; a newstime that is not a number makes parseLong throw.
                    adapter.add(item.getTitle() + "\n" + DateFormatUtils.formatWithYMDHms(Long.parseLong(item.getNewstime())));
                }
                ((ListView) findViewById(R.id.list)).setAdapter(adapter);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // The dialog closes on failure too; the list keeps what it showed and the error
                // goes only to the log.
                MyProgressDialog.dialogHide();
                Log.e("列表加载失败", error.getMessage() + "");
            }
        });
    }
}
