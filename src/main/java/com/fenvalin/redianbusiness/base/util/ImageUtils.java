/*
 * Builds QR code bitmaps with ZXing and saves bitmaps. save inserts a bitmap into the MediaStore
 * gallery. saveRealNoNotify writes a full-quality JPEG to the public Pictures folder, or to the
 * app's files folder when Pictures can't be made. saveReal does the same and then asks the media
 * scanner to index the file. File names carry the current millisecond time.
 */
package com.fenvalin.redianbusiness.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ImageUtils {

    /**
     * 生成二维码
     *
     * @param content 二维码内容
     * @param size    边长（像素）
     * @return 生成失败返回null
     */
    public static Bitmap createQRCode(String content, int size) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // A quiet zone of one module instead of ZXing's default of four lets the code fill
            // more of the bitmap.
            hints.put(EncodeHintType.MARGIN, 1);
            // ZXing scales the code up to the requested size, but the matrix can be larger when
            // size is too small for the content, so width and height are read from the matrix.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // Row-major layout: pixel (x, y) sits at y * width + x, which matches what setPixels
            // reads with a stride of width.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 保存图片到系统相册
     */
    public static void save(Activity activity, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // The title is IMG_ plus the current time; MediaStore picks where the file goes, and the
        // returned URI is not used.
        MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "IMG_" + System.currentTimeMillis(), null);
    }

    /**
     * 保存图片文件到 Pictures 目录并通知相册刷新
     */
    public static void saveReal(Context context, Bitmap bitmap) {
        String path = saveRealNoNotify(context, bitmap);
        if (path != null) {
            // The scan broadcast makes the gallery list the new file; it is only sent when saving
            // returned a path.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
        }
    }

    /**
     * 保存图片文件到 Pictures 目录，不通知相册
     *
     * @return 文件路径，失败返回null
     */
    public static String saveRealNoNotify(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists() && !dir.mkdirs()) {
            // Without shared storage the file goes to the app's own files.
            dir = context.getFilesDir();
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 keeps the most detail JPEG allows; the stream is flushed before the path
            // is returned and is closed by the try block.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            // Returning null keeps saveReal from sending a scan broadcast.
            e.printStackTrace();
        }
        return null;
    }
}
