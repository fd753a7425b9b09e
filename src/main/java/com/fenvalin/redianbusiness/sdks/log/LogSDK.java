/*
 * Sets up the XLog library once for the app: init builds a configuration with the bsnl tag and the
 * library's default formatters for JSON, XML, throwables, threads and stack traces. It sends all
 * output to the Android log through a single AndroidPrinter.
 */
package com.fenvalin.redianbusiness.sdks.log;

import android.support.annotation.NonNull;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.formatter.message.json.DefaultJsonFormatter;
import com.elvishew.xlog.formatter.message.throwable.DefaultThrowableFormatter;
import com.elvishew.xlog.formatter.message.xml.DefaultXmlFormatter;
import com.elvishew.xlog.formatter.stacktrace.DefaultStackTraceFormatter;
import com.elvishew.xlog.formatter.thread.DefaultThreadFormatter;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.Printer;

public class LogSDK {

    public static void init() {
        // A log level of Integer.MIN_VALUE lets messages of every level through the level filter,
        // and the tag comes from LogTag.BSNL, whose toString yields "bsnl".
        XLog.init(new LogConfiguration.Builder()
                        .logLevel(Integer.MIN_VALUE)
                        .tag(LogTag.BSNL.toString())
                        .jsonFormatter(new DefaultJsonFormatter())
                        .xmlFormatter(new DefaultXmlFormatter())
                        .throwableFormatter(new DefaultThrowableFormatter())
                        .threadFormatter(new DefaultThreadFormatter())
                        .stackTraceFormatter(new DefaultStackTraceFormatter())
                        .build(),
                new Printer[]{new AndroidPrinter()});

    }

    public static void d(@NonNull LogTag tag, @NonNull String msg) {
    }

    public static void d(@NonNull String msg) {
    }

}
