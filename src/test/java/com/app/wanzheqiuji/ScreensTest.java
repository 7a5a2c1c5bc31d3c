/*
 * Robolectric tests of screens outside the main tabs, run against the backend that AppTestBase
 * starts. They check that Main3Activity shows its banner and recycler rows and that destroying it
 * stops the banner's timer. They also check that the push screen shows the notification's text and
 * that the weather and meetup screens show a message for unknown keys.
 */
package com.app.wanzheqiuji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.app.jpush.TestActivity;
import com.app.wanzheqiuji.activity.WearthActivity;
import com.app.wanzheqiuji.activity.XiangyueDetailActivity;
import com.daimajia.slider.library.SliderLayout;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends AppTestBase {

    @Test
    public void main3ShowsBannerAndTwentyRows() throws Exception {
        // The controller is kept so that destroy() can be called at the end.
        ActivityController<Main3Activity> controller = Robolectric.buildActivity(Main3Activity.class).setup();
        Main3Activity activity = controller.get();
        assertEquals(new HashSet<>(Arrays.asList("每一滴汗水，都是看得见的精彩", "世界杯非常足球，非常精彩",
                "看今朝，方寸赛场发接传扣，尽显英雄本色！", "激荡着理想的色彩，洋溢着时代的气息", "助我辉煌,我运动,我健康,有乒乓,我飞翔")),
                captions(activity.findViewById(R.id.slider)));
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        assertEquals(20, recycler.getAdapter().getItemCount());
        // Measuring and laying out at 480×800 makes the RecyclerView create its child views;
        // getChildAt(0) relies on this.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 800);
        assertEquals("recycler标题0", text(recycler.getChildAt(0), R.id.tv_item_title));
        // Closing the screen stops the banner's timer.
        Field cycling = SliderLayout.class.getDeclaredField("mCycling");
        cycling.setAccessible(true);
        assertTrue(cycling.getBoolean(activity.findViewById(R.id.slider)));
        controller.destroy();
        assertFalse(cycling.getBoolean(activity.findViewById(R.id.slider)));
    }

    @Test
    public void pushScreenShowsAlert() {
        // The title and alert are passed under JPushInterface's extra keys, and the screen shows
        // the alert after the 内容 prefix.
        Intent push = new Intent().putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "通知").putExtra(JPushInterface.EXTRA_ALERT, "比赛开始");
        TestActivity activity = Robolectric.buildActivity(TestActivity.class, push).setup().get();
        assertEquals("内容 : 比赛开始", text(activity.getWindow().getDecorView(), R.id.tv_share_nr));
        activity.findViewById(R.id.tv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void weatherOfUnknownCityShowsMessage() {
        // For a city with no forecast, the screen shows a message and never sets the list's
        // adapter.
        Activity weather = Robolectric.buildActivity(WearthActivity.class, new Intent().putExtra("city", "火星")).setup().get();
        waitForText(weather.getWindow().getDecorView(), R.id.tv_empty, "未找到火星的天气");
        assertEquals(null, ((ListView) weather.findViewById(R.id.list)).getAdapter());
    }

    @Test
    public void unknownMeetupShowsNoContent() {
        // aid 999 names a meetup the backend does not have, so the title becomes 暂无内容.
        Intent intent = new Intent().putExtra("classid", "20").putExtra("aid", "999");
        Activity meetup = Robolectric.buildActivity(XiangyueDetailActivity.class, intent).setup().get();
        waitForText(meetup.getWindow().getDecorView(), R.id.title, "暂无内容");
    }
}
