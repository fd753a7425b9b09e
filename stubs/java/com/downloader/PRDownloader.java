/* Stands in for PRDownloader (com.downloader): the app only initialises it; nothing downloads through it. */
package com.downloader;

import android.content.Context;

public class PRDownloader {

    /** Nothing to prepare: no download goes through this stand-in. */
    public static void initialize(Context context) {
    }
}
