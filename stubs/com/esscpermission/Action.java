/*
 * Stand-in for the electronic social-security card SDK (hc.mhis.paic.com.essclibrary, com.pingan.ai,
 * com.esscpermission), a sign-in and identity service that cannot be had here. Only the members
 * EsscSDK and the app call. What a permission request runs when it is granted or denied.
 */
package com.esscpermission;

public interface Action<T> {

    void onAction(T data);
}
