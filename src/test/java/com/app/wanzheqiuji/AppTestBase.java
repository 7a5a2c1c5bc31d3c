package com.app.wanzheqiuji;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;

import com.daimajia.slider.library.SliderLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the backend stand-in once, points the app at it, and lets the main looper run until a
 * screen shows what a test waits for.
 */
public abstract class AppTestBase {
    static {
        try {
            int port = BackendServer.start(0).getAddress().getPort();
            System.setProperty("backend.url", "http://localhost:" + port + "/");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** The shown dialog, other than a progress dialog, whose title or message holds the text. */
    protected static AlertDialog alert(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog) && dialog.isShowing()
                    && (shadowOf((AlertDialog) dialog).getTitle() + "" + shadowOf((AlertDialog) dialog).getMessage()).contains(text)) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    /** The captions of a banner, one slide after another. */
    protected static Set<String> captions(SliderLayout slider) {
        Set<String> captions = new HashSet<>();
        for (int i = 0; i < 5; i++) {
            captions.add(slider.getCurrentSlider().getDescription());
            slider.moveNextPosition(false);
        }
        return captions;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits for the text of a view to become the expected one. */
    protected static void waitForText(View root, int id, String expected) {
        waitFor(() -> expected.equals(text(root, id)));
        assertEquals(expected, text(root, id));
    }

    /** The rows of a list, each as the texts of its TextViews joined by "|". */
    protected static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(texts(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }

    protected static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String t = texts(((ViewGroup) view).getChildAt(i));
            sb.append(sb.length() > 0 && !t.isEmpty() ? "|" : "").append(t);
        }
        return sb.toString();
    }

    /** Starts the activity that the last one asked for, as the system would. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
