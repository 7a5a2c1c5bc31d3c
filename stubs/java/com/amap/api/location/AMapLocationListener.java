// Stand-in for the AMap location SDK: callback for location results.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
