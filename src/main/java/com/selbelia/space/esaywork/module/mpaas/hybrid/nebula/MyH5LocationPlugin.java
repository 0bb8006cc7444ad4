/*
 * Answers the location JSAPIs itself. onPrepare subscribes to twelve action names, while
 * handleEvent, which interceptEvent also runs, acts on four of them. getLocation and
 * getCurrentLocation start a LocationWrapper fix after judgeGrant confirms location permission.
 * openLocation checks its parameters and starts H5MapActivity. beehiveGetPOI opens the native
 * point picker through ApiExecutor. Each path answers the page through the H5BridgeContext with a
 * result object or an error code. The locationWrapper field keeps the wrapper from the latest
 * location call, so onRelease can stop it.
 */
package com.selbelia.space.esaywork.module.mpaas.hybrid.nebula;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.h5plugin.H5MapActivity;
import com.alipay.mobile.h5plugin.LocationUtil;
import com.alipay.mobile.mpaasadapter.LocationWrapper;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.blankj.utilcode.util.LogUtils;
import com.mpaas.tinyapi.ApiExecutor;
import com.mpaas.tinyapi.RequestModel;
import com.mpaas.tinyapi.RequestType;
import com.mpaas.tinyapi.ResponseCallback;
import com.mpaas.tinyapi.ResponseModel;
import com.mpaas.tinyapi.location.ChooseLocationResponseModel;

/**
 * 自行处理定位相关的 JSAPI（getLocation、getCurrentLocation、openLocation 等）。
 */
public class MyH5LocationPlugin extends H5SimplePlugin {
    public static final String TAG = "H5LocationPlugin";
    //获取用户当前位置的经度和纬度
    public static final String ACTION_GET_LOCATION = "getLocation";
    //获取当前的地理位置
    public static final String ACTION_GET_CURRENT_LOCATION = "getCurrentLocation";
    //使用原生地图查看地理位置
    public static final String ACTION_OPEN_LOCATION = "openLocation";
    //用户列表选择地理位置 js api
    public static final String ACTION_CHOOSE_LOCATION = "chooseLocation";
    //预取地理位置信息 js api
    public static final String ACTION_PREFETCH_LOCATION = "prefetchLocation";
    //开始室内定位 js api，在指定建筑中开始获取用户位置信息
    public static final String ACTION_START_INDOOR_LOCATION = "startIndoorLocation";
    //停止室内定位 js api，在指定建筑中停止获取用户位置信息
    public static final String ACTION_STOP_INDOOR_LOCATION = "stopIndoorLocation";
    //开始连续的定位监听 js api，开始获取连续的位置信息
    public static final String ACTION_START_CONTINUOUS_LOCATION = "startContinuousLocation";
    //停止连续的定位监听 js api，停止获取连续的位置信息
    public static final String ACTION_STOP_CONTINUOUS_LOCATION = "stopContinuousLocation";
    //逆地址编码 js api，由坐标获取具体的地址信息。
    public static final String ACTION_RE_GEO_CODE = "reGeoCode";
    //地理编码 js api，由地址获取具体的坐标。
    public static final String ACTION_GEO_CODE = "geoCode";

    /**
     * Each getLocation call that passes judgeGrant replaces this field, so only the latest wrapper
     * is reachable for onRelease.
     */
    public LocationWrapper locationWrapper;

    /**
     * 这里处理JSApi调用
     */
    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
        // A null event is reported as unhandled. An event that no branch below matches is also
        // reported as unhandled.
        if (event == null) {
            LoggerFactory.getTraceLogger().info(TAG, "event == null");
            return false;
        }
        String action = event.getAction();
        long now = System.currentTimeMillis();
        // Both names share one handler and one reply format.
        if (ACTION_GET_LOCATION.equals(action)) {
            getLocation(event, bridgeContext, now);
        } else if (ACTION_GET_CURRENT_LOCATION.equals(action)) {
            getLocation(event, bridgeContext, now);
        } else if (ACTION_OPEN_LOCATION.equals(action)) {
            openLocation(event, bridgeContext);
        } else if ("beehiveGetPOI".equals(action)) {
            chooseLocation(event, bridgeContext);
        } else {
            // Subscribed names without a branch, such as prefetchLocation or geoCode, end here as
            // unhandled.
            return false;
        }
        return true;
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext bridgeContext) {
        // Routing happens at intercept time and gives the same result as handleEvent, so each of
        // the four matched actions is processed here.
        return handleEvent(event,bridgeContext);
    }

    /**
     * 获取位置信息
     */
    public final void getLocation(final H5Event h5Event, final H5BridgeContext bridgeContext, long now) {
        LoggerFactory.getTraceLogger().info(TAG, "getLocation");
        H5Page h5Page = null;
        // The call goes on only when the target is an H5Page. Any other target leaves h5Page null,
        // and judgeGrant then returns false without sending a reply.
        if (h5Event.getTarget() instanceof H5Page) {
            h5Page = (H5Page) h5Event.getTarget();
        }
        boolean hasGrant = judgeGrant(h5Page, bridgeContext);
        if (hasGrant) {
            // The listener keeps this application context for the coordinate converter, and the
            // wrapper is built on the same context.
            final Context context = h5Event.getActivity().getApplicationContext();
            locationWrapper = new LocationWrapper(h5Event.getActivity().getApplicationContext());
            /** 多级地址必要字段*/
            int requestType = H5Utils.getInt(h5Event.getParam(),"requestType",0);
            // requestType is read from the params with a default of 0 and sets how much address
            // detail the reply carries. isHighAccuracy defaults to false.
            locationWrapper.setRequestType(requestType);
            locationWrapper.setHighAccuracy(H5Utils.getBoolean(h5Event.getParam(),"isHighAccuracy",false));
            locationWrapper.setLocationChangeListener(new LocationWrapper.OnLocationChangeListener() {
                @Override
                public void onLocationChange(AMapLocation aMapLocation) {
                    // An error code of 0 is the success case; any other code yields error 13.
                    if (aMapLocation.getErrorCode() == 0) {
                        JSONObject result = new JSONObject();
                        result.put("longitude", aMapLocation.getLongitude());
                        result.put("latitude", aMapLocation.getLatitude());
                        result.put("accuracy", aMapLocation.getAccuracy());
                        // requestType 0 returns only longitude, latitude and accuracy. A value of
                        // 1 adds country, a fixed countryCode, province, city and district with
                        // their adcodes. A value of 2 or more also adds streetNumber.
                        if (requestType > 0){
                            result.put("country", aMapLocation.getCountry());
                            result.put("countryCode", "156");
                            result.put("province", aMapLocation.getProvince());
                            result.put("city", aMapLocation.getCity());
                            // cityAdcode is derived from the district adcode by
                            // LocationUtil.toCityAdCode, while districtAdcode is the raw value.
                            result.put("cityAdcode", LocationUtil.toCityAdCode(aMapLocation.getAdCode()));
                            result.put("district", aMapLocation.getDistrict());
                            result.put("districtAdcode", aMapLocation.getAdCode());
                        }

                        if (requestType > 1){
                            JSONObject street = new JSONObject();
                            street.put("street",aMapLocation.getStreet());
                            street.put("number",aMapLocation.getStreetNum());

                            result.put("streetNumber",street);
                        }

                        double lon = aMapLocation.getLongitude();
                        double lat = aMapLocation.getLatitude();
                        CoordinateConverter converter = new CoordinateConverter(context.getApplicationContext());
                        converter.from(CoordinateConverter.CoordType.GPS);
                        try {

                            // 设置需要转换的坐标
                            converter.coord(new DPoint(lat,lon));
                            //执行转换操作
                            DPoint desLatLng = converter.convert();
                            // Applies the converter's GPS shift in the opposite direction. If a
                            // longitude of 100.0 converts to 100.5, the reply carries 99.5, and
                            // latitude is treated the same way.
                            lon = lon - (desLatLng.getLongitude() - lon);
                            lat = lat - (desLatLng.getLatitude() - lat);
                            LogUtils.d("lon=="+lon+"lat=="+lat);
                        } catch (Exception e) {
                            // If conversion throws, lon and lat keep the raw fix values, which are
                            // still written below.
                            e.printStackTrace();
                        }
                        // These puts overwrite the latitude and longitude written first, so the
                        // reply carries the adjusted values.
                        result.put("latitude", lat);
                        result.put("longitude", lon);
                        // Every requestType gets the success reply from this listener.
                        bridgeContext.sendBridgeResult(result);

                    } else {
                        JSONObject errorResult = new JSONObject();
                        // The reply uses error 13 with a fixed message, whatever code the wrapper
                        // reported.
                        errorResult.put("error", 13);
                        errorResult.put("errorMessage", "定位失败，请稍后再试。");
                        bridgeContext.sendBridgeResult(errorResult);
                    }
                }
            });
            // Listener and options are set first, and startLocation begins the fix that reports
            // through them.
            locationWrapper.startLocation();
        } else {
            // No reply is sent here. judgeGrant has already sent error 11 when permission is
            // missing, and nothing when the page is null.
            LoggerFactory.getTraceLogger().info(TAG, "getLocation, no grant auth");
        }
    }

    /**
     * 列表选择地理位置
     */
    public final void chooseLocation(final H5Event h5Event, final H5BridgeContext context) {

        // Runs the native choose-location request on the event's activity; the callback fills the
        // result from the model's fields.
        ApiExecutor.execute(h5Event.getActivity(), new RequestModel(RequestType.CHOOSE_LOCATION), new ResponseCallback() {
            @Override
            public void onResponse(ResponseModel responseModel) {
                // A response of any other model type gets no reply at all.
                if (responseModel instanceof ChooseLocationResponseModel) {
                    ChooseLocationResponseModel chooseLocationResponseModel = (ChooseLocationResponseModel) responseModel;
                    if (chooseLocationResponseModel.success) {
                        JSONObject result = new JSONObject();
                        result.put("poiId", chooseLocationResponseModel.poiId);
                        result.put("title", chooseLocationResponseModel.name);
                        result.put("snippet", chooseLocationResponseModel.address);
                        result.put("provinceName", chooseLocationResponseModel.provinceName);
                        result.put("cityName", chooseLocationResponseModel.cityName);

                        // Coordinates go in a nested latLonPoint object rather than at top level.
                        JSONObject latLonPoint = new JSONObject();
                        latLonPoint.put("latitude", chooseLocationResponseModel.latitude);
                        latLonPoint.put("longitude", chooseLocationResponseModel.longitude);
                        result.put("latLonPoint", latLonPoint);
                        context.sendBridgeResult(result);
                    } else {
                        // An unsuccessful pick is reported as error 11, a user cancel.
                        context.sendError(11, "用户取消操作");
                    }
                }
            }
        });

    }

    /**
     * 打开原生地图查看
     */
    public final void openLocation(H5Event h5Event, H5BridgeContext bridgeContext) {
        H5Log.d(TAG, "openLocation");
        // A null event, like null params below, ends the call with no reply to the page.
        if (h5Event == null) {
            H5Log.d(TAG, "openLocation event == null");
            return;
        }
        try {
            JSONObject param = h5Event.getParam();
            if (param == null) {
                H5Log.d(TAG, "openLocation param == null");
                return;
            }
            Object latObject = param.get("latitude");
            Object lonObject = param.get("longitude");
            String address = H5Utils.getString(param, "address", "");
            String name = H5Utils.getString(param, "name", "");
            // All four fields are required. For example, a call with coordinates and a name but an
            // empty address gets error 2.
            if (latObject == null || lonObject == null || TextUtils.isEmpty(address) || TextUtils.isEmpty(name)) {
                H5Log.d(TAG, "latObject=" + latObject + ",lonObject=" + lonObject + ",address=" + address
                        + ",name=" + name);
                JSONObject result = new JSONObject();
                result.put("error", 2);
                result.put("errorMessage", "缺少必要参数(经纬度，位置名称和位置描述)");
                if (bridgeContext != null) {
                    bridgeContext.sendBridgeResult(result);
                }
                return;
            }

            Intent intent = new Intent();
            // getDoubleValue yields 0 for a missing key, so an absent scale is passed as 0.
            intent.putExtra("latitude", param.getDoubleValue("latitude"));
            intent.putExtra("longitude", param.getDoubleValue("longitude"));
            intent.putExtra("scale", param.getDoubleValue("scale"));
            intent.putExtra("name", name);
            intent.putExtra("address", address);
            intent.putExtra("hidden", H5Utils.getString(param, "hidden", ""));
            // The intent targets H5MapActivity. It is started from the event's activity and
            // skipped when that activity is null, while success is reported either way.
            intent.setClass(h5Event.getActivity().getApplicationContext(), H5MapActivity.class);
            final Activity activity = h5Event.getActivity();
            if (activity != null) {
                activity.startActivity(intent);
            }

            bridgeContext.sendBridgeResult("success", true);
            // Returning here keeps the success path from reaching the generic error below.
            return;
        } catch (Exception e) {
            H5Log.e(TAG, "openLocation exception.", e);
        }
        // Reached only after an exception in the try block, and reported as error 2 with a
        // system-error message.
        JSONObject result = new JSONObject();
        result.put("error", 2);
        result.put("errorMessage", "系统异常");
        if (bridgeContext != null) {
            bridgeContext.sendBridgeResult(result);
        }
    }

    /**
     * 接口权限校验
     */
    public final boolean judgeGrant(H5Page h5Page, H5BridgeContext bridgeContext) {
        // A null page is refused without any reply. Otherwise the permission check below uses the
        // container context from H5Utils, not the event's activity.
        if (h5Page == null) {
            return false;
        }
        /** 定位权限检测与判断 */
        boolean hasGrant = LocationUtil.checkPermissions(H5Utils.getContext());
        H5Log.d(TAG, "location grant:" + hasGrant);

        if (!hasGrant) {
            H5Log.d(TAG, "no grant location.");
            final JSONObject result = new JSONObject();
            result.put("error", 11);
            result.put("errorMessage", "请确认定位相关权限已开启");
            // The caller learns the outcome from the returned flag. The page learns it from this
            // error 11 reply when a bridge context exists.
            if (bridgeContext != null){
                bridgeContext.sendBridgeResult(result);
            }
        }
        return hasGrant;
    }



    /**
     * Subscribes twelve names, more than handleEvent routes. Indoor, continuous, prefetch, geocode
     * and chooseLocation calls all return false there.
     */
    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction(ACTION_GET_LOCATION);
        filter.addAction(ACTION_GET_CURRENT_LOCATION);
        filter.addAction(ACTION_PREFETCH_LOCATION);
        filter.addAction(ACTION_OPEN_LOCATION);
        filter.addAction(ACTION_CHOOSE_LOCATION);

        filter.addAction(ACTION_START_INDOOR_LOCATION);
        filter.addAction(ACTION_STOP_INDOOR_LOCATION);
        filter.addAction(ACTION_START_CONTINUOUS_LOCATION);
        filter.addAction(ACTION_STOP_CONTINUOUS_LOCATION);
        filter.addAction(ACTION_RE_GEO_CODE);
        filter.addAction(ACTION_GEO_CODE);

        filter.addAction("beehiveGetPOI");
    }

    @Override
    public void onRelease() {
        // Stops the wrapper from the latest getLocation call and clears the field, so a second
        // release does nothing.
        if (locationWrapper != null) {
            locationWrapper.stopLocation();
            locationWrapper = null;
        }
    }
}
