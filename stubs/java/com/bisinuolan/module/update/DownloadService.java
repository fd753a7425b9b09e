package com.bisinuolan.module.update;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for the maker's APK download module (com.bisinuolan.module.update): downloads the URL
 * over HTTP into the app's files, reporting start, progress and the finished file on the main
 * thread.
 */
public class DownloadService {
    private static final AtomicInteger IDS = new AtomicInteger();

    public interface DownloadListener {
        void onStart();

        void onPause(int downState);

        void onProgress(int progress);

        void onComplete(String fileName, String filePath);

        void onError(String msg, Throwable throwable);

        void getDownloadId(int id, String url);
    }

    public static void start(Context context, final String url, final DownloadListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        final String name = Uri.parse(url).getLastPathSegment();
        final File file = new File(context.getExternalFilesDir(null) != null ? context.getExternalFilesDir(null) : context.getFilesDir(), name);
        listener.getDownloadId(IDS.incrementAndGet(), url);
        listener.onStart();
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                long total = body.contentLength();
                long done = 0;
                int last = -1;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        if (progress != last) {
                            last = progress;
                            main.post(() -> listener.onProgress(progress));
                        }
                    }
                }
                main.post(() -> listener.onComplete(name, file.getAbsolutePath()));
            } catch (Exception e) {
                main.post(() -> listener.onError(e.getMessage(), e));
            }
        }).start();
    }
}
