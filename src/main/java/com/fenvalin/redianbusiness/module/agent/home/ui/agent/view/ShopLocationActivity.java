/*
 * Lets the user pick a shop's location on a map and returns it to the caller. A usable location
 * centres the map and starts a nearby POI search, dragging the map searches around the new centre,
 * and typing runs a keyword search in cityName. Both search kinds end in onGetPoiResult, which
 * refills mAllPoi and builds a new list adapter. Tapping an item moves the map without searching
 * again, guarded by isItemClick. tv_next returns the selected POI with RESULT_OK.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.agent.view;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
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
import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.KeyboardUtils;
import com.fenvalin.redianbusiness.module.adapter.PoiListAdapter;
import com.fenvalin.redianbusiness.module.agent.home.ui.agent.contract.IShopLocationContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.agent.presenter.ShopInfoPresenter;
import com.fenvalin.redianbusiness.module.entity.MapPoiInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择当前店铺位置
 */
public class ShopLocationActivity extends BaseMVPActivity<ShopInfoPresenter> implements IShopLocationContract.View,
        OnGetPoiSearchResultListener
{

    /**
     * The first fix, and the first successful one, animates to zoom 17, records currentLatLng and
     * starts a nearby search. Other calls jump to zoom 18 without searching.
     */
    private              boolean            isFirstLocation       = true; //是否是第一次定位
    /**
     * Refilled by onGetPoiResult and cleared after every finished map move; each adapter built in
     * initGeoCoderList is filled from it.
     */
    private              List< MapPoiInfo > mAllPoi               = new ArrayList<>(); //搜索列表数据
    /**
     * Empty until the first location callback sets it; searchCityPoi sends it as the city to
     * search.
     */
    private              String             cityName              = "";           //搜索 城市
    /**
     * Shared by nearby and city searches; the text watcher replaces it with the typed text and
     * restores this default when the box is emptied.
     */
    private              String             keyword               = "小吃";       //关键字
    /**
     * Sent as the radius of every nearby search, while pageSize is sent as that search's page
     * capacity.
     */
    private              int                radius                = 1000;          //搜索范围
    private              int                pageSize              = 20;            //搜索总数
    /**
     * Looked up in onCreate rather than bound, and set to null in onDestroy so that late location
     * callbacks return early.
     */
    MapView     mMapView;
    private BaiduMap mBaiduMap;
    /**
     * Created in initPoiSearch, which must run before searchNearbyProcess or searchCityPoi is
     * first called.
     */
    PoiSearch      mPoiSearch;
    @BindView(R.id.edt_address)
    EditText       mEdtAddress;
    @BindView(R.id.rv_address)
    RecyclerView   mRvAddress;
    @BindView(R.id.tv_next)
    TextView       mTvNext;
    @BindView(R.id.tv_city_name)
    TextView       mTvCityName;
    /**
     * Written when a map move finishes and used as the point of that move's nearby search.
     */
    private              LatLng             center;                             //地图中心点位置
    /**
     * While true, map moves do not run a nearby search, so the list the user just picked from
     * stays. It is cleared in onMapStatusChangeFinish.
     */
    private boolean isItemClick;                         //是否点击了搜索列表
    private Marker        marker;      //标记

    /**
     * The selection that tv_next returns; while it is null, a tv_next click returns without a
     * result.
     */
    private MapPoiInfo mPoiInfo;                                               //选中的poi
    /**
     * Set on the first navigateTo call and again on the first successful fix; iv_location
     * recentres on it.
     */
    private LatLng currentLatLng;
    /**
     * Keeps requestPermission from asking twice in the same activity instance.
     */
    private        boolean isPermissionRequested;                       //是否已请求权限


    private static String TAG        = "ShopLocationActivity";
    /**
     * Set once the user types a keyword; it makes onGetPoiResult leave every result unselected and
     * disable tv_next. Nothing in this class sets it back to false, so later nearby results are
     * also shown without a selection.
     */
    private        boolean isSearch;

    @Override
    protected ShopInfoPresenter createPresenter()
    {
        return new ShopInfoPresenter();
    }

    @Override
    protected void initData()
    {
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_shop_location;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        // The base class runs first; mRvAddress and mEdtAddress, used below, must already be bound
        // by then.
        super.onCreate( savedInstanceState);
        // 地图初始化
        mMapView = findViewById( R.id.mapView );
        // From here on the map view follows the activity's lifecycle; onResume, onPause and
        // onDestroy forward the rest.
        mMapView.onCreate( this, savedInstanceState );
        mMapView.showZoomControls( false );
        // Order matters: initMapStatus creates mBaiduMap, which monitorMap and navigateTo use, and
        // initPoiSearch must create mPoiSearch before a location or map callback asks for a
        // search.
        initMapStatus();
        initLocation();   //设置定位
        initPoiSearch();   //搜索 框中内容
        monitorMap();   //监听移动地图
        mRvAddress.setLayoutManager( new LinearLayoutManager( this ) );
        KeyboardUtils.closeKeyboard( mEdtAddress );    //关闭键盘
    }

    @Override
    protected void initView()
    {
        super.initView();
        requestPermission();
    }

    @Override
    protected void setStatusBar()
    {
        super.setStatusBar();
        StatusBarUtil.setDarkMode( this );
        StatusBarUtil.setTranslucentForImageViewInFragment(this,0,null);
    }

    /**
     * 请求权限
     */
    private void requestPermission()
    {
        // Below API 23 permissions are granted at install, so nothing is asked there; the flag
        // limits the request to once per instance.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isPermissionRequested )
        {
            isPermissionRequested = true;

            ArrayList< String > permissions = new ArrayList<>();
            String[] permissionArray = new String[]{
                    "android.permission.ACCESS_NETWORK_STATE",
                    "android.permission.INTERNET", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_WIFI_STATE"
            };

            for( String perm : permissionArray )
            {
                // Only permissions not yet granted are collected; if all are granted,
                // requestPermissions is never called and no result callback follows.
                if( PackageManager.PERMISSION_GRANTED != checkSelfPermission( perm ) )
                {
                    permissions.add( perm );
                }
            }

            if( !permissions.isEmpty() )
            {
                // Request code 0 is the code onRequestPermissionsResult checks before restarting
                // location.
                requestPermissions( permissions.toArray( new String[permissions.size()] ), 0 );
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult( requestCode, permissions, grantResults );
        // Location was started before the user answered, so it starts again with the new grants.
        if( requestCode == 0 && mLocationClient != null )
        {
            mLocationClient.stop();
            mLocationClient.start();
        }
    }

    /**
     * 地图初始化
     */
    private void initMapStatus()
    {
        // 地图初始化
        mBaiduMap = mMapView.getMap();
        //地图类型
        mBaiduMap.setMapType( BaiduMap.MAP_TYPE_NORMAL );
        // 开启地图的定位图层
        mBaiduMap.setMyLocationEnabled( true );
    }

    /**
     * 设置定位
     */
    private LocationClient     mLocationClient;      //定位SDK的核心类
    private LocationClientOption option       = null;   //定位参数类
    private MyLocationListener myListener = new MyLocationListener();

    private void initLocation()
    {
        mLocationClient = new LocationClient( getApplicationContext() );     //声明LocationClient类
        option = new LocationClientOption();
        /**
         *  设置定位模式
         *  Battery_Saving 低功耗定位模式（不支持GPS定位）
         *  Device_Sensors 传感器定位模式（仅手机可用，仅支持GPS定位）
         *  Hight_Accuracy 高精度定位模式
         */
        option.setLocationMode( LocationClientOption.LocationMode.Hight_Accuracy );
        // Locations arrive in GCJ-02 coordinates, and the same values go unchanged to the map and
        // to the POI searches.
        option.setCoorType( CoordType.GCJ02.name() );    //gcj02坐标系

        option.setOpenGps( true );    //设置是否打开gps进行定位
        option.setLocationNotify( true );
        option.setIgnoreKillProcess( true );    //设置定位sdk是否在后台service中杀死
        option.SetIgnoreCacheException( false );
        option.setEnableSimulateGps( false );
        // Address details are requested because the callback reads getAddrStr and getCity from
        // each location.
        option.setIsNeedLocationDescribe( true );
        option.setIsNeedLocationPoiList( true );           //设置是否需要POI结果
        option.setIsNeedAddress( true );

        mLocationClient.setLocOption( option );

        // Locations arrive in MyLocationListener.onReceiveLocation, which stops the client after
        // the first usable one.
        mLocationClient.registerLocationListener( myListener );
        mLocationClient.start();
    }

    /**
     * 定位完成后 移动到我的位置
     *
     * @param location
     */
    private void navigateTo(BDLocation location)
    {
        // True on the first call and on every usable location, because onReceiveLocation sets it
        // just before calling; item taps made later take the else branch.
        if( isFirstLocation )
        {
            currentLatLng = new LatLng( location.getLatitude(), location.getLongitude() );
            // Zoom 17 is the wider view, also used when iv_location recentres the map.
            MapStatus              mapStatus       = new MapStatus.Builder().target( currentLatLng ).zoom( 17 ).build();
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus( mapStatus );
            mBaiduMap.animateMapStatus( mapStatusUpdate );
            isFirstLocation = false;

            // Searching here fills the list, and the nearest result is preselected because
            // isSearch is still false at this point unless the user has typed.
            searchNearbyProcess( currentLatLng );
        }
        else
        {
            LatLng positionK = new LatLng( location.getLatitude(), location.getLongitude() );
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus( new MapStatus.Builder().target
                    ( positionK ).zoom( 18.0f ).build() );
            // setMapStatus jumps without animation; the status-change callbacks this triggers skip
            // searching while isItemClick is set.
            mBaiduMap.setMapStatus( mapStatusUpdate );    //移动到定位点
        }
        // The location layer dot moves to every navigateTo target, including a POI the user
        // tapped, not only real locations.
        MyLocationData.Builder builder = new MyLocationData.Builder();
        builder.latitude( location.getLatitude() );
        builder.longitude( location.getLongitude() );
        MyLocationData locData = builder.build();
        mBaiduMap.setMyLocationData( locData );
    }

    /**
     * 定位监听
     */
    public class MyLocationListener extends BDAbstractLocationListener
    {
        @Override
        public void onReceiveLocation(BDLocation location)
        {
            // mMapView is null after onDestroy, so locations arriving afterwards are dropped.
            if( location == null || mMapView == null ) return;
            //获取定位类型、定位错误返回码，具体信息可参照类参考中BDLocation类中的说明
            int errorCode = location.getLocType();
            Log.e( TAG, "当前“我”的位置：" + location.getAddrStr() );
            // Only GPS and network location types count as usable; every other type takes the
            // fallback branch.
            if( errorCode == BDLocation.TypeGpsLocation || errorCode == BDLocation.TypeNetWorkLocation )
            {
                // Forces navigateTo to animate, record currentLatLng and search, even when an
                // earlier call already cleared the flag.
                isFirstLocation = true;
                navigateTo( location );
                cityName = location.getCity();
                mTvCityName.setText( cityName );
                Log.e( TAG, "当前定位城市：" + location.getCity() );
                // One usable location per start; onRequestPermissionsResult restarts the client
                // once the user answers.
                mLocationClient.stop();
            }
            else
            {
                // 定位失败时使用默认坐标
                location.setLatitude( 24.486043 );    //默认纬度
                location.setLongitude( 118.095642 );    //默认经度
                // On this branch the client keeps running and the city label is not updated, but
                // cityName changes, so a typed keyword searches the fallback city.
                LatLng p1 = new LatLng( 24.486043, 118.095642 );
                cityName = "厦门市";
                searchNearbyProcess( p1 );
                navigateTo( location );
            }
        }
    }

    /**
     * poi搜索数据
     *
     * @param point
     */
    private void searchNearbyProcess(LatLng point)
    {
        // Results come back through onGetPoiResult, nearest first; with the defaults this asks for
        // up to 20 POIs matching keyword within radius 1000 of the point.
        PoiNearbySearchOption nearbySearchOption = new PoiNearbySearchOption()
                .keyword( keyword )
                .sortType( PoiSortType.distance_from_near_to_far )
                .location( point )
                .radius( radius )
                .pageCapacity( pageSize );
        mPoiSearch.searchNearby( nearbySearchOption );
    }

    /**
     * poi 搜索地址 监听
     */
    private void initPoiSearch()
    {
        // The activity itself is the listener, so nearby and city searches share one result
        // handler.
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener( this );
    }

    /**
     * poi搜索结果
     *
     * @param poiResult
     */
    @Override
    public void onGetPoiResult(PoiResult poiResult)
    {
        // The list is emptied before any error check, so a failed search still removes the
        // previous results from mAllPoi.
        if( mAllPoi != null ) mAllPoi.clear();
        // A null result or RESULT_NOT_FOUND only shows a toast and builds no new adapter.
        if( poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND )
        {
            ToastUtils.showShort( "未找到结果" );
            return;
        }
        if( poiResult.error == SearchResult.ERRORNO.NO_ERROR )
        {
            // After a typed search nothing is preselected, so tv_next stays disabled until an item
            // is tapped.
            if( isSearch )
            {
                mPoiInfo = null;
                mTvNext.setEnabled( false );
            }
            for( int i = 0; i < poiResult.getAllPoi().size(); i++ )
            {
                MapPoiInfo mapPoiInfo = new MapPoiInfo();
                mapPoiInfo.poiInfo = poiResult.getAllPoi().get( i );

                // For a nearby search with five results, item 0 gets isSelect true, becomes
                // mPoiInfo and enables tv_next, while items 1 to 4 get false.
                if( i == 0 && !isSearch )
                {
                    mapPoiInfo.isSelect = true;
                    mTvNext.setEnabled( true );
                    mPoiInfo = mapPoiInfo;
                }
                else
                {
                    mapPoiInfo.isSelect = false;
                }

                mAllPoi.add( mapPoiInfo );    //所有数据
            }
            initGeoCoderList();    //显示列表数据
            return;
        }
        // Any error other than the three handled here is ignored without a message.
        if( poiResult.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD )
        {
            // 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
            String strInfo = "在";
            // With suggested cities A and B, the toast reads 在A,B,找到结果.
            for( CityInfo cityInfo : poiResult.getSuggestCityList() )
            {
                strInfo += cityInfo.city;
                strInfo += ",";
            }
            strInfo += "找到结果";
            ToastUtils.showShort( strInfo );
        }
    }

    /**
     * Detail and indoor results are not used; only onGetPoiResult handles search output.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult)
    {
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult)
    {
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult)
    {
    }

    /**
     * 根据城市搜索poi
     */
    public void searchCityPoi()
    {
        // cityName is set by a successful fix, or to the fallback city when a fix fails.
        mPoiSearch.searchInCity( (new PoiCitySearchOption())
                .city( cityName )
                .keyword( keyword )
                .pageCapacity( 20 ) );
    }

    /**
     * 显示poi列表数据
     */
    private void initGeoCoderList()
    {
        // A new adapter replaces the old one on every result, so the click listener is attached
        // again each time.
        final PoiListAdapter poiListAdapter = new PoiListAdapter();
        poiListAdapter.addData( mAllPoi );
        mRvAddress.setAdapter( poiListAdapter );
        poiListAdapter.setOnItemClickListener( new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                mEdtAddress.clearFocus();
                KeyboardUtils.closeKeyboard( mEdtAddress );
                // The tapped item becomes the selection that tv_next returns.
                MapPoiInfo mapPoiInfo = (MapPoiInfo) adapter.getData().get( position );
                BDLocation location   = new BDLocation();
                if( mapPoiInfo != null )
                {
                    mPoiInfo = mapPoiInfo;    //返回view
                    mTvNext.setEnabled( true );
                    poiListAdapter.setSelect( mapPoiInfo );    //设置点击后item
                    // Set before navigateTo so that the map move it causes keeps this list instead
                    // of searching around the new centre.
                    isItemClick = true;
                    location.setLongitude( mapPoiInfo.poiInfo.location.longitude );
                    location.setLatitude( mapPoiInfo.poiInfo.location.latitude );
                    // Only latitude and longitude are set on this BDLocation, and those are all
                    // that navigateTo reads.
                    navigateTo( location );
                }
            }
        } );
    }

    /**
     * 监听器监听地图变化
     */
    private void monitorMap()
    {
        //地图加载完成时会调用改回调
        mBaiduMap.setOnMapLoadedCallback( new BaiduMap.OnMapLoadedCallback()
        {
            @Override
            public void onMapLoaded()
            {

            }
        } );

        mBaiduMap.setOnMapStatusChangeListener( new BaiduMap.OnMapStatusChangeListener()
        {
            /**
             * 地图状态改变开始
             */
            public void onMapStatusChangeStart(MapStatus mapStatus)
            {
            }

            /**
             * 地图状态改变开始时调用
             */
            public void onMapStatusChangeStart(MapStatus status, int reason)
            {
                Log.e( TAG, "地图状态改变开始时：" + reason );
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus)
            {
                //改变marker中心位置
                LatLng target = mBaiduMap.getMapStatus().target;
                // The single marker follows the map centre while the move is under way.
                addMarker( target );
                // While the user drags, a nearby search runs on every status change, not only when
                // the move ends.
                if( !isItemClick )
                {
                    //根据中心点经纬度搜索
                    searchNearbyProcess( target );
                }
            }

            /**
             * 地图状态改变结束
             */
            public void onMapStatusChangeFinish(MapStatus mapStatus)
            {
                center = mBaiduMap.getMapStatus().target;
                // Cleared after every finished move, including one caused by an item tap.
                if( mAllPoi != null ) mAllPoi.clear();
                if( !isItemClick )
                {
                    searchNearbyProcess( center );
                }
                // Cleared here, so only the one move that follows an item tap skips searching.
                isItemClick = false;
            }
        } );

    }

    private void addMarker(LatLng latLng)
    {
        // Reuses one marker; only the first call creates the overlay.
        if( marker != null )
        {
            marker.setPosition( latLng );
        }
        else
        {
            //构建Marker图标
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource( R.mipmap.icon_map_location );
            //构建MarkerOption，用于在地图上添加Marker
            MarkerOptions option = new MarkerOptions()
                    .position( latLng )
                    .icon( bitmap );
            //在地图上添加Marker，并显示
            marker = (Marker) mBaiduMap.addOverlay( option );
        }
    }

    @Override
    protected void initListener()
    {
        //监听输入框内容变化
        mEdtAddress.addTextChangedListener( new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Every edit replaces the shared keyword, so later nearby searches on map moves
                // also use the typed text.
                keyword = mEdtAddress.getText().toString().trim();
                // An empty or all-space box restores the default keyword without searching, and
                // the current list stays as it is.
                if( keyword.length() <= 0 )
                {
                    keyword = "小吃";
                    return;
                }
                searchCityPoi();
                isSearch = true;
            }
        } );

    }

    @OnClick({R.id.iv_back, R.id.iv_location, R.id.tv_next})
    public void onClick(View view)
    {
        // Dispatches on view id; the bindings send clicks from iv_back, iv_location and tv_next
        // here.
        if( view.getId() == R.id.iv_back )
        {
            finish();
        }
        else if( view.getId() == R.id.iv_location )
        {
            // Recentres on currentLatLng at zoom 17; the resulting map move runs nearby searches,
            // the same as a drag.
            MapStatus              mapStatus       = new MapStatus.Builder().target( currentLatLng ).zoom( 17 ).build();
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus( mapStatus );
            mBaiduMap.animateMapStatus( mapStatusUpdate );
        }
        else if( view.getId() == R.id.tv_next )
        {
            // Without a selection the click is ignored and the activity stays open.
            if( mPoiInfo == null ) return;
            // Reuses the launching intent as the result, so its existing extras go back to the
            // caller along with these four.
            Intent intent = getIntent();
            intent.putExtra( "BSNL_shop_address", mPoiInfo.poiInfo.address );  //详细地址
            intent.putExtra( "BSNL_shop_name", mPoiInfo.poiInfo.name );   //店铺所在位置的poi名
            // Coordinates are sent as strings; for example, 24.486043 becomes "24.486043".
            intent.putExtra( "BSNL_latitude", String.valueOf( mPoiInfo.poiInfo.getLocation().latitude ) );   //店铺所在位置
            intent.putExtra( "BSNL_longitude", String.valueOf( mPoiInfo.poiInfo.getLocation().longitude ) );   //店铺所在位置
            setResult( RESULT_OK, intent );
            finish();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The map view has to follow the activity's resume and pause.
        mMapView.onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        //停止定位并注销监听
        mLocationClient.stop();
        mBaiduMap.setMyLocationEnabled( false );
        if( mLocationClient != null ) mLocationClient.unRegisterLocationListener( myListener );
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
        // With the map view null, any later location callback returns at its null check.
        mMapView = null;
        mPoiSearch.destroy();
    }
}
