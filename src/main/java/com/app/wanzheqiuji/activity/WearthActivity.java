/*
 * Shows a day-by-day weather forecast for one city. The city comes from the "city" extra, or from
 * the stored preference when that extra is absent, and also titles the screen. requestWeather
 * fetches from the weather endpoint and lists one two-line row per day, or puts the server's
 * message in tv_empty when the reply carries no data.
 */
package com.app.wanzheqiuji.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.app.wanzheqiuji.R;
import com.app.wanzheqiuji.beans.WeathModle;
import com.app.wanzheqiuji.utils.Constants;
import com.app.wanzheqiuji.utils.MyProgressDialog;
import com.app.wanzheqiuji.utils.SharedPreUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mygeneral.utils.AsyncHttpClientUtil;
import com.mygeneral.utils.GsonUtil;

import cz.msebera.android.httpclient.Header;

/**
 * 天气预报: the forecast of the "city" extra, else of the stored city.
 */
public class WearthActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // init must run before getString, which reads the static preferences this call sets.
        SharedPreUtils.init(this);
        String city = getIntent().getStringExtra("city");
        // Only a missing extra falls back to the stored city; an empty string in the intent is
        // used as given, and a city never stored reads as "".
        if (city == null) {
            city = SharedPreUtils.getString("city");
        }
        ((TextView) findViewById(R.id.tv_title)).setText(city + " 天气预报");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        requestWeather(city);
    }

    private void requestWeather(String city) {
        MyProgressDialog.dialogShow(this);
        RequestParams params = new RequestParams();
        params.put("city", city);
        AsyncHttpClientUtil.getInstance().get(Constants.WeathUrl, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                MyProgressDialog.dialogHide();
                WeathModle weathModle = GsonUtil.buildGson().fromJson(new String(responseBody), WeathModle.class);
                // A reply without data is not treated as an error: its message is shown in place
                // of a list and nothing else changes.
                if (weathModle.getData() == null) {
                    ((TextView) findViewById(R.id.tv_empty)).setText(weathModle.getMessage());
                    return;
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(WearthActivity.this, android.R.layout.simple_list_item_1);
                for (WeathModle.DataBean.ForecastBean day : weathModle.getData().getForecast()) {
                    // Each day becomes one row: date and type, then on a new line high and low,
                    // each pair two spaces apart.
                    adapter.add(day.getDate() + "  " + day.getType() + "\n" + day.getHigh() + "  " + day.getLow());
                }
                ((ListView) findViewById(R.id.list)).setAdapter(adapter);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                MyProgressDialog.dialogHide();
                Log.e("天气加载失败", error.getMessage() + "");
            }
        });
    }
}
