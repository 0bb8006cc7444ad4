// Plain stand-in for AMap's AMapLocation (AMap's location SDK needs native libraries and a device's
// location hardware, neither of which the JVM host has): an android.location.Location with AMap's
// error code and address fields. errorCode 0 means a fix; any other code is a failure (12 no
// location permission, 13 no fix). It parcels with its own fields (as an intent extra).
package com.amap.api.location;

import android.location.Location;
import android.os.Parcel;

import com.amap.api.services.geocoder.RegeocodeAddress;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    /** No location permission. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /** No fix: no provider is on, or none has a position. */
    public static final int ERROR_CODE_FAILURE_LOCATION = 13;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    private String country = "";
    private String province = "";
    private String city = "";
    private String cityCode = "";
    private String district = "";
    private String adCode = "";
    private String address = "";
    private String road = "";
    private String street = "";
    private String number = "";
    private String buildingId = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    /** A fix taken from the device's location (position, accuracy, time, provider, mock flag). */
    public AMapLocation(Location location) {
        super(location);
    }

    /** Takes the address of a reverse geocoding. */
    void setAddressFrom(RegeocodeAddress found) {
        if (found == null) {
            return;
        }
        country = orEmpty(found.getCountry());
        province = orEmpty(found.getProvince());
        city = orEmpty(found.getCity());
        cityCode = orEmpty(found.getCityCode());
        district = orEmpty(found.getDistrict());
        adCode = orEmpty(found.getAdCode());
        address = orEmpty(found.getFormatAddress());
        road = found.getRoads() == null || found.getRoads().isEmpty() ? "" : orEmpty(found.getRoads().get(0).getName());
        street = found.getStreetNumber() == null ? "" : orEmpty(found.getStreetNumber().getStreet());
        number = found.getStreetNumber() == null ? "" : orEmpty(found.getStreetNumber().getNumber());
        buildingId = orEmpty(found.getBuilding());
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(errorCode);
        for (String value : new String[]{errorInfo, country, province, city, cityCode, district, adCode,
                address, road, street, number, buildingId}) {
            parcel.writeString(value);
        }
    }

    public static final Creator<AMapLocation> CREATOR = new Creator<AMapLocation>() {
        @Override
        public AMapLocation createFromParcel(Parcel source) {
            AMapLocation location = new AMapLocation(Location.CREATOR.createFromParcel(source));
            location.errorCode = source.readInt();
            location.errorInfo = source.readString();
            location.country = source.readString();
            location.province = source.readString();
            location.city = source.readString();
            location.cityCode = source.readString();
            location.district = source.readString();
            location.adCode = source.readString();
            location.address = source.readString();
            location.road = source.readString();
            location.street = source.readString();
            location.number = source.readString();
            location.buildingId = source.readString();
            return location;
        }

        @Override
        public AMapLocation[] newArray(int size) {
            return new AMapLocation[size];
        }
    };

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRoad() {
        return road;
    }

    public void setRoad(String road) {
        this.road = road;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreetNum() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    /** A one-line description of the fix or the error, for logs. */
    public String toStr() {
        return "latitude=" + getLatitude() + "#longitude=" + getLongitude()
                + "#provider=" + getProvider()
                + "#country=" + country + "#province=" + province + "#city=" + city
                + "#district=" + district + "#address=" + address
                + "#errorCode=" + errorCode + "#errorInfo=" + errorInfo;
    }
}
