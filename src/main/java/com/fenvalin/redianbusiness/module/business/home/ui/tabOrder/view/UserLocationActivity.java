/*
 * Shows a customer's position on a Baidu map, with markers for the shop and, once a position is
 * fetched, for the driver. Coordinates, address, order number and consign mode arrive through
 * either start method and are unpacked in getIntent. requestPermission creates mLocationPresenter,
 * which centers the map on the customer. initData either draws the shop and customer markers at
 * once or asks the presenter for the driver position. That answer arrives in resultDriverLocation,
 * which decides which markers to draw.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.module.business.home.ui.business.presenter.LocationPresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.contract.IUserLocationContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.presenter.UserLocationPresenter;
import com.fenvalin.redianbusiness.module.entity.DriverInfo;
import com.fenvalin.redianbusiness.module.entity.OrderInfo;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

/**
 * 用户定位
 */
public class UserLocationActivity extends BaseMVPActivity<UserLocationPresenter> implements IUserLocationContract.View {


    @BindView(R2.id.mapView)
    MapView mapView;
    @BindView(R2.id.iv_location)
    ImageView ivLocation;
    @BindView(R2.id.tv_user_location)
    TextView tvUserLocation;

    @BindView(R2.id.tv_refresh)
    TextView tvRefresh;

    /**
     * Customer coordinates. They stay 0.0 when the order does not carry them.
     */
    private double latitude;
    private double longitude;
    private String address;
    /**
     * Null until requestPermission creates it, and every use checks for null first.
     */
    private LocationPresenter mLocationPresenter;
    private String orderId;

    private OrderInfo.ResultListBean mInfo;
    /**
     * Decides whether initData fetches the driver position: 3 means markers only. The extra
     * defaults to 4.
     */
    private int mConsignMode;

    /**
     * Passes the whole order bean. getIntent prefers this extra over the separate extras set by
     * the other start method.
     */
    public static void start(Context context, OrderInfo.ResultListBean orderInfo) {
        Intent starter = new Intent(context, UserLocationActivity.class);
        starter.putExtra("order_info", orderInfo);
        context.startActivity(starter);
    }

    /**
     * Entry point with separate values. Its keys are read only when no order_info extra is
     * present.
     */
    public static void start(Context context, double latitude, double longitude, String address, String orderId, int consignMode) {
        Intent starter = new Intent(context, UserLocationActivity.class);
        starter.putExtra("BSNL_latitude", latitude);
        starter.putExtra("BSNL_longitude", longitude);
        starter.putExtra("BSNL_shop_address", address);
        starter.putExtra("order_id", orderId);
        starter.putExtra("consignMode", consignMode);
        context.startActivity(starter);
    }

    @Override
    protected UserLocationPresenter createPresenter() {
        return new UserLocationPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_location;
    }

    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        mInfo = (OrderInfo.ResultListBean) intent.getSerializableExtra("order_info");
        // An order bean takes priority. Its receiver coordinates are parsed only when both are
        // non-empty, so one missing value leaves both at 0.0.
        if (mInfo != null) {
            if( !TextUtils.isEmpty(mInfo.getReceiverLatitude()) && !TextUtils.isEmpty(mInfo.getReceiverLongitude())) {
                this.latitude = Double.parseDouble(mInfo.getReceiverLatitude()) ;
                this.longitude= Double.parseDouble(mInfo.getReceiverLongitude()) ;
            }
            this.address = mInfo.getCustomerAddress();
            this.orderId = mInfo.getOrderNo();
            mConsignMode= mInfo.getConsignMode();
        } else {
            this.latitude = intent.getDoubleExtra("BSNL_latitude", 0);
            this.longitude = intent.getDoubleExtra("BSNL_longitude", 0);
            this.address = intent.getStringExtra("BSNL_shop_address");
            this.orderId = intent.getStringExtra("order_id");
            // Without this extra the mode becomes 4. That is not 3, so initData will ask the
            // presenter for the driver position.
            mConsignMode = intent.getIntExtra("consignMode", 4);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("用户定位");
        requestPermission();
        tvUserLocation.setText("用户位置：" + address);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

        if (mInfo != null) {
            // Orders at status 3 or higher are routed by consign mode, but only if their rider
            // status is not 待取货 and their status is none of 8, 9, 10, 13, 14, 15, 16, 17 or 19.
            // All other orders just draw shop and customer. Example: status 5 with consign mode 4
            // fetches the driver position, while status 9 or status 2 draws markers only.
            if (mInfo.getOrderStatus()>= 3 && !"待取货".equals(mInfo.getRiderStatusNow()) && mInfo.getOrderStatus()!= 9
                    && mInfo.getOrderStatus()!=8 && mInfo.getOrderStatus()!= 15 && mInfo.getOrderStatus()!=10
                    && mInfo.getOrderStatus()!= 16 && mInfo.getOrderStatus()!= 17
                    && mInfo.getOrderStatus()!= 19 && mInfo.getOrderStatus()!=14 && mInfo.getOrderStatus() != 13) {
                if (mConsignMode== 3) {
                    initShopLocation();
                    initCustomerLocation();
                }else{
                    mPresenter.getDriverLocation(orderId);
                }
            } else {
                initShopLocation();
                initCustomerLocation();
            }
        } else {
            // With no order bean, only the consign mode decides, since no status is known.
            if (mConsignMode== 3) {
                initShopLocation();
                initCustomerLocation();
            }else{
                mPresenter.getDriverLocation(orderId);
            }
        }

    }

    @OnClick({R2.id.iv_location, R2.id.tv_refresh})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_location) {
            navigateToCustomer();
        } else if (id == R.id.tv_refresh) {
            // Refresh fetches the driver position again only when an order number is known. The
            // result draws markers through resultDriverLocation.
            if (!TextUtils.isEmpty(orderId))
                mPresenter.getDriverLocation(orderId);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mLocationPresenter exists only if requestPermission created it. If permissions were
        // refused, there is nothing to release.
        if (mLocationPresenter != null)
            mLocationPresenter.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Passing resume and pause on to the MapView keeps it in step with the activity lifecycle,
        // as the Baidu map SDK expects.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    private boolean isPermissionRequested;

    private void requestPermission() {
        // Below API 23 no request is made. mLocationPresenter is created directly on that path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.ACCESS_NETWORK_STATE);
            permissions.add(Manifest.permission.INTERNET);
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_WIFI_STATE);
            RxPermissions rxPermissions = new RxPermissions(UserLocationActivity.this);
            rxPermissions.request(permissions.toArray(new String[permissions.size()]))
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                // Only a full grant creates the presenter. If any permission is
                                // refused, the toast is shown and the map is never centered.
                                mLocationPresenter = new LocationPresenter(mapView, context);
                                // Centering waits 500 ms after the presenter is built, instead of
                                // running at once as on the other branch.
                                mapView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        navigateToCustomer();
                                    }
                                }, 500);

                            } else {
                                ToastUtils.showShort("请开启定位相关权限！");
                            }
                        }
                    });
        } else {
            mLocationPresenter = new LocationPresenter(mapView, context);
            navigateToCustomer();
        }
    }

    /**
     * 用户位置显示
     */
    private void navigateToCustomer() {

        // Wraps the stored coordinates and address in a BDLocation only so the presenter can
        // navigate to it. Nothing happens while mLocationPresenter is null.
        BDLocation location = new BDLocation();
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAddrStr(address);
        if (mLocationPresenter != null)
            mLocationPresenter.navigateTo(location);
    }

    /**
     * 用户标记
     */
    private void initCustomerLocation() {
        // Centers on the customer first, which does nothing before the presenter exists. Then it
        // adds the customer marker at the same coordinates.
        navigateToCustomer();
        LatLng ll = new LatLng(latitude, longitude);
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.ic_launcher);// 覆盖物图标
        OverlayOptions myoptions = new MarkerOptions()
                .position(ll)//覆盖物位置point
                .icon(bitmap);//覆盖物图标

        mapView.getMap().addOverlay(myoptions);
    }

    /**
     * 骑手标记
     * @param status
     * @param distince
     * @param lat
     * @param lon
     */
    private void initDriverLocation(int status, int distince, double lat, double lon) {
        // Places the driver marker at lat and lon. status and distince only affect the label
        // below.
        LatLng ll = new LatLng(lat, lon);
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.ic_driver_mark);// 覆盖物图标
        OverlayOptions driverOptions = new MarkerOptions()
                .position(ll)//覆盖物位置point
                .icon(bitmap);//覆盖物图标

        mapView.getMap().addOverlay(driverOptions);

        // Only statuses 2 and 3 get a distance label: 2 shows 距离商家 plus meters, and 3 shows 距离您
        // plus meters. For status 3 and distince 450 the label reads 距离您450米, shown in an
        // InfoWindow with a y offset of -80.
        if (status > 1 && status < 4) {
            TextView v = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_driver_cureent_location, null);
            if (v != null) {
                if (status == 2) {
                    v.setText("距离商家" + distince + "米");
                } else {
                    v.setText("距离您" + distince + "米");
                }
                InfoWindow mInfoWindow = new InfoWindow(v, ll, -80);
                mapView.getMap().showInfoWindow(mInfoWindow);
            }
        }
    }

    /**
     * 店铺位置
     */
    private void initShopLocation() {
        // The shop position comes from the cached strings latitude and longitude. If either is
        // empty, no shop marker is drawn.
        if ( !TextUtils.isEmpty(BsnlCacheSDK.getStringBySP(context, "latitude"))
                && !TextUtils.isEmpty(BsnlCacheSDK.getStringBySP(context, "longitude"))) {
            LatLng ll = new LatLng(Double.parseDouble(BsnlCacheSDK.getStringBySP(context, "latitude"))
                    , Double.parseDouble(BsnlCacheSDK.getStringBySP(context, "longitude")));
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.ic_store_mark);// 覆盖物图标
            OverlayOptions shopOptions = new MarkerOptions()
                    .position(ll)//覆盖物位置point
                    .icon(bitmap);//覆盖物图标

            mapView.getMap().addOverlay(shopOptions);
        }
    }

    @Override
    public void resultDriverLocation(DriverInfo data) {
        // Status 2 draws the driver marker (when both coordinates are present), the customer and
        // the shop. Status 3 draws the customer and the driver but not the shop. Any other status,
        // or a null result, draws only customer and shop.
        if (data != null) {
            if (data.getStatusCode() == 2) {//在去商家的路上
                if ( !TextUtils.isEmpty(data.getTransporterLat())
                        && !TextUtils.isEmpty(data.getTransporterLng())) {
                    Double lat = Double.parseDouble(data.getTransporterLat());
                    Double lon = Double.parseDouble(data.getTransporterLng());
                    initDriverLocation(data.getStatusCode(), data.getDistance(), lat, lon);
                }
                // Drawn even when the driver coordinates are empty, so the map still shows
                // customer and shop.
                initCustomerLocation();
                initShopLocation();
            } else if (data.getStatusCode() == 3) {//在去用户的路上
                initCustomerLocation();
                if ( !TextUtils.isEmpty(data.getTransporterLat())
                        && !TextUtils.isEmpty(data.getTransporterLng())) {
                    Double lat = Double.parseDouble(data.getTransporterLat());
                    Double lon = Double.parseDouble(data.getTransporterLng());
                    initDriverLocation(data.getStatusCode(), data.getDistance(), lat, lon);
                }

            } else {
                initCustomerLocation();
                initShopLocation();
            }
        } else {
            initCustomerLocation();
            initShopLocation();
        }
    }
}
