/*
 * Wraps the WeChat Open SDK for login, sharing text, web pages and images, and opening a mini
 * program, plus helpers that turn Bitmaps and Views into thumbnails and byte arrays. The instance
 * methods use the IWXAPI registered in the constructor. The static share and mini-program methods
 * each create their own IWXAPI and first check that WeChat is installed. shareUrl loads its
 * thumbnail on an RxJava io thread, shrinks it with createBitmapThumbnail and bitmapBytes, then
 * builds and sends the request on the main thread. In every share method, flag 0 targets a chat
 * session and any other value targets the timeline.
 */
package com.fenvalin.redianbusiness.sdks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class WechatSDK {


    /**
     * These are the mini-program page paths that jumpMiniProgram chooses by type, each followed by
     * a shopId query.
     */
    public static final String PATH_SHOP = "/pagesDetail/shop/index";
    public static final String PATH_SCAN = "/pagesScan/codeOrder/index";
    public static final String PATH_STORE = "/pagesReach/reachShop/index";

    public String appId;
    /**
     * WeChat api
     */
    private IWXAPI api;
    /**
     * The context is kept only for shareBinary.
     */
    private Context context;

    public WechatSDK(Context context, String appId) {
        this.appId = appId;
        this.context = context;
        regToWx(context, appId);
    }

    /**
     * @param appId :微信id
     */
    private void regToWx(Context context, String appId) {
        //AppRegister,必须
        api = WXAPIFactory.createWXAPI(context, appId, true);
        if (api != null) {
            api.registerApp(appId);
        }
    }


    /**
     * @Description 微信登录
     */
    public void wxlogin() {
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for the user-profile scope. WeChat returns the state string in its
        // auth response, so a response handler can match it to this request.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_微信登录";
        api.sendReq(req);
    }

    /**
     * 检查微信是否存在
     */
    public boolean isWechatExist() {
        return api.isWXAppInstalled();
    }

    /**
     * 分享文本
     *
     * @param flag  分享到朋友圈和好友
     * @param share 文本
     */
    public boolean share(int flag, String share) {
        WXTextObject wxTextObject = new WXTextObject();
        wxTextObject.text = share;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = wxTextObject;
        msg.description = share;// 填写文本内容
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tags the request so its response can be matched, for example "text"
        // followed by the current milliseconds.
        req.transaction = buildTransaction("text");
        req.message = msg;
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        return api.sendReq(req);
    }

    /**
     * 本地二进制分享
     */
    @Deprecated
    public void shareBinary(int flag, Bitmap bitmap) {
        // This goes through the static shareImg with its fixed app id string, not through this
        // instance's appId or api.
        shareImg(context, flag, bitmap);
    }

    /**
     * 字节（暂时不用了）
     *
     * @return 字节
     */
    private byte[] bmpByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // The bitmap is recycled only after compress has written the bytes, and the caller
            // must not use bmp afterwards.
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 分享URL
     *
     * @param flag        分享到朋友圈和好友
     * @param url         网址
     * @param title       标题
     * @param description 描述
     */
    public void shareUrl(final int flag, final Context context, final String url, final String title, final String description, final String imgUrl) {
        // Loading the image may hit the network, so this block runs on the io scheduler, and only
        // the result comes back to the main thread.
        Observable.create(new ObservableOnSubscribe<byte[]>() {
            @Override
            public void subscribe(ObservableEmitter<byte[]> e) throws Exception {
                Bitmap bi = null;
                try {
                    if (!TextUtils.isEmpty(imgUrl)) {
                        // An imgUrl that starts with http is downloaded. Any other non-empty value
                        // is parsed as a drawable resource id. A parse failure, an id of 0 or
                        // less, or a failed download leaves bi null.
                        if (imgUrl.startsWith("http")) {
                            URL mURL = new URL(imgUrl);
                            InputStream inputStream = mURL.openStream();
                            try {
                                bi = BitmapFactory.decodeStream(inputStream);
                            } finally {
                                inputStream.close();
                            }
                        } else {
                            int resDrawable = Integer.parseInt(imgUrl);
                            if (resDrawable > 0) {
                                bi = BitmapFactory.decodeResource(context.getResources(), resDrawable);
                            }
                        }
                    }
                } catch (Exception ex) {
                    // falls back to the launcher icon below
                }
                // Only a loaded image is shrunk to a 100 × 100 thumbnail. The launcher icon
                // fallback goes to bitmapBytes at its own size.
                if (bi == null) {
                    bi = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
                } else {
                    bi = createBitmapThumbnail(bi, true);

                }

                byte[] bytes = null;
                if (bi != null) {
                    // flag is passed as span, so a timeline share with flag 1 is drawn on white
                    // first. flag 0, or any value other than exactly 1, skips the white
                    // background. The size limit is 32 bytes.
                    bytes = bitmapBytes(flag, context, bi, 32);
                }
                e.onNext(bytes);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<byte[]>() {
                    @Override
                    public void accept(byte[] thumbData) throws Exception {

                        //初始化 WXWebpageObject，填写 url
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = url;

                        //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
                        WXMediaMessage msg = new WXMediaMessage(webpage);

                        msg.title = title;
                        msg.description = description;
                        // Without thumbnail bytes, the web page message is sent with no thumbnail.
                        if (thumbData != null) {
                            msg.thumbData = thumbData;
                        }

                        //构造一个 Req
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // Unlike the other share methods, this transaction is the bare millisecond
                        // timestamp with no type prefix.
                        req.transaction = String.valueOf(System.currentTimeMillis());
                        req.message = msg;
                        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

                        api.sendReq(req);
                    }
                });
    }


    /**
     * 分享本地二进制图片
     */
    public static void shareImg(Context context, int flag, Bitmap bitmap, String appid) {

        // A fresh IWXAPI is created for the given appid. If WeChat is not installed, the method
        // only shows a toast and sends nothing.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appid);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort(R.string.please_install_first_wxchat);
            return;
        }

        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

        api.sendReq(req);
    }

    public static void shareImg(Context context, int flag, Bitmap bitmap) {

        Log.d("TAG", "appId:" + "YOUR_WECHAT_APP_ID");

        // This overload always uses the fixed app id string that is logged above.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort(R.string.please_install_first_wxchat);
            return;
        }

        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

        api.sendReq(req);
    }

    /**
     * 微信：压缩为不超过 imgSize 字节的数组
     *
     * @param span    背景
     * @param imgSize 图片大小
     */
    public static byte[] bitmapBytes(int span, Context context, Bitmap bmp, int imgSize) {

        // span 1 matches the timeline flag, and only then is a white background drawn under the
        // bitmap.
        if (span == 1) {
            bmp = drawableBitmapOnWhiteBg(context, bmp);
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int comp = 100;
        // The first encode uses quality 80, and the loop below only runs while that result is
        // larger than imgSize.
        bmp.compress(Bitmap.CompressFormat.PNG, 80, output);

        // Each pass re-encodes at quality 100, then 90, and so on down to 20. The loop stops once
        // comp reaches 10 or the output fits imgSize, so it makes at most nine passes, and the
        // result can still be larger than imgSize.
        while (output.toByteArray().length > imgSize && comp != 10) {
            output.reset();
            bmp.compress(Bitmap.CompressFormat.PNG, comp, output);
            comp -= 10;
        }
        return output.toByteArray();
    }

    /**
     * 分享朋友圈加白色背景
     */
    public static Bitmap drawableBitmapOnWhiteBg(Context mContext, Bitmap bitmap) {
        Bitmap newBitmap = null;
        try {
            newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                    Bitmap.Config.ARGB_8888);
            // The canvas is filled white and the source is drawn at the origin at the same size,
            // so transparent pixels come out white.
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawColor(mContext.getResources().getColor(android.R.color.white));
            canvas.drawBitmap(bitmap, 0, 0, new Paint());

        } catch (Exception e) {
            // If creating or drawing throws, the launcher icon is returned in place of the input
            // image.
            newBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
        }
        return newBitmap;
    }

    private static String buildTransaction(final String type) {
        // A null type gives only the milliseconds, such as "1700000000000", while "img" gives
        // "img1700000000000".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) :
                type + System.currentTimeMillis();
    }

    /**
     * 显示100 * 100
     *
     * @param res           源图
     * @param needRecycleOl 是否回收源bitmap
     */
    public static Bitmap createBitmapThumbnail(Bitmap res, boolean needRecycleOl) {
        if (null != res) {
            int THUMB_SIZE = 100;
            int width = res.getWidth();
            int height = res.getHeight();

            Matrix matrix = new Matrix();
            // Width and height are scaled on their own axes to 100 px. A 400 × 200 source gets
            // factors 0.25 and 0.5 and ends up 100 × 100, stretched if it is not square.
            matrix.postScale((float) THUMB_SIZE / width, (float) THUMB_SIZE / height);
            Bitmap thumbnail = Bitmap.createBitmap(res, 0, 0, width, height, matrix, true);
            // With needRecycleOl true the source is recycled, unless createBitmap handed it back
            // as the result (an immutable source already 100 x 100).
            if (needRecycleOl && thumbnail != res) {
                res.recycle();
            }
            return thumbnail;
        }
        return null;
    }


    /**
     * 通过View获取Bitmap
     */
    public static Bitmap getViewBp(View v) {
        if (null == v) {
            return null;
        }
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        // Measuring with UNSPECIFIED specs and laying out at that size gives the view its own
        // preferred size, not its parent's.
        v.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        // The bitmap is made from the cache before caching is turned off and the cache is
        // destroyed below.
        Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        v.destroyDrawingCache();
        return bitmap;
    }

    /**
     * 跳转第三小程序
     *
     * @param id ID
     */
    public static void jumpMiniProgram(Context context, String id, int type) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort(R.string.please_install_first_wxchat);
            return;
        }

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        // Type 1 opens the shop page, type 2 the store page, and any other type the scan page. For
        // example, type 2 with id "88" gives "/pagesReach/reachShop/index?shopId=88".
        if (type == 1) {
            req.path = PATH_SHOP + "?shopId=" + id;
        } else if (type == 2) {
            req.path = PATH_STORE + "?shopId=" + id;
        } else {
            req.path = PATH_SCAN + "?shopId=" + id;
        }
        // This launches the released version of the mini program, not a development or trial
        // build.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    /**
     * 把bitmap转换成小于 maxSizeKb 的byte[]
     *
     * @param desBitmap 原图
     * @param maxSizeKb 单位：kb
     */
    private static byte[] compressBitmap(Bitmap desBitmap, float maxSizeKb) {
        if (desBitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        desBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int index = 100;
        // Integer division rounds the size down to whole kilobytes, so 1500 bytes counts as 1 KB
        // and already passes a maxSizeKb of 1. The JPEG quality goes 100, 100, 95, 90 and onward,
        // dropping 5 each pass.
        while (baos.toByteArray().length / 1024 > maxSizeKb) {
            baos.reset();
            desBitmap.compress(Bitmap.CompressFormat.JPEG, index, baos);
            index -= 5;
        }
        return baos.toByteArray();
    }
}
