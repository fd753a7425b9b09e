/*
 * Keeps one Bluetooth RFCOMM link to a printer and writes raw bytes over it. connect() starts a
 * ConnectThread; on success it hands its socket to connected(), which starts a ConnectedThread
 * that reads until the link breaks. Failures go to connectionFailed or connectionLost, and both
 * fall back to start(). The state and both thread references change only while the service's lock
 * is held. Each callback checks that its thread is still the current one, so a cancelled attempt
 * reports nothing.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * 蓝牙打印机连接：通过 RFCOMM (SPP 串口) 连接打印机，并把打印指令字节写过去。
 * The connection runs on its own threads; every change is reported to the handler given to the
 * constructor, on that handler's looper.
 */
public class BluetoothService {
    private static final String TAG = "BluetoothService";

    // SPP 串口服务的标准 UUID，打印机都用它
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    // 连接状态
    public static final int STATE_NONE = 0;       // 未启动
    public static final int STATE_LISTEN = 1;     // 已启动，未连接
    public static final int STATE_CONNECTING = 2; // 正在连接
    public static final int STATE_CONNECTED = 3;  // 已连接

    // 发给 handler 的消息
    public static final int MESSAGE_STATE_CHANGE = 1;     // arg1 为新状态
    public static final int MESSAGE_DEVICE_NAME = 4;      // data 中 DEVICE_NAME 为设备名
    public static final int MESSAGE_CONNECTION_LOST = 6;  // 蓝牙已断开连接
    public static final int MESSAGE_UNABLE_CONNECT = 7;   // 无法连接设备
    public static final String DEVICE_NAME = "device_name";

    /**
     * Null when the device offers no BluetoothManager; discovery is then not cancelled.
     */
    private final BluetoothAdapter mAdapter;
    private final Handler mHandler;
    private ConnectThread mConnectThread;
    private ConnectedThread mConnectedThread;
    private int mState;

    public BluetoothService(Context context, Handler handler) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        mAdapter = manager == null ? null : manager.getAdapter();
        mHandler = handler;
        mState = STATE_NONE;
    }

    public synchronized int getState() {
        return mState;
    }

    private synchronized void setState(int state) {
        Log.d(TAG, "setState() " + mState + " -> " + state);
        mState = state;
        // The message is queued rather than handled here, so the handler sees the change on its
        // own thread after this lock is released.
        mHandler.obtainMessage(MESSAGE_STATE_CHANGE, state, -1).sendToTarget();
    }

    /**
     * 启动服务：断开已有连接，进入待连接状态。The printer never connects to the phone, so nothing
     * listens for incoming connections.
     */
    public synchronized void start() {
        cancelThreads();
        setState(STATE_LISTEN);
    }

    /**
     * 连接打印机。Drops any connection or attempt in progress; the outcome arrives as
     * MESSAGE_DEVICE_NAME or MESSAGE_UNABLE_CONNECT.
     */
    public synchronized void connect(BluetoothDevice device) {
        cancelThreads();
        mConnectThread = new ConnectThread(device);
        mConnectThread.start();
        // The thread may finish first, but connected() and connectionFailed() need this lock too,
        // so STATE_CONNECTING always reaches the handler before the outcome.
        setState(STATE_CONNECTING);
    }

    /**
     * 断开连接并停止服务。
     */
    public synchronized void stop() {
        cancelThreads();
        setState(STATE_NONE);
    }

    /**
     * 写数据到打印机。Dropped unless connected.
     */
    public void write(byte[] out) {
        ConnectedThread r;
        // Only the state check and the thread lookup are locked; the write runs outside the lock
        // so a slow printer does not block connect() or stop().
        synchronized (this) {
            if (mState != STATE_CONNECTED) {
                return;
            }
            r = mConnectedThread;
        }
        // A failed write is only logged inside ConnectedThread; the caller is not told.
        r.write(out);
    }

    /**
     * Not synchronized itself; each caller (start, connect, stop) already holds the lock.
     */
    private void cancelThreads() {
        if (mConnectThread != null) {
            mConnectThread.cancel();
            mConnectThread = null;
        }
        if (mConnectedThread != null) {
            mConnectedThread.cancel();
            mConnectedThread = null;
        }
    }

    private synchronized void connected(ConnectThread from, BluetoothSocket socket, BluetoothDevice device) {
        // The attempt was cancelled (stop, start or another connect) while it ran.
        if (mConnectThread != from) {
            closeQuietly(socket);
            return;
        }
        // The attempt is over, and from here the ConnectedThread owns the socket.
        mConnectThread = null;
        ConnectedThread thread;
        try {
            thread = new ConnectedThread(socket);
        } catch (IOException e) {
            Log.e(TAG, "socket streams not available", e);
            closeQuietly(socket);
            // null skips the identity check in connectionFailed, which would fail here because
            // mConnectThread was just cleared.
            connectionFailed(null);
            return;
        }
        mConnectedThread = thread;
        mConnectedThread.start();

        Message msg = mHandler.obtainMessage(MESSAGE_DEVICE_NAME);
        Bundle bundle = new Bundle();
        bundle.putString(DEVICE_NAME, device.getName());
        msg.setData(bundle);
        mHandler.sendMessage(msg);
        setState(STATE_CONNECTED);
    }

    private synchronized void connectionFailed(ConnectThread from) {
        // A null caller always counts; a ConnectThread that was replaced or cancelled is ignored.
        if (from != null && mConnectThread != from) {
            return;
        }
        mConnectThread = null;
        mHandler.sendEmptyMessage(MESSAGE_UNABLE_CONNECT);
        // start() posts STATE_LISTEN after MESSAGE_UNABLE_CONNECT, so the handler sees the failure
        // first.
        start();
    }

    private synchronized void connectionLost(ConnectedThread from) {
        // A connection closed on purpose (stop, start, connect) is not reported.
        if (mConnectedThread != from) {
            return;
        }
        mConnectedThread = null;
        // Closes the socket that ended the read loop; start() below no longer sees this thread
        // because the field was just cleared.
        from.cancel();
        mHandler.sendEmptyMessage(MESSAGE_CONNECTION_LOST);
        start();
    }

    private static void closeQuietly(BluetoothSocket socket) {
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (IOException e) {
            Log.e(TAG, "close() of socket failed", e);
        }
    }

    /**
     * 连接线程：connect() blocks until the printer answers or fails.
     */
    private class ConnectThread extends Thread {
        private final BluetoothDevice mmDevice;
        /**
         * Volatile because cancel() runs on the caller's thread while run() sets the field. If
         * cancel comes before the socket exists, connected() closes the socket later, since the
         * thread is no longer current.
         */
        private volatile BluetoothSocket mmSocket;

        ConnectThread(BluetoothDevice device) {
            mmDevice = device;
        }

        @Override
        public void run() {
            BluetoothSocket socket = null;
            try {
                socket = mmDevice.createRfcommSocketToServiceRecord(SPP_UUID);
                mmSocket = socket;
                // 搜索设备会拖慢连接
                if (mAdapter != null) {
                    mAdapter.cancelDiscovery();
                }
                // Blocks until the printer accepts or fails. If cancel() closes the socket, this
                // throws, and connectionFailed(this) is then ignored.
                socket.connect();
            } catch (IOException e) {
                Log.e(TAG, "connect failed", e);
                closeQuietly(socket);
                connectionFailed(this);
                return;
            }
            connected(this, socket, mmDevice);
        }

        void cancel() {
            closeQuietly(mmSocket);
        }
    }

    /**
     * 已连接线程：reads until the link breaks, which is how a lost printer is noticed. What the
     * printer sends back is not used.
     */
    private class ConnectedThread extends Thread {
        private final BluetoothSocket mmSocket;
        private final InputStream mmInStream;
        private final OutputStream mmOutStream;

        ConnectedThread(BluetoothSocket socket) throws IOException {
            mmSocket = socket;
            mmInStream = socket.getInputStream();
            mmOutStream = socket.getOutputStream();
        }

        @Override
        public void run() {
            byte[] buffer = new byte[1024];
            try {
                // read returns -1 at the end of the stream and throws when the socket is closed;
                // either way the loop ends, and connectionLost decides whether to report it.
                while (mmInStream.read(buffer) >= 0) {
                    // 打印机的回复不处理
                }
            } catch (IOException e) {
                Log.i(TAG, "disconnected", e);
            }
            connectionLost(this);
        }

        void write(byte[] buffer) {
            try {
                mmOutStream.write(buffer);
                mmOutStream.flush();
            } catch (IOException e) {
                Log.e(TAG, "write failed", e);
            }
        }

        void cancel() {
            closeQuietly(mmSocket);
        }
    }
}
