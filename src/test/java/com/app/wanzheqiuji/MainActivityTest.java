package com.app.wanzheqiuji;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {

    @Test
    public void homeTabShowsFirstFootballClass() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.ymq_list);
        waitFor(() -> list.getAdapter().getCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("世界杯预选赛国足客场取胜", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }
}
