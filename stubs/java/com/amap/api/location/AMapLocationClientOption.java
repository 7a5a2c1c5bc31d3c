// Stand-in for the AMap location SDK: location options. Only interval and
// onceLocation are used by the stand-in client; other setters are no-ops.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    public enum AMapLocationProtocol { HTTP, HTTPS }

    long interval = 2000;
    boolean onceLocation;

    public AMapLocationClientOption setInterval(long v) { interval = v; return this; }
    public AMapLocationClientOption setOnceLocation(boolean v) { onceLocation = v; return this; }
    /**
     * The mode is ignored in this stub, unlike the AMap SDK, where it chooses between network,
     * GPS, or combined positioning.
     */
    public AMapLocationClientOption setLocationMode(AMapLocationMode v) { return this; }
    public AMapLocationClientOption setGpsFirst(boolean v) { return this; }
    public AMapLocationClientOption setHttpTimeOut(long v) { return this; }
    public AMapLocationClientOption setNeedAddress(boolean v) { return this; }
    public AMapLocationClientOption setOnceLocationLatest(boolean v) { return this; }
    public static void setLocationProtocol(AMapLocationProtocol v) { }
    public AMapLocationClientOption setSensorEnable(boolean v) { return this; }
    public AMapLocationClientOption setWifiScan(boolean v) { return this; }
    public AMapLocationClientOption setLocationCacheEnable(boolean v) { return this; }
}
