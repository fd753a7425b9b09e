/*
 * Holds one app-wide Bluetooth printer service and turns order objects into ESC/POS receipts
 * encoded as GBK text. init() creates the service with the static handler and starts it. The two
 * print methods then stream a fixed sequence of command and text chunks through SendDataByte and
 * SendDataString, and both helpers check the connection state before every write. Styling works by
 * overwriting the parameter byte of the shared Command arrays and sending the array just before
 * the text it should affect. Each style change must therefore be sent before its text, and it
 * stays in effect until the next change. The handler turns service messages into toasts or an
 * optional voice alert.
 */
package com.fenvalin.redianbusiness.base.util;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.base.BaseApplication;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.base.widget.voice.VoicePlay;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.bluetooth.BluetoothService;
import com.fenvalin.redianbusiness.module.entity.OrderInfo;
import com.fenvalin.redianbusiness.module.entity.ScanCodeGoods;
import com.fenvalin.redianbusiness.module.entity.ScanOrder;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;

import zj.com.command.sdk.Command;
import zj.com.command.sdk.PrinterCommand;

public class PrinterUtils {
    /**
     * Single service shared by every print call. It stays null until init() runs, and while it is
     * null both send helpers return without writing or warning.
     */
    private static BluetoothService mService = null;
    public static String deviceAddress = "";

    // 1、GBK编码  2、加粗 3、大小 4、居中,居左,居右

    public static BluetoothService getService(){
        return mService;
    }

    // 初始化蓝牙打印服务，未启动时启动
    public static void init() {
        // Reuses the existing service. start() runs only while the state is STATE_NONE, so calling
        // init() again does not restart a service that is already running.
        if (mService != null) {
            if (mService.getState() == BluetoothService.STATE_NONE) {
                mService.start();
            }
        } else {
            mService = new BluetoothService(BaseApplication.getInstance(), mHandler);
            if (mService.getState() == BluetoothService.STATE_NONE) {
                mService.start();
            }
        }
    }

    // 发送数据
    private static void SendDataByte(byte[] data) {
        if (mService == null)
            return;
        // Writes go out only while STATE_CONNECTED; any other state shows a toast and drops this chunk. Each
        // call checks again, so a receipt that loses its connection partway toasts once for every
        // remaining chunk.
        if (mService.getState() != BluetoothService.STATE_CONNECTED) {
            ToastUtils.showShort("请先连接蓝牙打印机");
            return;
        }
        mService.write(data);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that first initialises this class,
     * so the callbacks below run on that thread.
     */
    private static final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.i("PrinterUtils", "MESSAGE_STATE_CHANGE: " + msg.what);
            switch (msg.what) {
                case BluetoothService.MESSAGE_STATE_CHANGE:
                    // 连接状态变化无需处理
                    break;
                case BluetoothService.MESSAGE_CONNECTION_LOST:    //蓝牙已断开连接
                    // Only a stored value of exactly 1 plays the voice alert, so any other value
                    // leaves a lost connection silent.
                    if(1== BsnlCacheSDK.getIntBySP(BaseApplication.getInstance(), "printer_disconnect")){
                        //1 开启 0关闭
                        VoicePlay.with(BaseApplication.getInstance()).playRemind("printer_disconnect");
                    }
                    break;
                case BluetoothService.MESSAGE_UNABLE_CONNECT:     //无法连接设备
                    ToastUtils.showShortSafe("无法连接设备");
                    break;
                case BluetoothService.MESSAGE_DEVICE_NAME: //已连接设备
                    ToastUtils.showShortSafe("已连接设备： " + msg.getData().getString("device_name"));
                    break;
                // For this message code, the text is read from the bundle's "toast" entry and
                // shown as it is.
                case 5:
                    ToastUtils.showShortSafe(msg.getData().getString("toast"));
                    break;
            }
        }
    };

    /**
     * Prints a delivery receipt in this order: header, title, order time, memo, goods, fees,
     * payment, customer details and footer, then a paper feed and cut. With no connection, every
     * chunk is dropped separately and nothing prints.
     */
    public static void printerOrder(OrderInfo.ResultListBean item, String title) {
        SendDataByte(Command.ESC_Init);
        SendDataByte(Command.LF);

        // 获取下单时间
        String orderTime = "下单时间：" + new SimpleDateFormat("MM-dd HH:mm").format(Long.valueOf(item.getOrderCreateTime())) + "\n\n";

        try {
            // In ESC/POS, the alignment parameter 0 means left, 1 centre and 2 right. The size
            // parameter 0x10 means double width, 0x11 double width and height, and 0x00 normal.
            // Index 2 is the byte that gets overwritten in both shared arrays.
            Command.ESC_Align[2] = 0x01;
            SendDataByte(Command.ESC_Align);
            Command.GS_ExclamationMark[2] = 0x10;
            SendDataByte(Command.GS_ExclamationMark);

            // With today's order number "12", the header reads "**12 热店外卖 **". With no number, it
            // is the plain banner.
            if (!TextUtils.isEmpty(item.getOrderNoToday())) {
                SendDataByte(("**"+item.getOrderNoToday()+" 热店外卖 **\n\n").getBytes("GBK"));
            } else {
                SendDataByte("** 热店外卖 **\n\n".getBytes("GBK"));
            }

            Command.ESC_Align[2] = 0x01;
            SendDataByte(Command.ESC_Align);
            Command.GS_ExclamationMark[2] = 0x11;
            SendDataByte(Command.GS_ExclamationMark);
            SendDataByte((title + "\n\n").getBytes("GBK"));

            Command.ESC_Align[2] = 0x00;
            SendDataByte(Command.ESC_Align);
            Command.GS_ExclamationMark[2] = 0x00;
            SendDataByte(Command.GS_ExclamationMark);
            SendDataString(orderTime);

            SendDataByte("------------------------------\n".getBytes("GBK"));

            Command.ESC_Align[2] = 0x00;
            SendDataByte(Command.ESC_Align);
            Command.GS_ExclamationMark[2] = 0x11;
            SendDataByte(Command.GS_ExclamationMark);

            // The tableware count is appended only when positive. For example, memo "少辣" with 2
            // gives "备注：少辣/2份餐具". A null memo prints the text "null".
            if(item.getTablewareNum() > 0){
                String buyerMemo = "备注："+item.getBuyerMemo()+"/"+item.getTablewareNum()+"份餐具"+"\n";
                SendDataString(buyerMemo);
            }else{
                String buyerMemo = "备注："+item.getBuyerMemo() + "\n";
                SendDataString(buyerMemo);
            }

            Command.GS_ExclamationMark[2] = 0x00;
            SendDataByte(Command.GS_ExclamationMark);

            SendDataByte("--------------商品--------------\n".getBytes("GBK"));
            // Entries that are null or have a null price are skipped. The list itself is iterated
            // without a null check.
            for (OrderInfo.ResultListBean.OrderGoodsListBean goods : item.getOrderGoodsList()) {
                if (goods == null || goods.getPrice() == null) {
                    continue;
                }
                // The wrap rule counts characters, not GBK bytes. For example, name "可乐" plus sku
                // "大" is 3 characters, so it prints as one line. A 6-character pair moves quantity
                // and price to a second line indented 18 spaces.
                if(goods.getGoodsName().length()+goods.getSku().length()>5){
                    SendDataByte((goods.getGoodsName() + "("+goods.getSku()+ ")\n").getBytes("GBK"));
                    SendDataByte(("                  " + "*" + goods.getQuantity() + "      " + goods.getPrice().toString() + "\n").getBytes("GBK"));
                }else {
                    SendDataByte((goods.getGoodsName() + "("+goods.getSku()+ ")" + "    " + "*" + goods.getQuantity() + "      " + goods.getPrice().toString() + "\n").getBytes("GBK"));
                }
            }

            SendDataByte("--------------其他--------------\n\n".getBytes("GBK"));

            Command.ESC_Align[2] = 0x00;
            SendDataByte(Command.ESC_Align);
            // Each fee row first resets to left alignment for the space-padded label, then sends
            // right alignment before the amount.
            SendDataByte(("包装费"+"                     ").getBytes("GBK"));
            Command.ESC_Align[2] = 0x02;
            SendDataByte(Command.ESC_Align);
            SendDataByte(((item.getPackingFee().toString() + "\n").getBytes("GBK")));

            Command.ESC_Align[2] = 0x00;
            SendDataByte(Command.ESC_Align);
            SendDataByte(("配送费"+"                     ").getBytes("GBK"));
            Command.ESC_Align[2] = 0x02;
            SendDataByte(Command.ESC_Align);
            SendDataByte(((item.getPostFee().toString() + "\n").getBytes("GBK")));

            String fullCutLabel = "店铺满减"+"                    ";
            Command.ESC_Align[2] = 0x00;
            SendDataByte(Command.ESC_Align);
            SendDataByte(fullCutLabel.getBytes("GBK"));
            Command.ESC_Align[2] = 0x02;
            SendDataByte(Command.ESC_Align);
            SendDataByte(((item.getFullCutAmount().toString() + "\n\n").getBytes("GBK")));

            SendDataByte("--------------------------------\n".getBytes("GBK"));


            Command.ESC_Align[2] = 0x00;
            SendDataByte(Command.ESC_Align);
            Command.GS_ExclamationMark[2] = 0x11;
            SendDataByte(Command.GS_ExclamationMark);

            // The paid amount prints at double width and height; the next command returns to
            // normal size for the divider.
            SendDataByte(("实付"+"     "+item.getPayment().toString() +"\n").getBytes("GBK"));

            Command.GS_ExclamationMark[2] = 0x00;
            SendDataByte(Command.GS_ExclamationMark);
            SendDataByte("-------------------------------\n".getBytes("GBK"));

            Command.ESC_Align[2] = 0x00;
            SendDataByte(Command.ESC_Align);
            Command.GS_ExclamationMark[2] = 0x11;
            SendDataByte(Command.GS_ExclamationMark);
            SendDataByte(("地址："+item.getCustomerAddress()+"\n").getBytes("GBK"));
            SendDataByte((item.getCustomerPhone() +"\n").getBytes("GBK"));
            SendDataByte((item.getCustomerName() + "先生/女士" + "\n\n\n\n").getBytes("GBK"));

            Command.ESC_Align[2] = 0x00;
            SendDataByte(Command.ESC_Align);
            Command.GS_ExclamationMark[2] = 0x00;
            SendDataByte(Command.GS_ExclamationMark);

            String end = "------------完-------------\n\n\n\n";
            // The footer repeats today's order number when there is one, so the start and end of
            // one receipt can be matched.
            if (!TextUtils.isEmpty(item.getOrderNoToday())) {
                SendDataByte(("------------"+item.getOrderNoToday()+"完-------------\n\n\n\n").getBytes("GBK"));
            } else {
                SendDataByte(end.getBytes("GBK"));
            }

            //走纸
            SendDataByte(PrinterCommand.POS_Set_PrtAndFeedPaper(48));
            //切纸
            SendDataByte(Command.GS_V_n);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    /**
     * Prints a dine-in checkout slip: table number large and centred, shop name, a settled
     * heading, order number and time, goods, total, print time and the print-link text, then a
     * feed and cut. The total comes only from payPrice.
     */
    public static void printerScanOrder(ScanOrder.Bean item, String printLink) {
        SendDataByte(Command.ESC_Init);
        SendDataByte(Command.LF);

        // 获取下单时间
        String orderTime = "下单时间：" + DataUtil.getDateByCN6(item.createdAt/1000) + "\n\n";

        String payTime = "打印时间：" + DataUtil.getDateByCN6(System.currentTimeMillis()/1000) + "\n\n";


        try {
            Command.ESC_Align[2] = 0x01;
            SendDataByte(Command.ESC_Align);
            Command.GS_ExclamationMark[2] = 0x11;
            SendDataByte(Command.GS_ExclamationMark);

            SendDataByte((item.tableNo + "\n\n").getBytes("GBK"));

            Command.ESC_Align[2] = 0x01;
            SendDataByte(Command.ESC_Align);
            Command.GS_ExclamationMark[2] = 0x00;
            SendDataByte(Command.GS_ExclamationMark);
            SendDataByte((item.shopName + "\n\n").getBytes("GBK"));

            Command.ESC_Align[2] = 0x00;
            SendDataByte(Command.ESC_Align);
            Command.GS_ExclamationMark[2] = 0x00;
            SendDataByte(Command.GS_ExclamationMark);
            SendDataByte(("结账清单-已结账"+"\n\n").getBytes("GBK"));

            SendDataByte("------------------------------\n".getBytes("GBK"));

            SendDataByte(("单号："+item.orderNo+"\n\n").getBytes("GBK"));

            SendDataString(orderTime);

            Command.ESC_Align[2] = 0x00;
            SendDataByte(Command.ESC_Align);
            // Double size is sent and then normal size straight after. The last setting sent wins,
            // so the goods divider prints at normal size.
            Command.GS_ExclamationMark[2] = 0x11;
            SendDataByte(Command.GS_ExclamationMark);
            Command.GS_ExclamationMark[2] = 0x00;
            SendDataByte(Command.GS_ExclamationMark);
            String goodsDivider = "--------------商品--------------";
            SendDataByte((goodsDivider + "\n\n").getBytes("GBK"));

            // Unlike printerOrder, every item always takes two lines here, with quantity and price
            // indented 21 spaces.
            for (ScanCodeGoods goods : item.goodsList) {
                if (goods == null || goods.price == null) {
                    continue;
                }
                SendDataByte((goods.goodsName + "("+goods.sku+ ")" +"\n").getBytes("GBK"));
                SendDataByte((("                     " + "*" + goods.quantity + "      " + goods.price.toString() +"\n")).getBytes("GBK"));
            }
            SendDataByte("--------------小计--------------\n\n".getBytes("GBK"));

            String totalLine = "消费合计："+"                 "+item.payPrice.toString();

            Command.ESC_Align[2] = 0x00;
            SendDataByte(Command.ESC_Align);
            Command.GS_ExclamationMark[2] = 0x00;
            SendDataByte(Command.GS_ExclamationMark);

            SendDataByte((totalLine + "\n").getBytes("GBK"));


            Command.GS_ExclamationMark[2] = 0x00;
            SendDataByte(Command.GS_ExclamationMark);
            SendDataByte("-------------------------------\n".getBytes("GBK"));

            Command.ESC_Align[2] = 0x00;
            SendDataByte(Command.ESC_Align);
            Command.GS_ExclamationMark[2] = 0x00;
            SendDataByte(Command.GS_ExclamationMark);
            SendDataString(payTime);

            // printLink is appended unchanged, so a null value prints as "null".
            String printLinkLine = "打印联："+printLink;
            SendDataByte((printLinkLine + "\n\n\n\n").getBytes("GBK"));

            //走纸
            SendDataByte(PrinterCommand.POS_Set_PrtAndFeedPaper(48));
            //切纸
            SendDataByte(Command.GS_V_n);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    // 发字符串数据
    private static void SendDataString(String data) {
        if (mService == null) {
            return;
        }
        if (mService.getState() != BluetoothService.STATE_CONNECTED) {
            ToastUtils.showShort("请先连接蓝牙打印机");
            return;
        }
        // An empty string writes nothing. The connection check above has already run by this
        // point, so a disconnected printer still shows the toast.
        if (data.length() > 0) {
            try {
                mService.write(data.getBytes("GBK"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

}
