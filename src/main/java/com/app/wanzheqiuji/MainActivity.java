/*
 * Hosts the main four-tab screen. onCreate starts an upgrade check, then sets up a FragmentTabHost
 * with home, video, sport and personal fragments, each using a tab indicator built by getView. Two
 * static start helpers launch it, one of them adding an SzBean extra. The back key exits only on a
 * second press within 2 seconds, tracked through exitTime.
 */
package com.app.wanzheqiuji;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.wanzheqiuji.beans.SzBean;
import com.app.wanzheqiuji.fragment.HomeFragment;
import com.app.wanzheqiuji.fragment.PKHomeFragment;
import com.app.wanzheqiuji.fragment.PersonalCenteFragment;
import com.app.wanzheqiuji.fragment.VedioFragment;
import com.app.wanzheqiuji.utils.htpp.UpgradeUtils;

public class MainActivity extends AppCompatActivity{

    /**
     * Holds the time of the last back press that showed the exit hint. Its starting value of 0
     * makes the first press always show the hint.
     */
    private long exitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        UpgradeUtils.checkUpgrade(this);

        mTabHost = findViewById(android.R.id.tabhost);
        // setup must run before any addTab, and it places each tab's fragment into the
        // realtabcontent container.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        mTabHost.addTab(mTabHost.newTabSpec("simple").setIndicator(getView(1)), HomeFragment.class, null);
        mTabHost.addTab(mTabHost.newTabSpec("contacts").setIndicator(getView(2)), VedioFragment.class, null);
        mTabHost.addTab(mTabHost.newTabSpec("sport").setIndicator(getView(3)), PKHomeFragment.class, null);
        mTabHost.addTab(mTabHost.newTabSpec("custom").setIndicator(getView(4)), PersonalCenteFragment.class, null);
        // On recreation, selects the tab whose tag is stored in the saved state under the key
        // "simple".
        if (savedInstanceState != null) {
            mTabHost.setCurrentTabByTag(savedInstanceState.getString("simple"));
        }
    }

    private FragmentTabHost mTabHost;

    public static void start(Context context, SzBean szBean) {
        Intent starter = new Intent(context, MainActivity.class);
        starter.putExtra("SzBean", szBean);
        context.startActivity(starter);
    }

    public static void start0(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }

    /**
     * Positions 1 to 4 choose the label and icon selector. Any other value returns the inflated
     * layout unchanged.
     */
    private View getView(int position) {
        View view = getLayoutInflater().inflate(R.layout.home_tabs_layout, null);
        TextView tvTab = view.findViewById(R.id.tv_tabs_home);
        ImageView imgTab = view.findViewById(R.id.img_tabs_home);
        switch (position) {
            case 1:
                tvTab.setText("主页");
                imgTab.setBackgroundResource(R.drawable.selector_tabs_sy);
                break;
            case 2:
                tvTab.setText("视频");
                imgTab.setBackgroundResource(R.drawable.selector_tabs_sq);
                break;
            case 3:
                tvTab.setText("运动");
                imgTab.setBackgroundResource(R.drawable.selector_tabs_xy);
                break;
            case 4:
                tvTab.setText("个人");
                imgTab.setBackgroundResource(R.drawable.selector_tabs_hy);
                break;
        }
        return view;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean rs = false;
        // 监听back键
        if(keyCode == KeyEvent.KEYCODE_BACK &&  event.getAction() == KeyEvent.ACTION_DOWN) {
            // For example, with exitTime 0 a press at 10000 ms gives 10000 > 2000, so the hint
            // shows and exitTime becomes 10000. A press at 11500 ms gives 1500, which finishes the
            // activity and ends the process.
            if((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序",Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            // Returning true consumes the back press, so the default back handling never closes
            // the activity on the first press.
            rs = true;
        } else
            rs = super.onKeyDown(keyCode, event);
        return rs;
    }
}
