// Plain stand-in for the mPaaS mini-program API class ChooseLocationResponseModel (the framework is
// not served by any registry), written from this app's callers: the place the user picked.
package com.mpaas.tinyapi.location;

import com.mpaas.tinyapi.ResponseModel;

public class ChooseLocationResponseModel extends ResponseModel {

    public String poiId;
    public String name;
    public String address;
    public String provinceName;
    public String cityName;
    public double latitude;
    public double longitude;
}
