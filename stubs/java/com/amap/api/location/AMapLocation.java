// Stand-in for the AMap location SDK: one location result.
package com.amap.api.location;

/**
 * Unlike the SDK's class, it does not extend android.location.Location.
 */
public class AMapLocation {
    private final int errorCode;
    private final String city, province;

    public AMapLocation(int errorCode, String city, String province) {
        this.errorCode = errorCode;
        this.city = city;
        this.province = province;
    }

    public int getErrorCode() { return errorCode; }
    public String getCity() { return city; }
    public String getProvince() { return province; }
}
