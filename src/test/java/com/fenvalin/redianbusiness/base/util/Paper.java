package com.fenvalin.redianbusiness.base.util;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Looper;

import com.fenvalin.redianbusiness.support.Wait;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.UUID;

/** A Bluetooth printer at hand (Robolectric's shadows): the app's printer service connects to it and it keeps what it is sent. */
public final class Paper {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    /** Connects the app's printer service to the printer, as the printer manager does. */
    public static Paper connect() throws Exception {
        PrinterUtils.init();
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66");
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        PrinterUtils.getService().connect(device);
        Wait.until(() -> PrinterUtils.getService().getState() == 3);
        Paper paper = new Paper();
        InputStream in = shadowOf(socket).getOutputStreamSink();
        Thread feed = new Thread(() -> {
            byte[] buffer = new byte[1024];
            try {
                for (int n; (n = in.read(buffer)) > 0; ) {
                    synchronized (paper.bytes) {
                        paper.bytes.write(buffer, 0, n);
                    }
                }
            } catch (Exception e) {
                // the printer was disconnected
            }
        });
        feed.setDaemon(true);
        feed.start();
        return paper;
    }

    /** What reached the printer so far. */
    public byte[] bytes() {
        shadowOf(Looper.getMainLooper()).idle();
        synchronized (bytes) {
            return bytes.toByteArray();
        }
    }

    /** What reached the printer so far, as text. */
    public String text() {
        return new String(bytes(), Charset.forName("GBK"));
    }

    /** The text once it holds that part (the printer takes the bytes on its own thread). */
    public String await(String part) {
        return Wait.until(() -> text().contains(part) ? text() : null);
    }

    /** Leaves no printer connected for the next test. */
    public static void off() {
        if (PrinterUtils.getService() != null) {
            PrinterUtils.getService().stop();
        }
    }
}
