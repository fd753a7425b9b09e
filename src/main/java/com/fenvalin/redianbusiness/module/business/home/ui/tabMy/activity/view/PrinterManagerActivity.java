/*
 * Lists nearby Bluetooth devices as printer rows and lets the user connect to or disconnect from
 * one through the service held by PrinterUtils. initView sets up the adapter and the row taps,
 * then isBluetoothEnable turns the adapter on if needed and starts discovery. startDiscovery
 * registers the searchDevices receiver, first asking for location permission on Android Q and
 * later, and then scans. Each newly named device adds a row to mList and its device to
 * mBluetoothDeviceList at the same index, and the tap handler relies on that pairing. The search
 * button clears the lists and scans again, and onDestroy unregisters the receiver.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.PrinterUtils;
import com.fenvalin.redianbusiness.base.widget.MenuDialog;
import com.fenvalin.redianbusiness.module.business.home.adapter.BlueToothItemAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.IPrinterManagerContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.presenter.PrinterManagerPresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.bluetooth.BluetoothService;
import com.fenvalin.redianbusiness.module.entity.SettingCommonBean;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class PrinterManagerActivity extends BaseMVPActivity<PrinterManagerPresenter> implements IPrinterManagerContract.View {
  @BindView(R.id.rv_printers)
  RecyclerView rvPrinters;
  private BlueToothItemAdapter mBlueToothItemAdapter;

  @BindView(R.id.tv_search)
  TextView tvSearch;

  @BindView(R.id.layout_bluetooth_loading)
  View loading;

  // 蓝牙相关
  private BluetoothAdapter mBluetoothAdapter;
  private static final int REQUEST_ENABLE_BT = 18;        //打开系统蓝牙

  private static final boolean DEBUG = true;

  /**
   * Row models for the adapter. Entry i describes mBluetoothDeviceList entry i, and a non-empty
   * right text marks that row as the connected one.
   */
  private List<SettingCommonBean> mList = new ArrayList<>();

  /**
   * Found devices in discovery order, kept parallel to mList so a row position also indexes its
   * device.
   */
  private List<BluetoothDevice> mBluetoothDeviceList = new ArrayList<>();

  /**
   * Holds the single disconnect option shown by mMenuDialog; it is filled in initView.
   */
  private List<String> mMenuList = new ArrayList<>(1);

  private MenuDialog mMenuDialog;

  /**
   * Taken from PrinterUtils, so the connection is held there and this screen reads it through
   * getState.
   */
  private BluetoothService mService = null;

  /**
   * Names already listed in the current scan. Repeated ACTION_FOUND broadcasts for the same name
   * are skipped, so two devices that share a name get only one row.
   */
  private List<String> deviceList = new ArrayList<>();

  public static void start(Context context){
    context.startActivity(new Intent(context, PrinterManagerActivity.class));
  }

  @Override
  protected void initView() {
    super.initView();
    setMyTitle("打印机管理");

    // Runs before getService, whose result the tap handler uses for connect and stop.
    PrinterUtils.init();
    mService =  PrinterUtils.getService();

    mBlueToothItemAdapter = new BlueToothItemAdapter();
    rvPrinters.setHasFixedSize(true);
    mMenuList.add("断开连接");
    mBlueToothItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick( final BaseQuickAdapter adapter, View view, final int position) {
        // An empty right text means the row is not connected, so the tap connects; otherwise it
        // offers to disconnect.
        if (TextUtils.isEmpty(mList.get(position).getRightTxt())){
          String address = mBluetoothDeviceList.get(position).getAddress();
          // Invalid address strings are skipped, because getRemoteDevice throws
          // IllegalArgumentException on them.
          if (BluetoothAdapter.checkBluetoothAddress(address)) {
            final BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
            mService.connect(device);
            // connect is not waited on. After 800 ms the state is checked once; only if it is
            // connected then is the address saved in PrinterUtils and the row labelled. A slower
            // connection leaves the row unlabelled.
            tvSearch.postDelayed(new Runnable() {
              @Override
              public void run() {
                if (mService.getState() == BluetoothService.STATE_CONNECTED) {
                  PrinterUtils.deviceAddress = device.getAddress();
                  mList.get(position).setRightTxt("已连接");
                  mBlueToothItemAdapter.notifyItemChanged(position);
                }
              }
            }, 800);
          }
        }else{
          // 要不要取消连接
          if (mMenuDialog == null) {
            // The dialog is built once and reused; its item listener is replaced on every tap so
            // it acts on the row just tapped.
            mMenuDialog = new MenuDialog(context, mMenuList);
          }
          mMenuDialog.setOnClickItemListener(new MenuDialog.OnClickItemListener() {

            @Override
            public void onClickItem(int i) {
              // Stops the connection and clears the row's label, so the next tap on that row tries
              // to connect again.
              mService.stop();
              mList.get(position).setRightTxt("");
              mBlueToothItemAdapter.notifyItemChanged(position);
              mMenuDialog.dismiss();
            }
          });

          mMenuDialog.show();
        }


      }
    });
    rvPrinters.setAdapter(mBlueToothItemAdapter);

    isBluetoothEnable();
  }

  @Override
  protected PrinterManagerPresenter createPresenter() {
    return new PrinterManagerPresenter();
  }

  @Override
  protected int getLayoutId() {
    return com.fenvalin.redianbusiness.base.R.layout.activity_printer_manager;
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initListener() {

  }

  @Override
  public synchronized void onResume() {
    super.onResume();
  }



  /**
   * 判断蓝牙是否可用
   */
  public void isBluetoothEnable() {

    // getDefaultAdapter returns null when the device has no Bluetooth, and the toast below covers
    // that case.
    mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    if (mBluetoothAdapter != null) {
      // enable() returns before the adapter is on. startDiscovery is called at once and again
      // after 1000 ms, by which time the adapter may have finished turning on.
      if (!mBluetoothAdapter.isEnabled()) {
        //打开系统蓝牙
        mBluetoothAdapter.enable();
        //延迟执行
        tvSearch.postDelayed(new Runnable() {

          @Override
          public void run() {
            startDiscovery();
          }
        }, 1000);

        startDiscovery();
      } else {
        startDiscovery();
      }
    } else {
      ToastUtils.showShort("设备不支持蓝牙功能");
    }
  }

  /**
   * 开始查找蓝牙设备
   */
  private void startDiscovery() {
    // From Android Q, discovery results need ACCESS_FINE_LOCATION. RxPermissions emits true only
    // when every requested permission is granted, and only then do registration and the scan
    // happen.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      //需要定位权限
      String[] permissions = new String[]{Manifest.permission.BLUETOOTH, Manifest.permission.ACCESS_FINE_LOCATION};
      new RxPermissions(this)
          .request(permissions)
          .subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
              if (aBoolean) {
                //拥有定位权限
                mBluetoothDeviceList.clear();
                //注册Receiver来获取蓝牙设备相关的结果
                IntentFilter intent = new IntentFilter(BluetoothDevice.ACTION_FOUND);    //用BroadcastReceiver来取得搜索结果
                registerReceiver(searchDevices, intent);
                IntentFilter intent2 = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
                registerReceiver(searchDevices, intent2);
                startScanBluetooth();
              }
            }
          });
    } else {
      mBluetoothDeviceList.clear();
      //注册Receiver来获取蓝牙设备相关的结果
      IntentFilter intent = new IntentFilter(BluetoothDevice.ACTION_FOUND);    //用BroadcastReceiver来取得搜索结果
      // Both actions go to the same receiver, which tells them apart by the intent's action.
      registerReceiver(searchDevices, intent);
      IntentFilter intent2 = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
      registerReceiver(searchDevices, intent2);
      startScanBluetooth();
    }
  }

  /**
   * 开启扫描
   */
  private void startScanBluetooth() {
    // A scan already running is cancelled so that startDiscovery begins a fresh one.
    if (mBluetoothAdapter.isDiscovering()) {
      mBluetoothAdapter.cancelDiscovery();
    }
    mBluetoothAdapter.startDiscovery();
  }

  /**
   * Registered without a handler, so onReceive runs on the main thread and can update the adapter
   * and views directly.
   */
  private BroadcastReceiver searchDevices = new BroadcastReceiver() {

    @Override
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if (BluetoothDevice.ACTION_FOUND.equals(action)) {
        // This key is the value of BluetoothDevice.EXTRA_DEVICE.
        BluetoothDevice device = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
        String name = device.getName();
        // Unnamed or already-listed devices add nothing, which keeps mList and
        // mBluetoothDeviceList the same length.
        if (!deviceList.contains(name) && !TextUtils.isEmpty(name)) {
          deviceList.add(name);
          //已经连接上
          if (PrinterUtils.getService() != null && PrinterUtils.getService().getState() == BluetoothService.STATE_CONNECTED && PrinterUtils.deviceAddress.equals(device.getAddress())) {
            mList.add(new  SettingCommonBean(name).setHasRightArrow(false,"已连接").setHasLine(true));
          } else {
            mList.add(new  SettingCommonBean(name).setHasRightArrow(true,"").setHasLine(true));
          }
          mBluetoothDeviceList.add(device);
          mBlueToothItemAdapter.setNewData(mList);
          mBlueToothItemAdapter.notifyDataSetChanged();
          // Hides the loading view as soon as the first row appears.
          loading.setVisibility(View.GONE);
        }
      } else if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_STARTED)) {
        //开始搜索设备
      } else if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) {
        // When discovery ends, the same list is pushed to the adapter again; the rows found during
        // the scan stay.
        if (mBlueToothItemAdapter != null) {
          System.out.println("BlueTooth搜索到的设备 size:" + mList.size());
          mBlueToothItemAdapter.setNewData(mList);
          mBlueToothItemAdapter.notifyDataSetChanged();
        }
      }

    }
  };

  /**
   * 获取已配对的蓝牙设备
   */
  public List<BluetoothDevice> getPairedBluetoothDevices() {
    // Copies the bonded set into a new list; an empty set gives an empty list.
    List<BluetoothDevice> mPairedDevices = new ArrayList<>();
    Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
    if (pairedDevices.size() > 0) {
      for (BluetoothDevice pairedDevice : pairedDevices) {
        mPairedDevices.add(pairedDevice);
      }
    }
    return mPairedDevices;
  }


  @OnClick(R.id.tv_search)
  public void onViewClicked() {
    if (mBluetoothAdapter!=null) {
      // Does nothing while a scan is running. Otherwise it clears the rows and names here, and
      // startDiscovery clears the devices, before scanning again.
      if (!mBluetoothAdapter.isDiscovering()) {
        mList.clear();
        mBlueToothItemAdapter.notifyDataSetChanged();
        deviceList.clear();
        startDiscovery();
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // unregisterReceiver throws IllegalArgumentException if the receiver was never registered, for
    // example with no adapter or with permission denied, so that case is ignored.
    try {
      unregisterReceiver(searchDevices);
    } catch (IllegalArgumentException e) {
      // 未注册过（无蓝牙或未授权）
    }
  }
}
