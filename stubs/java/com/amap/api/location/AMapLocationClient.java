// Stand-in for the AMap location SDK client: reports a fixed location
// (system properties amap.city / amap.province) on the main looper.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean running;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            if (option.onceLocation) {
                running = false;
            }
            // Error code 0 is the SDK's success code, so this stub never reports a failed fix,
            // unlike the real client.
            AMapLocation location = new AMapLocation(0,
                    System.getProperty("amap.city", "福州市"),
                    System.getProperty("amap.province", "福建省"));
            if (listener != null) {
                listener.onLocationChanged(location);
            }
            if (running) {
                handler.postDelayed(this, Math.max(option.interval, 1));
            }
        }
    };

    /**
     * The context is ignored; no positioning service runs.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        running = true;
        handler.post(report);
    }

    public void onDestroy() {
        running = false;
        handler.removeCallbacks(report);
    }
}
