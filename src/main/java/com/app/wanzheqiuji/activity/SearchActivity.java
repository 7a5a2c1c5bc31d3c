/*
 * Searches articles by keyword and lists their titles, opening a tapped one in NewsDetailActivity.
 * The shared list layout is reused with its search bar made visible, and the button trims the
 * keyword and refuses an empty one with a toast. search sends enews search with the keyword as
 * "keyboard", then replaces mList and the adapter with the reply, so row positions index mList.
 */
package com.app.wanzheqiuji.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.wanzheqiuji.R;
import com.app.wanzheqiuji.beans.MyPostEntity;
import com.app.wanzheqiuji.utils.Constants;
import com.app.wanzheqiuji.utils.MyProgressDialog;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mygeneral.utils.AsyncHttpClientUtil;
import com.mygeneral.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import cz.msebera.android.httpclient.Header;

/**
 * 搜索: the articles whose title holds the keyword.
 */
public class SearchActivity extends AppCompatActivity {

    private EditText et_keyword;
    /**
     * Results of the last search in row order, read by position when a row is tapped.
     */
    private List<MyPostEntity.ListBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ((TextView) findViewById(R.id.tv_title)).setText("搜索");
        // activity_list is also used by HomeListActivity and WearthActivity, which never touch the
        // search bar; only this screen shows it.
        findViewById(R.id.search_bar).setVisibility(View.VISIBLE);
        et_keyword = findViewById(R.id.et_keyword);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so input of only spaces counts as empty and sends no request.
                String keyword = et_keyword.getText().toString().trim();
                if (keyword.isEmpty()) {
                    Toast.makeText(SearchActivity.this, "请输入关键字", Toast.LENGTH_SHORT).show();
                } else {
                    search(keyword);
                }
            }
        });
        ((ListView) findViewById(R.id.list)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(SearchActivity.this, NewsDetailActivity.class);
                intent.putExtra("classid", mList.get(i).getClassid());
                // The result's sid goes out under "aid", the key NewsDetailActivity reads and
                // forwards as sid.
                intent.putExtra("aid", mList.get(i).getSid());
                startActivity(intent);
            }
        });
    }

    private void search(String keyword) {
        MyProgressDialog.dialogShow(this);
        RequestParams params = new RequestParams();
        params.put("enews", "search");
        params.put("keyboard", keyword);
        AsyncHttpClientUtil.getInstance().get(Constants.URL_BASE + Constants.URL_HOME, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                MyProgressDialog.dialogHide();
                MyPostEntity entity = GsonUtil.buildGson().fromJson(new String(responseBody), MyPostEntity.class);
                // Each search replaces the previous results instead of adding to them.
                mList.clear();
                mList.addAll(entity.getList());
                ArrayAdapter<String> adapter = new ArrayAdapter<>(SearchActivity.this, android.R.layout.simple_list_item_1);
                for (MyPostEntity.ListBean item : mList) {
                    adapter.add(item.getTitle());
                }
                ((ListView) findViewById(R.id.list)).setAdapter(adapter);
                ((TextView) findViewById(R.id.tv_empty)).setText(mList.isEmpty() ? "暂无数据" : "");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // On failure the dialog closes and the previous results stay on screen.
                MyProgressDialog.dialogHide();
                Log.e("搜索失败", error.getMessage() + "");
            }
        });
    }
}
