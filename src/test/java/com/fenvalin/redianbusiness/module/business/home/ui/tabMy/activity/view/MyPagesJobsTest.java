package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.util.PrinterUtils;
import com.fenvalin.redianbusiness.support.BackendRule;
import com.fenvalin.redianbusiness.support.Wait;

import java.time.Duration;
import java.util.UUID;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** B-PRINTER and the My tab's info pages: help, about, rules, certification, the older rebate list, submit success. */
@RunWith(RobolectricTestRunner.class)
public class MyPagesJobsTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void close() {
        Shop.closeAll();
    }

    /** A printer the phone's discovery reports, as the system broadcasts it. */
    private static BluetoothDevice found(Activity page, String address, String name) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        page.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        shadowOf(Looper.getMainLooper()).idle();
        return device;
    }

    private static Activity printerPage(View my) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.ACCESS_FINE_LOCATION);
        return Shop.entry(my, R.id.tv_setting_printer);
    }

    @Test
    public void printerIsFoundConnectedAndDisconnected() throws Exception {
        Activity page = printerPage(Shop.myTab(backend));
        assertEquals("打印机管理", Shop.text(page, R.id.tv_title));
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
        BluetoothDevice device = found(page, "00:11:22:33:44:55", "Printer58");
        RecyclerView list = page.findViewById(R.id.rv_printers);
        View row = Shop.item(list, 0);
        assertEquals("Printer58", Shop.text(row, R.id.tv_base_info_setting));
        assertEquals(View.GONE, page.findViewById(R.id.layout_bluetooth_loading).getVisibility());

        Shop.click(row);
        Wait.until(() -> PrinterUtils.getService().getState() == 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals("已连接", Shop.text(Shop.item(list, 0), R.id.tv_base_info_status));
        assertEquals("已连接设备： Printer58", ShadowToast.getTextOfLatestToast());
        assertEquals(device.getAddress(), PrinterUtils.deviceAddress);

        // A connected row asks before it disconnects.
        Shop.click(Shop.item(list, 0));
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.rv_menu);
        View disconnect = Shop.item(menu, 0);
        assertEquals("断开连接", Shop.text(disconnect, R.id.tv_menu));
        Shop.click(disconnect);
        assertEquals(0, PrinterUtils.getService().getState());
        assertEquals("", Shop.text(Shop.item(list, 0), R.id.tv_base_info_status));
    }
}
