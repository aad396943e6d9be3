/*
 * Stand-in for the electronic social-security card SDK (hc.mhis.paic.com.essclibrary, com.pingan.ai,
 * com.esscpermission), a sign-in and identity service that cannot be had here. Only the members
 * EsscSDK and the app call. The face check's listener, which the app never uses.
 */
package hc.mhis.paic.com.essclibrary.listener;

public interface PingAnFaceLitener {
}
