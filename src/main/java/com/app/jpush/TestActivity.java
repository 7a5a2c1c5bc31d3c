/*
 * Shows the screen opened from a push notification. initViews sets the layout, makes the back text
 * finish the activity, and replaces the placeholder text with the notification's alert text taken
 * from the launching intent's extras. The other two hooks are empty.
 */
package com.app.jpush;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

/**
 * 测试推Activity
 */
public class TestActivity extends BaseActivity implements View.OnClickListener{
    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_share);
        TextView back = findViewById(R.id.tv_back);
        back.setOnClickListener(TestActivity.this);
        TextView tv = findViewById(R.id.tv_share_nr);
        tv.setText("用户自定义打开的Activity");

        Intent intent = getIntent();
        // If there is no intent, the placeholder text set above stays on screen.
        if (null != intent) {
            Bundle bundle = getIntent().getExtras();
            String title = "";
            String content = null;
            if (null != bundle) {
                title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
                content = bundle.getString(JPushInterface.EXTRA_ALERT);
            }
            // When the extras bundle is null, content stays null, so the view shows "内容 : null".
            tv.setText("内容 : " + content);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        // The only registered click source is the back text, so any click closes the screen.
        finish();
    }
}
