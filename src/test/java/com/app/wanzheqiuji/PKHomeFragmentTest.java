/*
 * Robolectric tests of the "sport" tab fragment of MainActivity. The tab shows a city-scoped list
 * of meetups (szf), a grouped news list (rcwh), a weather label and a city label. openSportTab
 * fills the shared fields activity, fragment and view, which every check then reads through list()
 * and text(). The city comes from the location report, which the properties amap.city and
 * amap.province can change; the result is kept in the "wanzheqiuji" preferences under "city" and
 * "Privce". Tests either seed those preferences or override the location before opening the tab.
 * They then wait for the lists and follow dialogs, clicks and refreshes into the screens that
 * next() builds.
 */
package com.app.wanzheqiuji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.app.wanzheqiuji.activity.HomeListActivity;
import com.app.wanzheqiuji.activity.NewsDetailActivity;
import com.app.wanzheqiuji.activity.SearchActivity;
import com.app.wanzheqiuji.activity.WearthActivity;
import com.app.wanzheqiuji.activity.XiangyueDetailActivity;
import com.app.wanzheqiuji.fragment.PKHomeFragment;
import com.lljjcoder.citylist.bean.CityInfoBean;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PKHomeFragmentTest extends AppTestBase {

    /**
     * These fields are set only by openSportTab, so each test must open the tab before using
     * list() or the view checks.
     */
    private MainActivity activity;
    private PKHomeFragment fragment;
    private View view;

    /** Opens the sport tab; the location stand-in reports once the looper runs. */
    private void openSportTab() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FragmentTabHost) activity.findViewById(android.R.id.tabhost)).setCurrentTabByTag("sport");
        // Runs the tab switch's transaction now, so that findFragmentByTag and getView return the
        // fragment and its view straight away.
        activity.getSupportFragmentManager().executePendingTransactions();
        fragment = (PKHomeFragment) activity.getSupportFragmentManager().findFragmentByTag("sport");
        view = fragment.getView();
    }

    private void openAndLoad() {
        openSportTab();
        // A non-empty news list counts as loaded; tests that need the meetup list wait for it or
        // check it separately.
        waitFor(() -> list(R.id.rcwh).getAdapter().getCount() > 0);
    }

    private ListView list(int id) {
        return view.findViewById(id);
    }

    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("wanzheqiuji", 0);
    }

    /**
     * Clears the location overrides after each test, so the next one gets the default location
     * (福州市, 福建省).
     */
    @After
    public void defaultLocation() {
        System.clearProperty("amap.city");
        System.clearProperty("amap.province");
    }

    @Test
    public void locatesAndLoadsCityLists() {
        openAndLoad();
        // The city label and both preference keys, spelled as the code stores them, take the
        // located city and province.
        assertEquals("福州市", text(view, R.id.iv_back1));
        assertEquals("福州市", prefs().getString("city", null));
        assertEquals("福建省", prefs().getString("Privce", null));
        // The toast names the city without its trailing 市 and gives the meetup count.
        assertEquals("福州: 4 个约运动", ShadowToast.getTextOfLatestToast());
        // The first "|" field of each meetup row is its title.
        assertEquals(Arrays.asList("周末羽毛球约战", "篮球三对三", "五人制足球友谊赛", "晨跑约起来"),
                Arrays.asList(rows(list(R.id.szf)).stream().map(r -> r.split("\\|")[0]).toArray()));
        String row = rows(list(R.id.szf)).get(0);
        assertTrue(row, row.contains("|地点：福州市体育中心|创建人：张伟|人数：8人|报名数：3|联系电话：13800000001|状态：报名中..."));
        // The greedy ".*\\|" removes everything up to the last "|", leaving only the status field
        // of the fourth row.
        assertEquals("状态：已过期!", rows(list(R.id.szf)).get(3).replaceAll(".*\\|", ""));
        assertEquals(View.GONE, view.findViewById(R.id.Null).getVisibility());
        assertEquals(3, list(R.id.rcwh).getAdapter().getCount());
        waitForText(view, R.id.tv_share1, "天气: 阵雨");
        // A second sport tab in the same process, as after a rotation, loads too.
        openAndLoad();
        assertEquals(4, list(R.id.szf).getAdapter().getCount());
    }

    @Test
    public void failedFirstLocationStillLoads() throws Exception {
        openSportTab();
        // Reflection reaches the private locationListener so that a failed report (a location
        // built with code 12 and no data) arrives before the normal one.
        Field listener = PKHomeFragment.class.getDeclaredField("locationListener");
        listener.setAccessible(true);
        ((AMapLocationListener) listener.get(fragment)).onLocationChanged(new AMapLocation(12, null, null));
        // After the failed report the label asks the user to pick a city, and lists for all cities
        // load, 6 meetups.
        assertEquals("选择城市", text(view, R.id.iv_back1));
        waitFor(() -> list(R.id.rcwh).getAdapter().getCount() > 0);
        assertEquals("全部城市: 6 个约运动", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cityWithoutMeetupsShowsEmptyHint() {
        // The properties must be set before the tab opens, because the location report reads them;
        // this city has no meetups, so the Null hint becomes visible.
        System.setProperty("amap.city", "北京市");
        System.setProperty("amap.province", "北京市");
        openAndLoad();
        assertEquals(0, list(R.id.szf).getAdapter().getCount());
        assertEquals(View.VISIBLE, view.findViewById(R.id.Null).getVisibility());
    }

    private AlertDialog switchDialog() {
        // A stored city (厦门市) that differs from the located one (福州市) is what raises the switch
        // dialog; it is looked up again by prefix after waitFor has matched the full message.
        prefs().edit().putString("city", "厦门市").putString("Privce", "福建省").commit();
        openSportTab();
        waitFor(() -> alert("定位到您在 福州市\n\n是否切换至该城市进行探索?") != null);
        return alert("定位到您在");
    }

    @Test
    public void switchingToLocatedCityReloads() {
        AlertDialog dialog = switchDialog();
        // The positive button switches to the located city, which has 4 meetups, and stores it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list(R.id.szf).getAdapter().getCount() == 4);
        assertEquals("福州市", text(view, R.id.iv_back1));
        assertEquals("福州市", prefs().getString("city", null));
    }

    @Test
    public void keepingStoredCity() {
        AlertDialog dialog = switchDialog();
        // The negative button keeps 厦门市, which has 1 meetup.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> list(R.id.szf).getAdapter().getCount() == 1);
        assertEquals("厦门市", text(view, R.id.iv_back1));
        assertEquals("厦门市", prefs().getString("city", null));
    }

    @Test
    public void newsGroupLabelsSwitchLowerList() {
        openAndLoad();
        // Parallel arrays: label i gives sizes[i] rows, and the first row carries icons[i]. Counts
        // are read right after each click without waiting, so switching groups uses data that is
        // already loaded.
        int[] labels = {R.id.tv_xgxw, R.id.tv_jcsp, R.id.tv_nnlgjd, R.id.tv_lqjx};
        int[] icons = {R.drawable.iocn_news0, R.drawable.icon_video2, R.drawable.ico_nnlq, R.drawable.icon_lqgjd};
        int[] sizes = {2, 2, 1, 3};
        for (int i = 0; i < labels.length; i++) {
            view.findViewById(labels[i]).performClick();
            ListView news = list(R.id.rcwh);
            assertEquals(sizes[i], news.getAdapter().getCount());
            ImageView icon = news.getAdapter().getView(0, null, news).findViewById(R.id.xinwen_img);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void rowsOpenTheirItems() {
        openAndLoad();
        // Position 1 opens the second meetup; its detail loads later, so the title is waited for.
        list(R.id.szf).performItemClick(null, 1, 0);
        XiangyueDetailActivity meetup = next(activity, XiangyueDetailActivity.class);
        waitForText(meetup.getWindow().getDecorView(), R.id.title, "篮球三对三");
        assertEquals("状态：报名结束!", text(meetup.getWindow().getDecorView(), R.id.status));
        list(R.id.rcwh).performItemClick(null, 0, 0);
        NewsDetailActivity news = next(activity, NewsDetailActivity.class);
        waitForText(news.getWindow().getDecorView(), R.id.tv_title, "篮球精选:十佳球");
        assertFalse(text(news.getWindow().getDecorView(), R.id.tv_content).isEmpty());
    }

    @Test
    public void moreOpensWholeListsAfterData() {
        openSportTab();
        // Before any data arrives, more0 only shows the failure toast and starts nothing; after
        // loading, it opens all 6 meetups, and position 5 carries aid 306.
        view.findViewById(R.id.more0).performClick();
        assertEquals("主页下载数据失败,无法查看更多,请刷新重试！", ShadowToast.getTextOfLatestToast());
        waitFor(() -> list(R.id.rcwh).getAdapter().getCount() > 0);
        view.findViewById(R.id.more0).performClick();
        HomeListActivity meetups = next(activity, HomeListActivity.class);
        ListView all = meetups.findViewById(R.id.list);
        waitFor(() -> all.getAdapter() != null);
        assertEquals(6, all.getAdapter().getCount());
        all.performItemClick(null, 5, 0);
        assertEquals("306", next(meetups, XiangyueDetailActivity.class).getIntent().getStringExtra("aid"));
        // The one-article group.
        view.findViewById(R.id.tv_nnlgjd).performClick();
        // Selecting the one-article group first makes more1 open that group, passing classid 24
        // and aa "1".
        view.findViewById(R.id.more1).performClick();
        HomeListActivity group = next(activity, HomeListActivity.class);
        assertEquals("24", group.getIntent().getStringExtra("classid"));
        assertEquals("1", group.getIntent().getStringExtra("aa"));
        ListView news = group.findViewById(R.id.list);
        waitFor(() -> news.getAdapter() != null);
        assertEquals(1, news.getAdapter().getCount());
        news.performItemClick(null, 0, 0);
        assertEquals("208", next(group, NewsDetailActivity.class).getIntent().getStringExtra("aid"));
    }

    @Test
    public void searchFindsByKeyword() {
        openAndLoad();
        view.findViewById(R.id.reaserch).performClick();
        SearchActivity search = next(activity, SearchActivity.class);
        ListView found = search.findViewById(R.id.list);
        // An empty keyword only shows a toast; the search runs once text is entered.
        search.findViewById(R.id.btn_search).performClick();
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.et_keyword)).setText("女篮");
        search.findViewById(R.id.btn_search).performClick();
        waitFor(() -> found.getAdapter() != null);
        assertEquals(Arrays.asList("中国女篮亚洲杯夺冠", "中国女篮备战奥运", "女篮国家队公布新名单"), rows(found));
        found.performItemClick(null, 2, 0);
        assertEquals("24", next(search, NewsDetailActivity.class).getIntent().getStringExtra("classid"));
    }

    /**
     * Depth-first search for the index-th view of a type. index only counts matches that are
     * direct children of the parent being scanned; a match nested deeper in an earlier sibling's
     * subtree does not count. For a parent with two NumberPicker children and index 1, the first
     * child's subtree yields null, index drops to 0, and the second child is returned.
     */
    private static <T extends View> T find(View root, Class<T> type, int index) {
        if (type.isInstance(root) && index == 0) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View child = ((ViewGroup) root).getChildAt(i);
            T t = find(child, type, index);
            if (t != null) {
                return t;
            }
            index -= type.isInstance(child) ? 1 : 0;
        }
        return null;
    }

    @Test
    public void cityPickerPicksAndCancels() {
        openAndLoad();
        view.findViewById(R.id.iv_back1).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        // The first picker holds the province, and setting the second picker to 1 selects 厦门市.
        // Button 1 confirms, and the list then reloads to that city's single meetup.
        assertEquals("福建省", find(root, NumberPicker.class, 0).getDisplayedValues()[find(root, NumberPicker.class, 0).getValue()]);
        find(root, NumberPicker.class, 1).setValue(1);
        find(root, Button.class, 1).performClick();
        assertEquals("厦门市", text(view, R.id.iv_back1));
        assertEquals("厦门市", prefs().getString("city", null));
        waitFor(() -> list(R.id.szf).getAdapter().getCount() == 1);
        view.findViewById(R.id.iv_back1).performClick();
        // Button 0 closes the picker without a change and shows the 已取消 toast.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class, 0).performClick();
        assertEquals("已取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pullDownReloadsPullUpStops() {
        openAndLoad();
        SwipyRefreshLayout refresh = view.findViewById(R.id.srl_forum);
        refresh.setRefreshing(true);
        // A pull from the bottom only stops the spinner, at once and with no load.
        fragment.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        assertFalse(refresh.isRefreshing());
        view.findViewById(R.id.tv_jcsp).performClick();
        // Rows are captured after picking the tv_jcsp group, so they can be compared once the
        // reload has finished.
        Object shown = rows(list(R.id.rcwh));
        refresh.setRefreshing(true);
        // The reset drops the toast from the first load, so the toast checked next comes from this
        // reload.
        ShadowToast.reset();
        fragment.onRefresh(SwipyRefreshLayoutDirection.TOP);
        waitFor(() -> !refresh.isRefreshing());
        assertEquals("福州: 4 个约运动", ShadowToast.getTextOfLatestToast());
        // The picked tab keeps its news.
        assertEquals(shown, rows(list(R.id.rcwh)));
    }

    @Test
    public void weatherLabelOpensForecastOfCity() {
        openAndLoad();
        view.findViewById(R.id.tv_share1).performClick();
        WearthActivity weather = next(activity, WearthActivity.class);
        // The forecast screen gets the city without its trailing 市.
        assertEquals("福州", weather.getIntent().getStringExtra("city"));
        ListView days = weather.findViewById(R.id.list);
        waitFor(() -> days.getAdapter() != null);
        assertEquals("17日星期四  阵雨\n高温 18℃  低温 10℃", rows(days).get(0));
    }

    @Test
    public void pickedCityResultShowsCoordinates() {
        openAndLoad();
        Intent data = new Intent().putExtra("cityinfo", new CityInfoBean("福州市", "119.30", "26.08"));
        // Request code 50 with RESULT_OK and a CityInfoBean under "cityinfo" writes the name,
        // longitude and latitude into the label on three lines.
        fragment.onActivityResult(50, Activity.RESULT_OK, data);
        assertEquals("城市： 福州市\n经度： 119.30\n纬度： 26.08", text(view, R.id.iv_back1));
    }
}
