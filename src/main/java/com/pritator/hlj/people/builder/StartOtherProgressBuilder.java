/*
 * Binds OtherProgressService from the given activity, but only when the shared static isBind flag
 * does not already report a connection.
 */
package com.pritator.hlj.people.builder;

import android.app.Activity;

import com.pritator.hlj.people.other_progress.OtherProgressService;

public class StartOtherProgressBuilder {

    public void bindService(Activity activity) {
        if (!OtherProgressService.isBind) {
            OtherProgressService.bindService(activity);
        }
    }
}
