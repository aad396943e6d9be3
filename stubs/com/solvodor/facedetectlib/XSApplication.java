/*
 * Stand-in for the face library's Application class. The app runs under its own Application
 * (JinLinApp), so this one only hands the application context to the library's HTTP helper.
 */
package com.solvodor.facedetectlib;

import android.app.Application;
import android.content.Context;

public class XSApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContextObject() {
        return context;
    }
}
