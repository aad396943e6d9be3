/*
 * Stand-in for the electronic social-security card SDK (hc.mhis.paic.com.essclibrary, com.pingan.ai,
 * com.esscpermission), a sign-in and identity service that cannot be had here. Only the members
 * EsscSDK and the app call. The app's callbacks for what a page of the SDK reports.
 */
package hc.mhis.paic.com.essclibrary.listener;

public interface ESSCCallBack {

    /** A card action: JSON with actionType ("001" issued, "003" unbound, "006" checked, "111" closed) and the signing details. */
    void onResult(String result);

    /** A passed password check: JSON with its busiSeq. */
    void onSceneResult(String result);
}
