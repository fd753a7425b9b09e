/*
 * Lets the user pick a shop location on a Baidu map and hands the chosen place back to the screen
 * that opened it. onCreate sets up the map, geocoder, location client and POI search, and the
 * first location fix (or a fixed fallback) centers the map and starts a nearby keyword search
 * whose results fill the list. When the user finishes moving the map, a new nearby search runs
 * around the map center. Typing runs a city keyword search, and picking a city geocodes it and
 * recenters the map. The next button returns the selected place through the launching intent with
 * RESULT_OK. These paths share mAllPoi, mPoiInfo, keyword, cityName and the flags isFirstLocation,
 * isSearch and isItemClick.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.KeyboardUtils;
import com.fenvalin.redianbusiness.module.adapter.PoiListAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.IShopLocationContract;
import com.fenvalin.redianbusiness.module.business.home.ui.business.presenter.ShopInfoPresenter;
import com.fenvalin.redianbusiness.module.entity.MapPoiInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives POI results itself through OnGetPoiSearchResultListener; of its callbacks only
 * onGetPoiResult has a body.
 */
public class ShopLocationActivity extends BaseMVPActivity<ShopInfoPresenter> implements IShopLocationContract.View, OnGetPoiSearchResultListener {
    private static String TAG = ShopLocationActivity.class.getSimpleName();

    @BindView(R2.id.edt_address)
    EditText mEdtAddress;
    private LocationClient mLocationClient;

    private LocationClientOption option = null;
    /**
     * True until the first navigateTo, and again when location restarts after the permission
     * answer. The first call animates to zoom 17, stores currentLatLng and starts a nearby
     * search. Later calls jump to zoom 18 without searching.
     */
    private boolean isFirstLocation = true;

    /**
     * Backs the place list: emptied when any POI result arrives and when a map move finishes,
     * refilled only by a NO_ERROR result, then passed to a new adapter.
     */
    private List<MapPoiInfo> mAllPoi = new ArrayList<>();
    GeoCoder mCoder;
    /**
     * Set only by the first navigateTo call; the locate button animates back to it.
     */
    private LatLng currentLatLng;
    @BindView(R2.id.rv_address)
    RecyclerView mRvAddress;
    /**
     * Place returned by the next button; tv_next is enabled whenever this is set by preselection
     * or a list tap.
     */
    private MapPoiInfo mPoiInfo;
    private BaiduMap mBaiduMap;

    MapView mMapView;
    PoiSearch mPoiSearch;

    @BindView(R2.id.tv_city_name)
    TextView mTvCityName;

    @BindView(R2.id.tv_next)
    TextView mTvNext;
    /**
     * Single overlay, created on the first addMarker call and only repositioned afterwards.
     */
    private Marker marker;
    private LatLng center;

    /**
     * City of the last successful fix, put back on the city label by the locate button.
     */
    private String locationCityName = "";
    /**
     * City used by the city keyword search and geocoding; replaced by a fix, the fallback or the
     * city picker.
     */
    private String cityName = "";
    private String areaName = "";
    /**
     * Used by both the nearby and the city search. The text box overwrites it with its trimmed
     * text, and an empty box restores the default.
     */
    private String keyword = "小吃";
    /**
     * Once a text search has started, results arrive with nothing preselected and next disabled
     * until a list tap.
     */
    private boolean isSearch;
    /**
     * Set by a list tap so the map move it causes does not replace the list with a new nearby
     * search.
     */
    private boolean isItemClick;
    /**
     * Limits the permission request to one per activity instance.
     */
    private boolean isPermissionRequested;

    private MyLocationListener myListener = new MyLocationListener();


    @Override
    protected ShopInfoPresenter createPresenter() {
        return new ShopInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_location;
    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Map setup runs before location starts because location callbacks drive mBaiduMap, and
        // the first navigateTo call uses mPoiSearch for its nearby search.
        super.onCreate(savedInstanceState);
        mMapView = findViewById(R.id.mapView);
        mMapView.onCreate(this,savedInstanceState);
        //隐藏缩放控件
        mMapView.showZoomControls(false);
        initMapStatus();
        initLocation();
        initPoiSearch();
        monitorMap();
        // Only the layout manager is set here; an adapter is attached when the first successful
        // POI result arrives.
        mRvAddress.setLayoutManager(new LinearLayoutManager(this));
        KeyboardUtils.closeKeyboard(mEdtAddress);

    }

    @Override
    protected void initView() {
        super.initView();
        requestPermission();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    private void requestPermission() {
        // Runtime permissions exist only from API 23 (M), so older devices skip the request
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isPermissionRequested) {

            isPermissionRequested = true;
            ArrayList<String> permissionsList = new ArrayList<>();

            String[] permissions = {
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.INTERNET,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_WIFI_STATE};

            for (String perm : permissions) {
                // Collects only permissions not yet granted.
                if (PackageManager.PERMISSION_GRANTED != checkSelfPermission(perm)) {
                    permissionsList.add(perm);
                    // 进入到这里代表没有权限.

                }
            }

            // Nothing is requested when all are granted, so the location restart in
            // onRequestPermissionsResult does not happen then.
            if (!permissionsList.isEmpty()) {
                // Request code 0 is the value onRequestPermissionsResult checks.
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 0);

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Location was started before the user answered, so it starts again with the new grants.
        if (requestCode == 0 && mLocationClient != null) {
            isFirstLocation = true;
            mLocationClient.stop();
            mLocationClient.start();
        }
    }


    //初始化地图
    private void initMapStatus() {


        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setMyLocationEnabled(true);
        // The listener field is initialized when the activity object is built, so it already
        // exists here.
        mCoder = GeoCoder.newInstance();
        mCoder.setOnGetGeoCodeResultListener(listener);
    }

    private void initLocation() {
        mLocationClient = new LocationClient(getApplicationContext());

        //声明LocationClient类实例并配置定位参数
        option = new LocationClientOption();
        //可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置返回经纬度坐标类型，默认gcj02,gcj02：国测局坐标；bd09ll：百度经纬度坐标；bd09：百度墨卡托坐标；海外地区定位无需设置坐标类型，统一返回wgs84类型坐标
        option.setCoorType(CoordType.GCJ02.name());

        //可选，设置是否使用gps，默认false,使用gps时，可能会增加耗电，请注意耗电影响
        option.setOpenGps(true);

        //可选，默认false，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(true);

        //可选，默认true，定位SDK内部是一个service,并放到了独立进程,设置是否在stop的时候杀死这个进程，默认不杀死
        option.setIgnoreKillProcess(true);

        //可选，默认false，设置是否收集CRASH信息,默认收集
        option.SetIgnoreCacheException(false);

        //可选，默认false,设置是否需要过滤GPS仿真结果，默认需要，即参数为true
        option.setEnableSimulateGps(false);

        //可选，默认false，设置是否需要位置语义化结果，即地址信息
        option.setIsNeedLocationDescribe(true);

        //可选，默认false，设置是否需要POI结果
        option.setIsNeedLocationPoiList(true);

        //非必须，设置是否需要地址信息，默认不需要
        option.setIsNeedAddress(true);

        // Options are applied before start so the first fix already carries address, description
        // and POI data.
        mLocationClient.setLocOption(option);
        //注册监听函数
        mLocationClient.registerLocationListener(myListener);
        // Fixes arrive in MyLocationListener.onReceiveLocation.
        mLocationClient.start();
    }

    /**
     * 设置中心点和定位数据
     *
     * @param location
     */
    private void navigateTo(BDLocation location) {
        if (isFirstLocation) {

            // Kept for the locate button.
            currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatus mapStatus = new MapStatus.Builder()
                    .target(currentLatLng)
                    .zoom(17f)
                    .build();
            //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
            MapStatusUpdate statusUpdate_scale = MapStatusUpdateFactory.newMapStatus(mapStatus);
            //改变地图状态
            mBaiduMap.animateMapStatus(statusUpdate_scale);
            isFirstLocation = false;
            // Searches around the first position with the current keyword; the list fills when
            // onGetPoiResult runs.
            searchNearbyProcess(currentLatLng);
        } else {
            // Used by list taps, geocode results and later fixes: the map jumps without animation
            // and no search is started here.
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatus mapStatus = new MapStatus.Builder()
                    .target(ll)
                    .zoom(18f)
                    .build();
            MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(mapStatus);
            mBaiduMap.setMapStatus(update);
        }
        //更新现在的位置信息
        MyLocationData.Builder builder = new MyLocationData.Builder();
        // Feeds the same coordinates to the my-location layer enabled in initMapStatus.
        builder.latitude(location.getLatitude());
        builder.longitude(location.getLongitude());
        MyLocationData myLocationData = builder.build();

        //设置定位数据, 只有先允许定位图层后设置数据才会生效
        mBaiduMap.setMyLocationData(myLocationData);
    }

    /**
     * 动态更新周边信息
     * @param latLng
     */
    private void searchNearbyProcess(LatLng latLng) {
        // Nearest results first, within radius 1000, at most 20 per page, all using the shared
        // keyword.
        PoiNearbySearchOption nearbySearchOption = new PoiNearbySearchOption()
                .keyword(keyword)
                .sortType(PoiSortType.distance_from_near_to_far)
                .location(latLng)
                .radius(radius)
                .pageCapacity(pageSize);
        mPoiSearch.searchNearby(nearbySearchOption);
    }

    private void initPoiSearch() {
        //如果想在此界面进行POI检索，要添加此监听
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
    }
    /**
     * Declared below their use in searchNearbyProcess, but instance field initializers run at
     * construction, so both hold their values before any search.
     */
    private int radius = 1000;
    private int pageSize = 20;

    /**
     * 服务器返回POI检索后的结果，也就是当前地图中心区域的周边商圈信息
     * @param poiResult
     */
    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // The list is emptied before any early return, so an empty or failed result leaves it with
        // no entries.
        if (null != mAllPoi) {
            mAllPoi.clear();
        }
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            return;
        }

        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            // The city label takes its text from the first result.
            mTvCityName.setText( poiResult.getAllPoi().get(0).city);
            if (isSearch) {
                mPoiInfo = null;
                mTvNext.setEnabled(false);
            }
            for (int i = 0; i < poiResult.getAllPoi().size(); i++) {
                MapPoiInfo mapPoiInfo = new MapPoiInfo();
                mapPoiInfo.poiInfo = poiResult.getAllPoi().get(i);
                // With 3 results and isSearch false, item 0 is selected, next is enabled and
                // mPoiInfo points to it; items 1 and 2 stay unselected. With isSearch true, all
                // three stay unselected.
                if (i == 0 && !isSearch) {
                    mapPoiInfo.isSelect = true;
                    mTvNext.setEnabled(true);
                    mPoiInfo = mapPoiInfo;
                } else {
                    mapPoiInfo.isSelect = false;
                }
                mAllPoi.add(mapPoiInfo);
            }
            // A new adapter is built for each successful result.
            initGeoCoderList();
            return;
        }

        // The toast lists the suggested cities: for cities A and B it shows "在A,B,找到结果".
        if (poiResult.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {

            // 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
            String strInfo = "在";
            for (CityInfo cityInfo : poiResult.getSuggestCityList()) {
                strInfo += cityInfo.city;
                strInfo += ",";
            }
            strInfo += "找到结果";
            ToastUtils.showShort(strInfo);
        }
    }

    /**
     * Geocodes the picked area within the picked city; the result reaches the listener below,
     * which recenters the map.
     */
    public void geoSearch() {
        mCoder.geocode(new GeoCodeOption().city(cityName).address(areaName));

    }

    /**
     * Converts a geocode hit to a BDLocation so navigateTo can be reused; whether the map animates
     * and searches depends on isFirstLocation.
     */
    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {

        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            // Proceeds only with a non-null result that has a location and reports NO_ERROR.
            if (result != null && result.getLocation() != null) {
                    if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                        return;
                    }

                    // 经纬度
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
     * 关键字检索
     */
    public void searchCityPoi() {
        // City-wide keyword search, 20 per page; results arrive in onGetPoiResult just like nearby
        // results.
        mPoiSearch.searchInCity((new PoiCitySearchOption())
                .city(cityName)
                .keyword(keyword)
                .pageCapacity(20));
    }

    /**
     * 初始化周边定位列表数据
     */
    private void initGeoCoderList() {
        PoiListAdapter mAdapter = new PoiListAdapter();
        mAdapter.addData(mAllPoi);
        mRvAddress.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Closes the keyboard before the map moves to the tapped place.
                mEdtAddress.clearFocus();
                KeyboardUtils.closeKeyboard(mEdtAddress);
                MapPoiInfo poiInfo = (MapPoiInfo) adapter.getData().get(position);

                BDLocation location = new BDLocation();
                if (poiInfo != null) {
                    mPoiInfo = poiInfo;
                    mTvNext.setEnabled(true);
                    mAdapter.setSelect(poiInfo);
                    // Set before navigateTo so the move's finish callback skips the nearby search
                    // that would replace the list the user just picked from.
                    isItemClick = true;
                    location.setLongitude(poiInfo.poiInfo.location.longitude);
                    location.setLatitude(poiInfo.poiInfo.location.latitude);
                    navigateTo(location);
                }
            }
        });
    }

    /**
     * While the map moves, the marker follows the center; when it stops, the center is stored and
     * a nearby search runs there unless a list tap caused the move.
     */
    private void monitorMap() {
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
            }
        });


        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                // The list-tap guard is cleared when the move finishes, not here.
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
                Log.e(TAG, "地图状态改变开始时：" + i);
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
                // This local shadows the center field; only the finish callback stores the field.
                LatLng center = mBaiduMap.getMapStatus().target;
                addMarker(center);
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                center = mBaiduMap.getMapStatus().target;
                if (null != mAllPoi) {
                    // The list is emptied before the new search returns.
                    mAllPoi.clear();
                }

                if (!isItemClick) {
                    searchNearbyProcess(center);
                }
                // Cleared after every finished move, so a tap skips only the next finished move's
                // search.
                isItemClick = false;

            }
        });
    }

    /**
     * Creates the marker with its icon on the first call; later calls only move it.
     */
    private void addMarker(LatLng center) {
        if (null != marker) {
            marker.setPosition(center);
        } else {
            BitmapDescriptor markerIcon = BitmapDescriptorFactory
                    .fromResource(R.mipmap.icon_map_location);

            MarkerOptions markerOption = new MarkerOptions().position(center).icon(markerIcon);
            // addOverlay returns an Overlay, cast to Marker for setPosition.
            marker = (Marker)mBaiduMap.addOverlay(markerOption);
        }
    }

    @Override
    protected void initListener() {
        //输入框监听
        mEdtAddress.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-reads and trims the whole box, so each change starts a new city
                // search with the full text.
                keyword = mEdtAddress.getText().toString().trim();
                // An empty box skips the city search and restores the default keyword used by the
                // nearby search after a later map move.
                if (keyword.length() <= 0) {
                    keyword = "小吃";
                    return;
                }
                // Empty boxes return above, so only non-empty text searches and sets isSearch.
                searchCityPoi();
                isSearch = true;
            }
        });

    }

    @Override
    protected void initData() {

    }
    /**
     * One handler for the back, locate, next and city label views.
     */
    @OnClick({R2.id.iv_back, R2.id.iv_location, R2.id.tv_next, R2.id.tv_city_name})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.iv_location) {
            //定位当前位置
            MapStatus mapStatus = new MapStatus.Builder()
                    .target(currentLatLng)
                    .zoom(17f)
                    .build();
            //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
            MapStatusUpdate statusUpdate_scale = MapStatusUpdateFactory.newMapStatus(mapStatus);
            //改变地图状态
            mBaiduMap.animateMapStatus(statusUpdate_scale);
            // The animation ends in a finished map move, which runs a nearby search around
            // currentLatLng.
            mTvCityName.setText(locationCityName);
        } else if (view.getId() == R.id.tv_next) {
            // Nothing happens until a place is selected by preselection or a tap.
            if (null != mPoiInfo) {
                // The launching intent is reused to carry the result extras.
                Intent intent = getIntent();
                //给intent传递信息
                intent.putExtra("BSNL_shop_address", mPoiInfo.poiInfo.address);
                intent.putExtra("BSNL_shop_name", mPoiInfo.poiInfo.name);
                // Coordinates are sent as strings, not doubles.
                intent.putExtra("BSNL_latitude", String.valueOf(mPoiInfo.poiInfo.getLocation().latitude));
                intent.putExtra("BSNL_longitude", String.valueOf(mPoiInfo.poiInfo.getLocation().longitude));
                intent.putExtra("province", mPoiInfo.poiInfo.province);
                intent.putExtra("city", mPoiInfo.poiInfo.city);
                intent.putExtra("area", mPoiInfo.poiInfo.area);
                //设置返回数据
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }else if (view.getId() == R.id.tv_city_name) {
            // Request code 7 is the one onActivityResult checks.
            startActivityForResult(SelectCityActivity.class, 7);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 7 && resultCode== Activity.RESULT_OK && data != null) {
            // Both fields are assigned before the check, so an empty answer still replaces
            // cityName for later city searches.
            cityName = data.getStringExtra("city_name");
            areaName = data.getStringExtra("area_name");
            if (!TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(areaName)) {
                mTvCityName.setText(cityName);
                geoSearch();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()
        mMapView.onPause();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the geocoder, location client, map view and POI search when the screen is
        // destroyed.
        mCoder.destroy();
        mLocationClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        // 注销定位监听
        if (mLocationClient != null)
            mLocationClient.unRegisterLocationListener(myListener);

        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
        // With mMapView null, any later location callback returns at its first check.
        mMapView = null;
        mPoiSearch.destroy();
    }

    /**
     * Handles each fix: a GPS or network fix centers the map, sets both city names and stops the
     * client; any other type falls back to fixed coordinates and keeps the client running.
     */
    public class MyLocationListener extends BDAbstractLocationListener {


        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null || mMapView == null) {
                return;
            }

            Log.e(TAG, "当前“我”的位置：" + location.getAddrStr() + "，id:" + location.getLocationID());

            //获取定位类型、定位错误返回码，具体信息可参照类参考中BDLocation类中的说明
            int errorCode = location.getLocType();
            // Every other location type, including failures, takes the fallback branch.
            if (errorCode == BDLocation.TypeGpsLocation || errorCode == BDLocation.TypeNetWorkLocation) {
                navigateTo(location);
                cityName = location.getCity();
                locationCityName = location.getCity();
                mTvCityName.setText(cityName);
                Log.e(TAG, "当前定位城市：" + location.getCity());
                //停止定位
                mLocationClient.stop();
            } else {
                // Overwrites the received location so navigateTo uses the fallback position.
                location.setLatitude(24.486043);
                location.setLongitude(118.095642);
                //如果定位失败、默认厦门市中心
                LatLng centerLatLng = new LatLng(24.486043,   118.095642);
                cityName = "厦门市";
                searchNearbyProcess(centerLatLng);
                navigateTo(location);
            }

        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }
}
