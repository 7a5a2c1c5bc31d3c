// Stand-in for the city picker library's city bean (Parcelable).
package com.lljjcoder.citylist.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CityInfoBean implements Parcelable {
    private final String name, longitude, latitude;

    public CityInfoBean(String name, String longitude, String latitude) {
        this.name = name;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    protected CityInfoBean(Parcel in) {
        this(in.readString(), in.readString(), in.readString());
    }

    public String getName() { return name; }
    public String getLongitude() { return longitude; }
    public String getLatitude() { return latitude; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(longitude);
        dest.writeString(latitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CityInfoBean> CREATOR = new Creator<CityInfoBean>() {
        @Override
        public CityInfoBean createFromParcel(Parcel in) {
            return new CityInfoBean(in);
        }

        @Override
        public CityInfoBean[] newArray(int size) {
            return new CityInfoBean[size];
        }
    };
}
