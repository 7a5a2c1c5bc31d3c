/*
 * Robolectric tests of MainActivity, run against the backend that AppTestBase starts and points
 * the app at. Each test starts from launch(), which sets up the activity and lets the main looper
 * run until the home list has rows. The tests then drive views by clicks and key events. Each
 * check either waits with waitFor for something loaded later or reads the view tree at once, and
 * screens that the activity asks for are built with next(). The tests cover the tab bar, the
 * update dialog, exit on back, the home banner and category labels, the article screen, weather
 * and the other tabs.
 */
package com.app.wanzheqiuji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.wanzheqiuji.activity.BDetailActivity;
import com.app.wanzheqiuji.activity.WearthActivity;
import com.daimajia.slider.library.SliderLayout;

import java.security.Permission;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {

    /**
     * setup() takes the activity through create, start and resume, but the home rows arrive later,
     * so waitFor idles the looper until the list has at least one row.
     */
    private MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.ymq_list);
        waitFor(() -> list.getAdapter().getCount() > 0);
        return activity;
    }

    @Test
    public void launchShowsFourTabsAndOffersNewerVersion() {
        MainActivity activity = launch();
        FragmentTabHost host = activity.findViewById(android.R.id.tabhost);
        int[] icons = {R.drawable.selector_tabs_sy, R.drawable.selector_tabs_sq, R.drawable.selector_tabs_xy, R.drawable.selector_tabs_hy};
        String[] labels = {"主页", "视频", "运动", "个人"};
        int[][] colours = {{0xfffdd5c4, 0xfff9743c}, {0xffbbdefb, 0xff1e88e5}, {0xffc8e6c9, 0xff43a047}, {0xffe1bee7, 0xff8e24aa}};
        for (int i = 0; i < 4; i++) {
            // The four tabs are the last four children of the host, so childCount - 4 + i picks
            // tab i whatever comes before them; with 6 children, tab 0 is child 2.
            View tab = host.getChildAt(host.getChildCount() - 4 + i);
            assertEquals(labels[i], text(tab, R.id.tv_tabs_home));
            ImageView icon = tab.findViewById(R.id.img_tabs_home);
            assertEquals(icons[i], shadowOf(icon.getBackground()).getCreatedFromResId());
            // State 0 is unselected and state 1 selected; the selector's current drawable is a
            // GradientDrawable, so its colour shows which state the selector picked, the light
            // colour first and the strong one second.
            for (int state = 0; state < 2; state++) {
                icon.setSelected(state == 1);
                assertEquals(colours[i][state], ((GradientDrawable) icon.getBackground().getCurrent()).getColor().getDefaultColor());
            }
        }
        // The update dialog shows up some time after launch, so the test polls for it instead of
        // looking once.
        waitFor(() -> alert("发现新版本 1.1.0") != null);
        AlertDialog dialog = alert("发现新版本 1.1.0");
        assertTrue(shadowOf(dialog).getMessage().length() > 0);
        // The click goes through the looper, so it is idled before reading the started intent,
        // which must be an ACTION_VIEW on a link ending in app.apk.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().endsWith("app.apk"));
    }

    @Test
    public void noDialogWhenAppIsNewest() {
        // Sets the installed versionCode to 2 before launch; this is the case in which no update
        // dialog is expected.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.app.wanzheqiuji").versionCode = 2;
        launch();
        // waitFor is used only as a timed loop that idles the looper for about 500 ms, long enough
        // for a late dialog to show up before its absence is asserted.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertNull(alert("发现新版本 1.1.0"));
    }

    @Test
    public void backTwiceExits() {
        MainActivity activity = launch();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and only shows the toast; the activity stays open.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The second press calls System.exit(0). While this SecurityManager is installed,
        // checkExit turns the exit into a SecurityException carrying the status, so the test JVM
        // keeps running, and the empty checkPermission lets every other check pass. The finally
        // block puts the old manager back.
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            throw new AssertionError("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(old);
        }
        // Because isFinishing is true after the exception, finish() ran before the exit call.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeBannerAndCategoryLabels() {
        MainActivity activity = launch();
        SliderLayout slider = activity.findViewById(R.id.slider);
        // captions visits five slides, and they are compared as a set, so the test passes
        // whichever slide is shown first.
        assertEquals(new HashSet<>(Arrays.asList("每一滴汗水，都是看得见的精彩", "生命篮球，非常精彩",
                "看今朝，方寸赛场发接传扣，尽显英雄本色！", "激荡着理想的色彩，洋溢着时代的气息", "助我辉煌,我运动,我健康,有篮球,我飞翔")), captions(slider));
        ListView list = activity.findViewById(R.id.ymq_list);
        // Each row joins its TextView texts with "|": here the title appears twice, followed by
        // the time.
        assertEquals(Arrays.asList("世界杯预选赛国足客场取胜|世界杯预选赛国足客场取胜|2023-11-14 22:13:20",
                "世界杯小组赛今晚开战|世界杯小组赛今晚开战|2023-11-14 23:13:20"), rows(list));
        int[] labels = {R.id.tv_sjb_news, R.id.tv_football_match, R.id.tv_football_woman, R.id.tv_football_news,
                R.id.tv_ymqnews, R.id.tv_ymqmatch, R.id.tv_ymqpeople, R.id.tv_ymqofficial,
                R.id.tv_nbanews, R.id.tv_cbanews, R.id.tv_china_man_basketball, R.id.tv_china_woman_basketball, R.id.tv_wcbanews};
        String[] firstTitles = {"世界杯预选赛国足客场取胜", "中超联赛第三十轮综述", "女足亚洲杯晋级四强", "足球新闻:青训改革启动",
                "羽毛球新闻:国羽出征全英赛", "苏迪曼杯小组赛开打", "人物专访:石宇奇", "官方通知:全国锦标赛报名",
                "NBA常规赛湖人胜勇士", "CBA第二阶段开赛", "中国男篮集训名单出炉", "中国女篮亚洲杯夺冠", "WCBA常规赛四川领跑"};
        int[] icons = {R.drawable.zq, R.drawable.ymq, R.drawable.nba};
        // The labels are walked backwards so that each click switches away from a different
        // category. Going forwards, the first click (labels[0]) would match the rows already shown
        // at launch, and the check would pass before any reload.
        for (int i = labels.length - 1; i >= 0; i--) {
            activity.findViewById(labels[i]).performClick();
            String expected = firstTitles[i];
            // Checking the first row's title prefix, up to its "|", tells the new category's rows
            // from the previous one's.
            waitFor(() -> list.getAdapter().getCount() > 0 && rows(list).get(0).startsWith(expected + "|"));
            for (int label : labels) {
                // Only the clicked label is orange (#f9743c); all the others go back to black.
                assertEquals(label == labels[i] ? Color.parseColor("#f9743c") : Color.BLACK,
                        ((TextView) activity.findViewById(label)).getCurrentTextColor());
            }
            ImageView icon = list.getAdapter().getView(0, null, list).findViewById(R.id.xinwen_img);
            // The first four labels use the zq icon, the next four ymq and the last five nba; for
            // i = 5, i < 4 fails and i < 8 holds, so icons[1] is expected.
            assertEquals(icons[i < 4 ? 0 : i < 8 ? 1 : 2], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void homeRowOpensArticle() {
        MainActivity activity = launch();
        ListView list = activity.findViewById(R.id.ymq_list);
        // Clicks position 1, the second row; next() checks that BDetailActivity was asked for and
        // builds it from that intent.
        list.performItemClick(null, 1, 0);
        BDetailActivity detail = next(activity, BDetailActivity.class);
        // The title is read at once, while the time only fills in after loading, so the test waits
        // for it before comparing.
        assertEquals("世界杯小组赛今晚开战", text(detail.getWindow().getDecorView(), R.id.tv_title));
        waitFor(() -> !text(detail.getWindow().getDecorView(), R.id.tv_time).isEmpty());
        assertEquals("2023-11-14 23:13:20", text(detail.getWindow().getDecorView(), R.id.tv_time));
        assertTrue(text(detail.getWindow().getDecorView(), R.id.tv_content).length() > 0);
        detail.findViewById(R.id.iv_back).performClick();
        assertTrue(detail.isFinishing());

        // sid 999 names an article the backend does not have, so the content falls back to the
        // text 暂无内容.
        BDetailActivity missing = Robolectric.buildActivity(BDetailActivity.class,
                new Intent().putExtra("classid", "1").putExtra("sid", "999").putExtra("title", "x")).setup().get();
        waitForText(missing.getWindow().getDecorView(), R.id.tv_content, "暂无内容");
    }

    @Test
    public void weatherForecastOfStoredCity() {
        MainActivity activity = launch();
        activity.findViewById(R.id.tv_share1).performClick();
        // next() creates the weather screen, and its title shows the stored city, so the city is
        // written after the click but before next() runs.
        RuntimeEnvironment.getApplication().getSharedPreferences("wanzheqiuji", 0).edit().putString("city", "厦门市").commit();
        WearthActivity weather = next(activity, WearthActivity.class);
        assertEquals("厦门市 天气预报", text(weather.getWindow().getDecorView(), R.id.tv_title));
        ListView list = weather.findViewById(R.id.list);
        // The adapter is only set once the forecast arrives; three days are expected.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void videoAndPersonalTabsOpen() {
        MainActivity activity = launch();
        FragmentTabHost host = activity.findViewById(android.R.id.tabhost);
        // The tags "contacts" and "custom" hold the video and personal tabs. Their fragments are
        // added by a later transaction, so the test waits for findFragmentByTag before reading the
        // toolbar title.
        host.setCurrentTabByTag("contacts");
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("contacts") != null);
        assertEquals("视频", text(activity.getSupportFragmentManager().findFragmentByTag("contacts").getView(), R.id.tool_bar_title));
        host.setCurrentTabByTag("custom");
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("custom") != null);
        assertEquals("个人", text(activity.getSupportFragmentManager().findFragmentByTag("custom").getView(), R.id.tool_bar_title));
    }
}
