/*
 * Stand-in for the host app's Application: it keeps its instance for getInstance(). The manifest
 * names it as the application.
 */
package com.duapps.cleanmaster;

import android.app.Application;

public class DCApp extends Application {
    private static DCApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static DCApp getInstance() {
        return instance;
    }
}
