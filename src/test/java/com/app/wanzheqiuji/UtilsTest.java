/*
 * Robolectric tests for shared helpers: the two date formatters (one given epoch seconds, the
 * other epoch milliseconds), the preference store's string round trip, and the reminder dialog.
 * The dialog test checks that the negative and positive buttons reach the callback's cancel and
 * yes methods, and that hideRemindDialog removes the dialog. The time-zone test puts the JVM
 * default zone back when it finishes.
 */
package com.app.wanzheqiuji;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.app.wanzheqiuji.utils.SharedPreUtils;
import com.mygeneral.dialog.RemindDialogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest extends AppTestBase {

    @Test
    public void dateFormatsTakeSecondsAndMilliseconds() {
        TimeZone zone = TimeZone.getDefault();
        // Fixing the zone makes the expected text exact: 1500000000 s after the epoch is
        // 2017-07-14 02:40:00 UTC, which is 10:40:00 at GMT+8.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
        try {
            assertEquals("2017-07-14 10:40:00", com.mygeneral.utils.DateFormatUtils.formatWithYMDHms(1500000000L));
            assertEquals("2017-07-14 10:40:00", com.app.wanzheqiuji.utils.DateFormatUtils.formatWithYMDHms(1500000000000L));
        } finally {
            // Restores the default so later tests in the same JVM see the original zone.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void unsetKeyReadsEmpty() {
        SharedPreUtils.init(RuntimeEnvironment.getApplication());
        // A key that was never written must read as the empty string, not null.
        assertEquals("", SharedPreUtils.getString("city"));
        SharedPreUtils.putString("city", "福州市");
        assertEquals("福州市", SharedPreUtils.getString("city"));
    }

    @Test
    public void remindDialogButtonsCallBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        RemindDialogUtil.DialogCallBack callBack = new RemindDialogUtil.DialogCallBack() {
            @Override
            public void clickCancel() {
                calls.add("cancel");
            }

            @Override
            public void clickYes() {
                calls.add("yes");
            }
        };
        // The dialog is shown afresh for each button, negative first and then positive, so the
        // recorded calls must come out as cancel then yes.
        for (int button : new int[] {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            RemindDialogUtil.showRemindDialog(activity, "切换城市?", callBack);
            AlertDialog dialog = alert("切换城市?");
            dialog.getButton(button).performClick();
            waitFor(() -> calls.size() > 0);
        }
        assertEquals("[cancel, yes]", calls.toString());
        RemindDialogUtil.hideRemindDialog();
        assertEquals(null, alert("切换城市?"));
    }
}
