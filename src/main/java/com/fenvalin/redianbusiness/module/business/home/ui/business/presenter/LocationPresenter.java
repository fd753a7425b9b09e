/*
 * Drives a Baidu MapView. Construction enables the my-location layer, creates a geocoder and
 * starts a high-accuracy location client. navigateTo centers the map on a BDLocation at zoom 15,
 * places the my-location marker there and passes the location's address string to an optional
 * IGetLocationListener. A successful forward-geocode result is turned into a BDLocation holding
 * only latitude and longitude and sent through the same navigateTo path. This class registers no
 * location listener on the client; callers reach it through getLocationClient. onDestroy releases
 * the geocoder, stops the client and destroys the map view, then clears the view reference.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.presenter;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

/**
 * 获取当前定位信息
 */

public class LocationPresenter {
    private static final String TAG = "LocationPresenter";

    /**
     * Null when the presenter was built without a view or after onDestroy; initMapStatus and
     * onDestroy both return early on null.
     */
    private MapView mMapView;
    /**
     * 地图
     */
    private BaiduMap mBaiduMap;
    private Context mContext;
    /**
     * 定位客户端
     */
    private LocationClient mLocationClient;
    /**
     * 百度地图定位设置
     */
    private LocationClientOption option = null;
    /**
     * 定位信息
     */
    private BDLocation mBDLocation;
    /**
     * 位置点
     */
    private LatLng mCurrentLatLng;
    /**
     * 地理编码
     */
    private GeoCoder mCoder;

    /**
     * Optional. navigateTo checks it for null before each call, so it may be set at any time or
     * left unset.
     */
    private IGetLocationListener mIGetLocationListener;

    public void setIGetLocationListener(IGetLocationListener mIGetLocationListener) {
        this.mIGetLocationListener = mIGetLocationListener;
    }

    public LatLng getCurrentLatLng() {
        return mCurrentLatLng;
    }

    public BaiduMap getBaiduMap() {
        return mBaiduMap;
    }

    /**
     * Order matters: initMapStatus fills mBaiduMap, and initLocation runs only if that worked. A
     * null mapView therefore leaves the map, geocoder and location client all null.
     */
    public LocationPresenter(MapView mapView, Context context) {
        this.mMapView = mapView;
        this.mContext = context;
        initMapStatus();
        if (mBaiduMap != null) {
            initLocation();
        }
    }

    /**
     * 初始化地图
     */
    private void initMapStatus() {
        if (mMapView == null) return;
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // Turns on the my-location layer so the MyLocationData set in navigateTo is drawn.
        mBaiduMap.setMyLocationEnabled(true);
        mCoder = GeoCoder.newInstance();
        // The listener field is initialized at its declaration, which runs before the constructor
        // body, so it is already non-null here.
        mCoder.setOnGetGeoCodeResultListener(listener);
    }

    /**
     * 初始化地图定位信息
     */
    private void initLocation() {
        // Built from the application context rather than the context passed to the constructor.
        mLocationClient = new LocationClient(mContext.getApplicationContext());
        option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setCoorType(CoordType.GCJ02.name());//设置返回的定位结果坐标系
        option.setOpenGps(true);//设置是否使用gps
        option.setLocationNotify(true);//设置是否当gps有效时输出GPS结果
        option.setIgnoreKillProcess(true);//设置是否在stop的时候不杀死定位服务进程
        option.SetIgnoreCacheException(false);//设置是否收集CRASH信息
        option.setEnableSimulateGps(false);//设置是否需要过滤GPS仿真结果
        option.setIsNeedLocationDescribe(true);//是否需要位置描述信息
        option.setIsNeedLocationPoiList(false);//是否需要poi信息
        option.setIsNeedAddress(true);//是否需要地址信息
        mLocationClient.setLocOption(option);
        // start begins location requests. Results go only to listeners that callers register
        // through getLocationClient, not to this class.
        mLocationClient.start();
    }

    public LocationClient getLocationClient(){
        return mLocationClient;

    }

    /**
     * Needs a non-null location and an initialized mBaiduMap, which is used without a check. The
     * camera and the my-location marker are set separately, both to the same coordinates.
     */
    public void navigateTo(BDLocation location) {
        mBDLocation = location;
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(15).build());
        mBaiduMap.setMapStatus(update);
        if (mIGetLocationListener != null) {
            // Locations built by the geocode listener set only coordinates, so no address is set
            // on them before this call.
            mIGetLocationListener.onGetLocation(mBDLocation.getAddrStr());
        }
        MyLocationData.Builder builder = new MyLocationData.Builder();
        builder.latitude(location.getLatitude());
        builder.longitude(location.getLongitude());
        MyLocationData data = builder.build();
        mBaiduMap.setMyLocationData(data);
    }

    /**
     * 销毁界面停止监听
     */
    public void onDestroy() {
        // Because mMapView is cleared at the end, a second call returns here and does nothing.
        if (mMapView == null) return;
        mCoder.destroy();
        mLocationClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
    }

    /**
     * Handles only forward geocoding; reverse-geocode results are received and ignored.
     */
    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            // A null result or a missing location returns before the error check. Only results
            // that have coordinates and NO_ERROR reach navigateTo.
            if (result == null || result.getLocation() == null) {
                return;
            }
            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                double latitude = result.getLocation().latitude;
                double longitude = result.getLocation().longitude;
                BDLocation location = new BDLocation();
                location.setLatitude(latitude);
                location.setLongitude(longitude);
                navigateTo(location);
            }
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

        }
    };

    /**
     * Callback that receives the address string of each location passed to navigateTo.
     */
    public interface IGetLocationListener {
        void onGetLocation(String address);
    }
}
