// Stand-in for the lljjcoder city picker: a code-built Dialog with three
// NumberPicker wheels (province / city / district) fed by /region.json.
package com.lljjcoder.citypickerview.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Scanner;

public class CityPicker {
    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);

        void onCancel();
    }

    private final Builder b;
    private OnCityItemClickListener listener;
    private JSONArray data;
    private NumberPicker pp, cp, dp;

    private CityPicker(Builder b) {
        this.b = b;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        Context ctx = b.context;
        data = load();
        Dialog dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(label(new TextView(ctx), "选择城市", b.titleTextColor));
        LinearLayout wheels = new LinearLayout(ctx);
        pp = wheel(ctx, wheels);
        cp = wheel(ctx, wheels);
        dp = wheel(ctx, wheels);
        root.addView(wheels);
        LinearLayout row = new LinearLayout(ctx);
        Button cancel = label(new Button(ctx), "取消", b.cancelTextColor);
        Button ok = label(new Button(ctx), "确定", b.confirTextColor);
        row.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1f));
        row.addView(ok, new LinearLayout.LayoutParams(0, -2, 1f));
        root.addView(row);

        fill(pp, names(data), b.province, b.provinceCyclic);
        fillCities(b.city, b.district);
        pp.setOnValueChangedListener((picker, oldVal, newVal) -> fillCities(null, null));
        cp.setOnValueChangedListener((picker, oldVal, newVal) -> fillDistricts(null));
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        ok.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onSelected(selected(pp), selected(cp), selected(dp));
            }
        });
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(b.backgroundPop));
        }
        dialog.show();
    }

    private NumberPicker wheel(Context ctx, LinearLayout parent) {
        NumberPicker np = new NumberPicker(ctx);
        np.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker gained setTextColor and setTextSize only in API 29, so below that the
        // wheels keep the theme's text style and textColor is never applied; the library's own
        // wheels take the builder's colour and size on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            np.setTextColor(b.textColor);
            np.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, b.textSize,
                    ctx.getResources().getDisplayMetrics()));
        }
        parent.addView(np, new LinearLayout.LayoutParams(0, -2, 1f));
        return np;
    }

    private <T extends TextView> T label(T tv, String text, String color) {
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(b.textSize);
        tv.setTextColor(Color.parseColor(color));
        return tv;
    }

    private void fillCities(String city, String district) {
        fill(cp, names(child(data, pp.getValue(), "cities")), city, b.cityCyclic);
        fillDistricts(district);
    }

    private void fillDistricts(String district) {
        JSONArray cities = child(data, pp.getValue(), "cities");
        fill(dp, names(child(cities, cp.getValue(), "districts")), district, b.districtCyclic);
    }

    private static JSONArray child(JSONArray arr, int i, String key) {
        JSONObject o = arr == null ? null : arr.optJSONObject(i);
        return o == null ? null : o.optJSONArray(key);
    }

    private static String[] names(JSONArray arr) {
        int n = arr == null ? 0 : arr.length();
        String[] out = n == 0 ? new String[] {""} : new String[n];
        for (int i = 0; i < n; i++) {
            JSONObject o = arr.optJSONObject(i);
            out[i] = o != null ? o.optString("name") : arr.optString(i);
        }
        return out;
    }

    private static void fill(NumberPicker np, String[] values, String wanted, boolean wrap) {
        int index = Math.max(0, Arrays.asList(values).indexOf(wanted));
        np.setDisplayedValues(null);
        np.setMinValue(0);
        np.setMaxValue(values.length - 1);
        np.setDisplayedValues(values);
        np.setValue(index);
        np.setWrapSelectorWheel(wrap);
    }

    private static String selected(NumberPicker np) {
        return np.getDisplayedValues()[np.getValue()];
    }

    private static JSONArray load() {
        InputStream in = CityPicker.class.getResourceAsStream("/region.json");
        try (Scanner sc = new Scanner(in, "UTF-8")) {
            return new JSONArray(sc.useDelimiter("\\A").next());
        } catch (Exception e) {
            throw new RuntimeException("cannot read /region.json", e);
        }
    }

    // visibleItemsCount and itemPadding are stored but ignored: NumberPicker cannot honour them.
    public static class Builder {
        private final Context context;
        private int textSize = 18, backgroundPop = 0xA0000000, textColor = Color.BLACK;
        private int visibleItemsCount = 5, itemPadding = 5;
        private String confirTextColor = "#000000", cancelTextColor = "#000000";
        private String titleTextColor = "#000000", province, city, district;
        private boolean provinceCyclic = true, cityCyclic = true, districtCyclic = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int v) { textSize = v; return this; }
        public Builder confirTextColor(String v) { confirTextColor = v; return this; }
        public Builder cancelTextColor(String v) { cancelTextColor = v; return this; }
        public Builder titleTextColor(String v) { titleTextColor = v; return this; }
        public Builder backgroundPop(int v) { backgroundPop = v; return this; }
        public Builder province(String v) { province = v; return this; }
        public Builder city(String v) { city = v; return this; }
        public Builder district(String v) { district = v; return this; }
        public Builder textColor(int v) { textColor = v; return this; }
        public Builder provinceCyclic(boolean v) { provinceCyclic = v; return this; }
        public Builder cityCyclic(boolean v) { cityCyclic = v; return this; }
        public Builder districtCyclic(boolean v) { districtCyclic = v; return this; }
        public Builder visibleItemsCount(int v) { visibleItemsCount = v; return this; }
        public Builder itemPadding(int v) { itemPadding = v; return this; }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}
