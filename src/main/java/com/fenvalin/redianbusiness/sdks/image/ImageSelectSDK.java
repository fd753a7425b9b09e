package com.fenvalin.redianbusiness.sdks.image;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片：相册选图或拍照，用系统自带的界面。
 * start opens the system chooser (gallery / files, plus the camera when the CAMERA permission is
 * granted). The page that called start hands its onActivityResult to onActivityResult here, and
 * the picked images reach the listener set with setMageSelect as local file paths.
 */
public class ImageSelectSDK {

    public static final int REQUEST_CODE = 2001;

    private static IIMageSelect mImageSelect;
    private static Context mContext;
    /**
     * Where the camera writes the photo; only holds a picture after the camera was chosen.
     */
    private static File mCameraFile;
    private static int mMaxCount;

    public interface IIMageSelect {
        void onSelect(List<String> list);
    }

    /**
     * The listener stays until clear() or the next setMageSelect.
     */
    public static void setMageSelect(IIMageSelect imageSelect) {
        mImageSelect = imageSelect;
    }

    /**
     * 打开选图，最多选 count 张。
     */
    public static void start(Activity activity, int count) {
        mContext = activity.getApplicationContext();
        mMaxCount = count;
        mCameraFile = null;

        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        if (count > 1) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        Intent chooser = Intent.createChooser(pick, "选择图片");

        // An app that declares CAMERA may start the camera only once that permission is granted.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
            mCameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            capture.putExtra(MediaStore.EXTRA_OUTPUT, getUriForFile(activity, mCameraFile));
            capture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{capture});
        }
        activity.startActivityForResult(chooser, REQUEST_CODE);
    }

    /**
     * Takes every result of the calling page and acts only on the one start asked for. A
     * cancelled pick calls nothing; otherwise the listener gets the paths, at most count of them.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || mContext == null) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data == null ? null : data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }

        List<String> list = new ArrayList<>();
        if (uris.isEmpty()) {
            // 拍照：照片在 EXTRA_OUTPUT 指定的文件里
            if (mCameraFile != null && mCameraFile.length() > 0) {
                list.add(mCameraFile.getAbsolutePath());
            }
        } else {
            for (Uri uri : uris) {
                if (list.size() >= mMaxCount) {
                    break;
                }
                String path = getReadablePath(mContext, uri);
                if (path != null) {
                    list.add(path);
                }
            }
        }
        if (mImageSelect != null && !list.isEmpty()) {
            mImageSelect.onSelect(list);
        }
    }

    /**
     * Releases the listener and the pending pick; the calling page does this in onDestroy.
     */
    public static void clear() {
        mImageSelect = null;
        mContext = null;
        mCameraFile = null;
    }

    /**
     * A uri that other apps may read: a content uri of this app's FileProvider from Android 7 on,
     * a file uri before.
     */
    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    /**
     * A null uri returns null. A missing scheme or a file scheme returns the path. A content
     * scheme returns the DATA column of the first row, or null if the query fails, has no rows, or
     * lacks that column. Any other scheme returns null.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        String data = null;
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
            } catch (RuntimeException e) {
                // Providers without a DATA column may refuse the projection.
                data = null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return data;
    }

    /**
     * The file behind the uri, or, when it has none this app can read (documents, other apps'
     * providers), a copy in the cache. Null when the uri cannot be read at all.
     */
    private static String getReadablePath(Context context, Uri uri) {
        String path = getRealFilePath(context, uri);
        if (path != null && new File(path).canRead()) {
            return path;
        }
        File copy = new File(context.getCacheDir(), "IMG_" + System.nanoTime() + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(copy);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            copy.delete();
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
