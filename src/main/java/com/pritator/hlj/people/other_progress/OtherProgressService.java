/*
 * Runs a bound service in this app and keeps a process-wide static isBind flag that other code
 * reads before binding. The static bindService builds a package-scoped intent and binds it through
 * one shared static ServiceConnection, whose callbacks set and clear the flag. onDestroy also
 * clears the flag, and onBind hands out a binder that gives in-process callers this service
 * instance.
 */
package com.pritator.hlj.people.other_progress;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

public class OtherProgressService extends Service {
    private MyBinder binder = new MyBinder();

    /**
     * Static, so every caller in the process sees one value; it is written only by the connection
     * callbacks and onDestroy, and it stays false between bindService and the first
     * onServiceConnected.
     */
    public static boolean isBind;

    public OtherProgressService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The same MyBinder instance is returned for every bind.
        return binder;
    }

    public static void bindService(Activity activity) {
        Intent intent = new Intent();
        intent.setAction("com.pritator.jc.people.other_progress.OtherProgressService");
        // Limiting the intent to this app's own package lets it resolve by action alone, since
        // Android rejects fully implicit intents passed to bindService.
        intent.setPackage(activity.getPackageName());
        // BIND_AUTO_CREATE starts the service if it is not running yet; the connection callbacks
        // then arrive later on the main thread.
        activity.bindService(intent, serviceConnection, Activity.BIND_AUTO_CREATE);
    }

    public class MyBinder extends Binder {
        public OtherProgressService getService() {
            return OtherProgressService.this;
        }
    }

    /**
     * One static connection object is shared by every call to bindService, so all binds report
     * through the same two callbacks and the same flag.
     */
    private static ServiceConnection serviceConnection = new ServiceConnection() {
        /**
         * 连接上Service时调用
         */
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            isBind = true;
        }

        /**
         * 断开和Service连接时调用
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {
            isBind = false;
        }
    };

    @Override
    public void onDestroy() {
        // Clears the flag before teardown so a later bind request is not skipped.
        isBind = false;
        super.onDestroy();
    }
}
