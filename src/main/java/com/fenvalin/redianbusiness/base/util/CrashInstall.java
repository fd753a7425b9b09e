/*
 * Installs a process-wide uncaught exception handler that logs each crash, writes its stack trace
 * to a timestamped file under the app's files/crash directory, and then passes the exception to
 * the handler that was installed before it. getInstance gives the single shared instance. init
 * must run before any crash, because saveCrashInfo reads the context that init stores.
 */
package com.fenvalin.redianbusiness.base.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 错误捕捉：未捕获的异常写入 crash 目录下的日志文件，再交给系统默认处理
 */
public class CrashInstall implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashInstall";
    private static CrashInstall instance;

    private Context mContext;
    /**
     * The handler in place before init; passing crashes on to it keeps the earlier crash
     * behaviour.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashInstall() {
    }

    public static synchronized CrashInstall getInstance() {
        if (instance == null) {
            instance = new CrashInstall();
        }
        return instance;
    }

    public void init(Context context) {
        // The application context is kept, so a crashing activity is not held by this singleton.
        mContext = context.getApplicationContext();
        // Calling init again must not make this handler its own default.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, "uncaught exception in " + thread.getName(), ex);
        saveCrashInfo(ex);
        if (mDefaultHandler != null) {
            // Runs last, after the log file has been written, so the earlier handler only sees the
            // exception once the trace is saved.
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    private void saveCrashInfo(Throwable ex) {
        File dir = new File(mContext.getFilesDir(), "crash");
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        // The name has one-second resolution; FileWriter without append replaces an existing file,
        // so a second crash within the same second overwrites the first log.
        String time = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date());
        try (PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, "crash-" + time + ".log")))) {
            ex.printStackTrace(writer);
        } catch (IOException e) {
            Log.e(TAG, "save crash info failed", e);
        }
    }
}
