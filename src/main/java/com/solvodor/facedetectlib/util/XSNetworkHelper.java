/*
 * Static helper that sends face images and face features to a remote HTTP service and turns its
 * JSON replies into result objects for callbacks. Each public entry point builds a request on one
 * shared AsyncHttpClient, and the response handler fills a result model and calls the caller's
 * callback asynchronously. Register and search run as a two-step chain: an image is first posted
 * for detection, then the returned feature string goes to either the register or the search
 * request. Registration passes its user id and endpoint choice through the XSFaceSingleton
 * user-data map, not through parameters. A cached rule configuration and a fixed list of prompt
 * tips are also kept in static fields.
 */
package com.solvodor.facedetectlib.util;

import android.graphics.Bitmap;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.pritator.hlj.base.utils.ServerSetting;
import com.solvodor.facedetectlib.XSApplication;
import com.solvodor.facedetectlib.callback.CompareCallback;
import com.solvodor.facedetectlib.callback.XSPictureCallback;
import com.solvodor.facedetectlib.callback.XSRuleDataCallback;
import com.solvodor.facedetectlib.model.RuleData;
import com.solvodor.facedetectlib.model.XSFCompareResult;
import com.solvodor.facedetectlib.model.XSFModel;
import com.solvodor.facedetectlib.model.XSPictureResult;
import com.solvodor.facedetectlib.model.XSRegisterPicureModel;
import com.solvodor.facedetectlib.model.XSRuleModel;
import com.solvodor.facedetectlib.model.XSSearchModel;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.ByteArrayEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no per-call state; the only instance field is the server base address, reached through the
 * lazily created singleton.
 */
public class XSNetworkHelper {

    protected static String TAG = "test";
    private static Random random = new Random();

    /**
     * Sent as the "group" value in both the register and the search JSON bodies, so both requests
     * use the same group.
     */
    private static String GROUP_TAG = "android";

    /**
     * Created on first use by client() and reused for every request afterwards.
     */
    private static AsyncHttpClient mclient = null;

    /**
     * Filled once by getTestData() and returned on every later call.
     */
    private static ArrayList<RuleData> allTipsArray = null;

    /**
     * Shared by both getRuleData overloads and setRuleData. Once it is non-null, the callback
     * overload answers from it without contacting the server.
     */
    private static XSRuleModel ruleConfig = null;

    /**
     * Base address that createURL puts in front of every request path.
     */
    private String url = "http://203.0.113.10:5500";

    private static XSNetworkHelper _instance = null;

    private XSNetworkHelper() {

    }

    /**
     * Joins the base address and the path as plain strings, then passes the result to
     * ServerSetting.resolve. For example, path "/face/onlineauth" is appended directly to the
     * stored base.
     */
    private static String createURL(String part) {
        return ServerSetting.resolve(instance().url +part);
    }

    /**
     * Replaces the whole base prefix. Because every path starts with "/", the value should carry
     * its scheme and port, with no trailing slash.
     */
    public static void setServerIP(String ip) {
        XSNetworkHelper.instance().url = ip;
    }

    public static String getServerIP() {
        return XSNetworkHelper.instance().url;
    }

    /**
     * Synchronized so that concurrent first calls create one instance, and only one url value
     * exists.
     */
    private synchronized static XSNetworkHelper instance() {
        if (_instance == null) {
            _instance = new XSNetworkHelper();
        }
        return _instance;
    }

    /**
     * On first call, builds a local default configuration instead of fetching one. It uses a 10
     * second timeout, a 5 second interval and a sequence of 0, 1, 2, 3 from the loop below. Later
     * calls return the cached object unchanged.
     */
    public static XSRuleModel getRuleData() {
        if (ruleConfig == null) {
            ruleConfig = new XSRuleModel();
            ruleConfig.detection = 0;
            ruleConfig.timeout = 10;
            ruleConfig.title = "活体识别";
            ruleConfig.tracking = 1;
            ruleConfig.draw_point = 1;
            ruleConfig.threshold = 5;
            ruleConfig.sound = 1;
            ruleConfig.animation = 2;
            ruleConfig.intervaltime = 5;
            ruleConfig.sequence = new ArrayList();
            for (int i = 0; i<4; i++) {
                ruleConfig.sequence.add(i);
            }
        }
        return ruleConfig;
    }

    /**
     * Overwrites the shared cache. Passing null makes the next getRuleData call build the defaults
     * again, or fetch from the server.
     */
    public static void setRuleData(XSRuleModel data) {
        ruleConfig = data;
    }

    /**
     * Sets a 60 * 1000 ms (60 second) timeout once, at creation. Every request in this class goes
     * through this one client.
     */
    protected static AsyncHttpClient client() {
        if (mclient == null) {
            mclient = new AsyncHttpClient();
            mclient.setTimeout(60 * 1000);
        }
        return mclient;
    }

    /**
     * Returns without doing anything when the callback is null, so there is nowhere to deliver a
     * result.
     */
    public static void getRuleData(final XSRuleDataCallback callback) {

        if (callback == null) {
            return;
        }
        // A cached configuration is returned at once, through the callback and on the caller's
        // thread, without a network request.
        if (ruleConfig != null) {
            callback.getRuleData(ruleConfig);
            return;
        }

        // GET with no parameters. The callback gets null on an empty body, a missing or nonzero
        // retcode, any parsing exception, or a transport failure.
        client().get(createURL("/face/getlivingparam"), null, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                try {
                    String str = new String(bytes);

                    // The body bytes are decoded with the platform default charset before the
                    // empty check.
                    if (str.isEmpty()) {
                        Log.e(TAG, "获取数据有误");
                        callback.getRuleData(null);
                        return;
                    }

                    JSONObject object = new JSONObject(str);

                    // Accepts only a reply whose top-level retcode is present and equal to 0.
                    if (!object.has("retcode") || object.getInt("retcode") != 0) {
                        callback.getRuleData(null);
                        return;
                    }

                    JSONObject data = object.getJSONObject("data");
                    ruleConfig = new XSRuleModel();
                    ruleConfig.detection = data.getInt("detection");
                    ruleConfig.timeout = data.getInt("timeout");
                    ruleConfig.title = data.getString("title");
                    ruleConfig.tracking = data.getInt("tracking");
                    ruleConfig.draw_point = data.getInt("draw_point");
                    ruleConfig.threshold = data.getInt("threshold");
                    ruleConfig.sound = data.getInt("sound");
                    ruleConfig.animation = data.getInt("animation");
                    // The interval is not read from the reply. It is fixed at 3 here, while the
                    // default built by getRuleData() uses 5.
                    ruleConfig.intervaltime = 3;
                    ruleConfig.sequence = new ArrayList();

                    // Copies the server's step order as integers. A missing field or a non-integer
                    // entry throws, and the catch below then reports null.
                    JSONArray sequence = data.getJSONArray("sequence");
                    for (int j=0; j<sequence.length(); j++) {
                        int value = sequence.getInt(j);
                        ruleConfig.sequence.add(value);
                    }


                    callback.getRuleData(ruleConfig);

                } catch (Exception ex) {
                    // Any failure partway through parsing still leaves ruleConfig holding the
                    // partly filled object assigned above, while the callback receives null.
                    callback.getRuleData(null);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                Log.e(TAG, "获取规则失败");
                callback.getRuleData(null);
            }
        });
    }
    
    /**
     * Converts both bitmaps with ImageUtil.Bitmap2Bytes and passes them to the byte-array
     * overload. Returns silently when the callback or either bitmap is null.
     */
    public static void comparePicture(Bitmap bitmap1, Bitmap bitmap2, final CompareCallback callback) {
        if (callback == null || bitmap1 == null || bitmap2 == null) {
            return;
        }

        byte[] picture1 = ImageUtil.Bitmap2Bytes(bitmap1);
        byte[] picture2 = ImageUtil.Bitmap2Bytes(bitmap2);
        comparePicture(picture1, picture2, callback);
    }

    /**
     * Posts both images as multipart parts "file1" and "file2" to the online comparison path. The
     * reply is read from result.retcode and result.data.
     */
    public static void comparePicture(byte[] data1, byte[] data2, final CompareCallback callback) {
        RequestParams params = new RequestParams();
        params.put("file1", new ByteArrayInputStream(data1), "file1.jpg", "image/jpg");
        params.put("file2", new ByteArrayInputStream(data2), "file2.jpg", "image/jpg");
        client().post(createURL("/face/onlineauth"), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {

                // One result object collects either an error code with a message or a score.
                XSFCompareResult cmpResult = new XSFCompareResult();
                String res = new String(bytes);
                if (!res.isEmpty()) {
                    try {
                        JSONObject object = new JSONObject(res);
                        JSONObject ret = object.getJSONObject("result");
                        // getJSONObject throws instead of returning null, so a reply without
                        // "result" ends in the JSONException branch, which reports -3.
                        if (ret == null || !ret.has("retcode")) {
                            cmpResult.errorMsg = "比对结果不一致";
                            cmpResult.erorCode = -99;
                            callback.compare(cmpResult);
                            return;
                        }
                        if (ret.getInt("retcode") != 0) {
                            cmpResult.errorMsg = "比对结果不一致";
                            cmpResult.erorCode = ret.getInt("retcode");
                            callback.compare(cmpResult);
                            return;
                        }
                        // A missing "data", "result" or "score" field also throws and is reported
                        // as -3.
                        JSONObject data = ret.getJSONObject("data");
                        if (data != null) {
                            double score = 0;
                            cmpResult.result = data.getString("result");
                            double ds = data.getDouble("score");
                            // Raw values above 1.05 are kept as they are. For a "yes" match, 1.02
                            // is capped to 1.0 and 0.8 becomes 85 + 0.3 * 30 = 94 through
                            // changeScore. For any other result, 0.6 is kept raw and 0.2 becomes
                            // 0.2 * 233.3 = 46.66.
                            if (ds > 1.05 || cmpResult.result == null) {
                                score = ds;
                            } else if(cmpResult.result.equals("yes")){
                                if (ds > 1.0) {
                                    score = 1.0;
                                } else {
                                    score = changeScore(ds);
                                }
                            } else {
                                if (ds > 0.3) {
                                    score = ds;
                                } else {
                                    score = changeScore(ds);
                                }
                            }
                            // Clamps any negative score to zero before it is stored.
                            if (score < 0) {
                                score = 0;
                            }
                            cmpResult.score = score;
                        } else {
                            cmpResult.erorCode = -2;
                            cmpResult.errorMsg = "数据报文格式错误";
                        }
                        callback.compare(cmpResult);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        cmpResult.erorCode = -3;
                        cmpResult.errorMsg = "数据报文不是json格式";
                        callback.compare(cmpResult);
                    }
                } else {
                    cmpResult.erorCode = -403;
                    cmpResult.errorMsg = "通讯错误";
                    callback.compare(cmpResult);
                }
            }

            // A transport failure sets only the message, so the code field keeps whatever default
            // XSFCompareResult gives it.
            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                XSFCompareResult res = new XSFCompareResult();
                res.errorMsg = "通讯失败";
                callback.compare(res);
            }
        });
    }

    /**
     * Sends the feature as a JSON body with the group tag. A hit list is returned as (id, score)
     * pairs in server order.
     */
    private static void _searchPicture(String feature, final XSPictureCallback callback) {
        Map<String, String> postParams = new HashMap<>();
        postParams.put("group", GROUP_TAG);
        postParams.put("feature", feature);
        ByteArrayEntity entity = _createEntityFromMap(postParams);

        client().post(XSApplication.getContextObject(), createURL("/face/searchforfeature"), entity, "application/json", new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                try {
                    Log.d(TAG, object.toString());
                    JSONObject result = object.getJSONObject("result");
                    // Any missing or nonzero retcode is reported as -111 through a search-type
                    // result.
                    if (result == null || !result.has("retcode") || result.getInt("retcode") != 0) {
                        invokeCallback(-111, "查找人脸特征码失败", false, callback);
                        return;
                    }

                    XSSearchModel sRet = new XSSearchModel();
                    sRet.erorCode = 0;
                    sRet.errorMsg = "找到结果";
                    JSONArray data = result.getJSONArray("data");

                    // A non-empty "data" array yields a list with code 0. An empty array gives
                    // code -115 and leaves allResults unset.
                    if (data != null && data.length() > 0) {
                        sRet.allResults = new ArrayList();

                        for (int i = 0; i<data.length(); i++) {
                            JSONObject current = data.getJSONObject(i);

                            XSPictureResult pRet = new XSPictureResult();
                            pRet.mUid = current.getString("id");
                            pRet.mScore = current.getDouble("score");
                            sRet.allResults.add(pRet);
                        }
                    } else {
                        sRet.erorCode = -115;
                        sRet.errorMsg = "找到结果";
                    }

                    callback.complete(sRet);

                } catch (JSONException e) {
                    invokeCallback(-112, "查找人脸返回的报文不合法", false, callback);
                }
            }

            // An HTTP or transport failure is reported as -114.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject object) {
                invokeCallback(-114, "查找人脸通讯失败", false, callback);
            }
        });
    }

    // Maps a raw similarity value piecewise onto a larger score scale.
    public static double changeScore(double origin) {
        // The mapping is continuous: 0.3 maps to about 70, and 0.5 maps to 85, which is where each
        // segment starts. For example, 0.4 gives 70 + 0.1 * 75 = 77.5, 0.7 gives 85 + 0.2 * 30 =
        // 91, and 1.0 gives 100. Zero or negative inputs give 0.
        double score = 0;
        if (origin <= 0) {
            score = 0;
        } else if (origin < 0.3) {
            score = origin * 233.3;
        } else if (origin < 0.5) {
            score = 70.0 + (origin - 0.30) * 75.0;
        } else {
            score = 85.0 + (origin - 0.5) * (15.0 / 0.5);
        }
        return score;
    }

    /**
     * Posts two frames as "file1" and "file2" to the live-detection path. Returns silently if
     * either bitmap is null.
     */
    public static void detectLive(Bitmap bitmap1, Bitmap bitmap2, final XSPictureCallback callback) {
        if (bitmap1 == null || bitmap2 == null) return;

        RequestParams params = new RequestParams();
        byte[] pictureData1 = ImageUtil.Bitmap2Bytes(bitmap1);
        byte[] pictureData2 = ImageUtil.Bitmap2Bytes(bitmap2);
        params.put("file1", new ByteArrayInputStream(pictureData1), "file1.jpg", "image/jpg");
        params.put("file2", new ByteArrayInputStream(pictureData2), "file2.jpg", "image/jpg");
        client().post(createURL("/face/livedetection"), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String str = new String(bytes);
                XSFModel faceResult = new XSFModel();
                // Preset to -1, so an empty body or a JSON parse error is reported with code -1
                // and a message that includes the raw body.
                faceResult.erorCode = -1;
                if (!str.isEmpty()) {
                    try {
                        Log.d(TAG, str);
                        JSONObject object = new JSONObject(str);
                        JSONObject data = object.getJSONObject("result");
                        if (data == null) {
                            faceResult.erorCode = -99;
                            faceResult.errorMsg = "非活体拍摄";
                            callback.complete(faceResult);
                            return;
                        }

                        if (!data.has("retcode")) {
                            faceResult.erorCode = -98;
                            faceResult.errorMsg = "非活体拍摄";
                            callback.complete(faceResult);
                            return;
                        }

                        // retcode 0 is the only live result. Any other value is passed through as
                        // the error code.
                        if (data.getInt("retcode") == 0) {
                            faceResult.erorCode = 0;
                            faceResult.errorMsg = "活体拍摄";
                            callback.complete(faceResult);
                            return;
                        }

                        // Code 1 gets its own message, and every other nonzero code shares a
                        // generic one.
                        faceResult.erorCode = data.getInt("retcode");
                        if(faceResult.erorCode == 1){
                            faceResult.errorMsg = "疑似照片攻击";
                        }else {
                        faceResult.errorMsg = "非活体拍摄";
                        }
                        callback.complete(faceResult);
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        faceResult.errorMsg = "报文格式错误:" + str;
                        callback.complete(faceResult);
                        return;
                    }
                } else {
                    faceResult.errorMsg = "返回报文错误:" + str;
                    callback.complete(faceResult);
                }
            }

            // A transport failure also reports -1, so the caller must use the message to tell it
            // apart from a parse error.
            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                XSFModel faceResult = new XSFModel();
                faceResult.erorCode = -1;
                faceResult.errorMsg = "通讯出错";
                callback.complete(faceResult);
            }
        });
    }

    /**
     * Second step of registration, called from _detectionPicture once a feature has been
     * extracted. The uuid argument is not placed in the request body.
     */
    private static void _registerPicture(String uuid, String feature, final XSPictureCallback callback) {

        // Reads back the id that registerPicture or registerPictureV1 stored before detection
        // started. Whichever of those calls ran last before this point decides the id used.
        String XSid = XSFaceSingleton.instance().getUserData("rcuid");
        if (XSid == null || XSid.length() < 2) {
            invokeCallback(-404, "用户名不合法，请重新选择图片后重试", true, callback);
            return;
        }
        Map<String, String> postParams = new HashMap<>();
        postParams.put("id", XSid);
        postParams.put("group", GROUP_TAG);
        postParams.put("feature", feature);
        ByteArrayEntity entity = _createEntityFromMap(postParams);

        // Only the exact value "v1" selects the v1 path. Anything else, including null or "old",
        // uses "/face/register/".
        String registerUrl = XSFaceSingleton.instance().getUserData("registerurl");

        String finalUrl = "/face/register/";
        // The two paths differ only in the trailing "v1" segment after "/face/register/".
        if (registerUrl != null && registerUrl.equals("v1")) {
            finalUrl = "/face/register/v1";
        }

        client().post(XSApplication.getContextObject(), createURL(finalUrl), entity, "application/json", new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                try {
                    JSONObject result = object.getJSONObject("result");
                    // A missing or nonzero retcode is reported as -11, a parse failure as -12 and
                    // a transport failure as -14, all through register-type results.
                    if (result == null || !result.has("retcode") || result.getInt("retcode") != 0) {
                        invokeCallback(-11, "解析人脸特征码失败", true, callback);
                        return;
                    }

                    XSRegisterPicureModel pRet = new XSRegisterPicureModel();
                    pRet.erorCode = 0;
                    pRet.errorMsg = "注册成功";
                    callback.complete(pRet);
                } catch (JSONException e) {
                    invokeCallback(-12, "注册人脸返回的报文不合法", true, callback);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject object) {
                invokeCallback(-14, "注册人脸通讯失败", true, callback);
            }
        });
    }

    /**
     * Rejects a null id or one shorter than 2 characters with -404. Otherwise it stores the id and
     * the "old" endpoint marker in the singleton, then starts detection in register mode.
     */
    public static void registerPicture(Bitmap bmp, String XSid, XSPictureCallback callback) {

        if (XSid == null || XSid.length() < 2) {
            invokeCallback(-404, "用户名不合法，请重新选择图片后重试", true, callback);
            return;
        }

        // These entries must be set before _detectionPicture, because _registerPicture reads them
        // only after the detection reply arrives.
        XSFaceSingleton.instance().setUserData("rcuid", XSid);
        XSFaceSingleton.instance().setUserData("registerurl", "old");


        _detectionPicture(bmp, true, callback);
    }

    /**
     * Same as registerPicture, except that it stores the "v1" marker so the v1 register path is
     * chosen later.
     */
    public static void registerPictureV1(Bitmap bmp, String XSid, XSPictureCallback callback) {

        if (XSid == null || XSid.length() < 2) {
            invokeCallback(-404, "用户名不合法，请重新选择图片后重试", true, callback);
            return;
        }

        XSFaceSingleton.instance().setUserData("rcuid", XSid);
        XSFaceSingleton.instance().setUserData("registerurl", "v1");

        _detectionPicture(bmp, true, callback);
    }

    /**
     * Starts detection in search mode, so the extracted feature is sent to _searchPicture and the
     * caller receives an XSSearchModel.
     */
    public static void searchPicture(Bitmap bmp, XSPictureCallback callback) {
        _detectionPicture(bmp, false, callback);
    }

    /**
     * A null bitmap returns without calling the callback.
     */
    private static void _detectionPicture(Bitmap bmp, final boolean register, final XSPictureCallback callback) {
        if (bmp == null) return;

        RequestParams params = new RequestParams();
        // Sends only one image, as "file1". The register flag is kept by the handler and decides
        // both the next request and the result type used for errors.
        byte[] pictureData = ImageUtil.Bitmap2Bytes(bmp);
        params.put("file1", new ByteArrayInputStream(pictureData), "file1.jpg", "image/jpg");
        client().post(createURL("/face/detectionface"), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String str = new String(bytes);
                if (!str.isEmpty()) {
                    try {
                        Log.d(TAG, str);
                        JSONObject object = new JSONObject(str);
                        JSONObject data = object.getJSONObject("result");
                        // A failed detection is reported as -1, a parse error as -98, an empty
                        // body as -99 and a transport failure as -998.
                        if (data == null || !data.has("retcode") || data.getInt("retcode") != 0) {
                            invokeCallback(-1, "解析人脸特征码失败", register, callback);
                            return;
                        }
                        // The uuid is read from the top level of the reply, not from "result".
                        // Only the first detected face's feature is used.
                        String uuid = object.getString("uuid");
                        JSONArray dd = data.getJSONArray("data");
                        JSONObject sdd = dd.getJSONObject(0);
                        String base64str = sdd.getString("feature");

                        // Chains into the second request. Its handler, not this one, delivers the
                        // final callback on success.
                        if (register) {
                            _registerPicture(uuid, base64str, callback);
                        } else {
                            _searchPicture(base64str, callback);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        invokeCallback(-98, "解析服务器返回报文失败", register, callback);
                    }
                } else {
                    invokeCallback(-99, "服务器返回报文为空", register, callback);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                invokeCallback(-998, "通讯失败，请检查网络后重试", register, callback);
            }
        });
    }

    /**
     * Builds XSRegisterPicureModel when register is true and XSSearchModel otherwise, so callers
     * can tell the flow from the result's type.
     */
    private static void invokeCallback(int retcode, String msg, boolean register, final XSPictureCallback callback) {
        if (register) {
            XSRegisterPicureModel ret = new XSRegisterPicureModel();
            ret.erorCode = retcode;
            ret.errorMsg = msg;
            callback.complete(ret);
        } else {
            XSSearchModel ret = new XSSearchModel();
            ret.erorCode = retcode;
            ret.errorMsg = msg;
            callback.complete(ret);
        }
    }

    /**
     * Copies each map entry into a JSON object and returns its UTF-8 bytes with a JSON content
     * type. It returns null if either conversion step throws.
     */
    private static ByteArrayEntity _createEntityFromMap(Map<String, String> params) {
        JSONObject jObject = new JSONObject();
        try {
            Set<String> keys = params.keySet();
            Iterator iterator = keys.iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                Object value = params.get(key);
                jObject.put(key, value);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // The null return goes straight into the post call made by the search and register
            // methods.
            return null;
        }
        try {
            ByteArrayEntity entity = new ByteArrayEntity(jObject.toString().getBytes("UTF-8"));
            entity.setContentType(new BasicHeader("Content-Type", "application/json"));
            return entity;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds four fixed prompt pairs on first use. Their left/right codes are 1/2 for blinking,
     * 3/4 for turning the head left and right, 7/8 for looking up and down, and 5/6 for opening
     * the mouth. Each pair has a 10 second limit and a threshold of 5.
     */
    public static ArrayList<RuleData> getTestData() {
        if (allTipsArray == null) {
            allTipsArray = new ArrayList();
            RuleData data1 = new RuleData();
            data1.left = 1;
            data1.leftmess = "请眨眼";
            data1.leftmess_en = "Please close your eyes";
            data1.right = 2;
            data1.rightmess = "请眨眼";
            data1.rightmess_en = "Please close your eyes";
            data1.second = 10;
            data1.dthreshold = 5;
            allTipsArray.add(data1);


            RuleData data2 = new RuleData();
            data2.left = 3;
            data2.leftmess = "请向左摇头";
            data2.leftmess_en = "Please shake head to the left";
            data2.right = 4;
            data2.rightmess = "请向右摇头";
            data2.rightmess_en = "Please shake head to the right";
            data2.second = 10;
            data2.dthreshold = 5;
            allTipsArray.add(data2);



            RuleData data3 = new RuleData();
            data3.left = 7;
            data3.leftmess = "请抬头";
            data3.leftmess_en = "Please look up up";
            data3.right = 8;
            data3.rightmess = "请低头";
            data3.rightmess_en = "Please bend down";
            data3.second = 10;
            data3.dthreshold = 5;
            allTipsArray.add(data3);



            RuleData data4 = new RuleData();
            data4.left = 5;
            data4.leftmess = "请张嘴";
            data4.leftmess_en ="Please open your mouth";
            data4.right = 6;
            data4.rightmess = "请张嘴";
            data4.rightmess_en = "Please open your mouth";
            data4.second = 10;
            data4.dthreshold = 5;
            allTipsArray.add(data4);

            // Clears both completion flags on every entry, but only when the list is first built.
            // Later calls return the same objects with whatever flags callers have set since.
            for (RuleData data : allTipsArray) {
                data.leftflag = false;
                data.rightflag = false;
            }

        }
        return allTipsArray;
    }
}
