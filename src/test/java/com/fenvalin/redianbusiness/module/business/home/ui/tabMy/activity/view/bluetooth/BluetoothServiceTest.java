/*
 * Drives BluetoothService against Robolectric's Bluetooth shadows and watches what it reports: its
 * state through getState(), and its events through a Handler on the main looper. setUp builds the
 * service with that handler and names a shadow device. The tests can then read the bytes the
 * service writes from the socket's output sink, or close the socket to make a connect or a read
 * fail. The service's work finishes off the test thread, so each test polls for the outcome and
 * then idles the main looper to deliver the handler's queued messages.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Printer link over Robolectric's Bluetooth shadows: connect, write bytes, notice loss and failure. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BluetoothServiceTest {

    /**
     * Every event code except MESSAGE_STATE_CHANGE, in arrival order. State is read from
     * getState() instead, so leaving state messages out keeps messages.get(0) and the last entry
     * on the events the tests check.
     */
    private final List<Integer> messages = new ArrayList<>();
    /**
     * Set only by a MESSAGE_DEVICE_NAME message, so it stays null when no connection succeeds.
     */
    private String deviceName;
    private BluetoothService service;
    private BluetoothDevice device;
    private BluetoothSocket socket;

    @Before
    public void setUp() throws Exception {
        // Bound to the main looper, so its messages run only when a test idles that looper. Until
        // then, messages and deviceName lag behind the state.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what != BluetoothService.MESSAGE_STATE_CHANGE) {
                    messages.add(msg.what);
                }
                if (msg.what == BluetoothService.MESSAGE_DEVICE_NAME) {
                    deviceName = msg.getData().getString(BluetoothService.DEVICE_NAME);
                }
            }
        };
        service = new BluetoothService(RuntimeEnvironment.getApplication(), handler);
        // getRemoteDevice takes a well-formed hardware address. The shadow then carries the name
        // the service should report on connect.
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setName("Printer58");
        // The shadow hands out one socket, the same one the service gets.
        socket = device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
    }

    /**
     * Polls up to 200 times at 10 ms, about two seconds. The assert then reports the last state
     * seen if the wanted one never came. Only after the state matches is the looper idled, so
     * messages sent before the change are delivered to the handler.
     */
    private void awaitState(int state) throws InterruptedException {
        for (int i = 0; i < 200 && service.getState() != state; i++) {
            Thread.sleep(10);
        }
        assertEquals(state, service.getState());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void writesToConnectedPrinterAndReportsLoss() throws Exception {
        assertEquals(BluetoothService.STATE_NONE, service.getState());
        service.start();
        assertEquals(BluetoothService.STATE_LISTEN, service.getState());
        service.write(new byte[]{1}); // not connected: dropped

        service.connect(device);
        awaitState(BluetoothService.STATE_CONNECTED);
        assertEquals("Printer58", deviceName);

        byte[] data = {0x1B, 0x40, 'o', 'k'};
        service.write(data);
        // The shadow socket's output stream feeds this sink, so available() is the count of bytes
        // the service wrote, four here.
        InputStream sink = shadowOf(socket).getOutputStreamSink();
        byte[] sent = new byte[sink.available()];
        sink.read(sent);
        assertArrayEquals(data, sent);

        // The printer goes away: the link is reported lost and the service waits for a new connect.
        shadowOf(socket).getInputStreamFeeder().close();
        awaitState(BluetoothService.STATE_LISTEN);
        // Only the last entry is checked, because the device-name message from the connect is
        // still earlier in the list.
        assertEquals(BluetoothService.MESSAGE_CONNECTION_LOST, (int) messages.get(messages.size() - 1));
    }

    @Test
    public void failedConnectIsReported() throws Exception {
        socket.close(); // the printer does not answer: connect() throws
        service.start();
        service.connect(device);
        // Here the message list is polled rather than the state, and the looper is idled inside
        // the loop, because a failure shows only once the handler has run.
        for (int i = 0; i < 200 && messages.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(BluetoothService.MESSAGE_UNABLE_CONNECT, (int) messages.get(0));
        // A failed connect drops the service back to listening, not to STATE_NONE.
        assertEquals(BluetoothService.STATE_LISTEN, service.getState());
        assertTrue(deviceName == null);
    }
}
