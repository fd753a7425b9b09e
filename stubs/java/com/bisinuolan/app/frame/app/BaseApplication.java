package com.bisinuolan.app.frame.app;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the maker's application base (com.bisinuolan.app.frame): keeps the application
 * context and runs the subclass's initApplication() from onCreate.
 */
public class BaseApplication extends Application {
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        initApplication();
    }

    protected void initApplication() {
    }

    public static Context getContext() {
        return sContext;
    }
}
