/*
 * Stand-in for the electronic social-security card SDK (hc.mhis.paic.com.essclibrary, com.pingan.ai,
 * com.esscpermission), a sign-in and identity service that cannot be had here. Only the members
 * EsscSDK and the app call. ESSCMainActivity stands for every page of the SDK: one plain screen that names the page
 * asked for (the last part of its URL's path) and hands the app's callback what the page
 * reports, built from the URL's query, which the signing answered: on the password check
 * (logoutValidatePwd) its busiSeq to onSceneResult; on the others the card actions to onResult
 * (签发 "001" with the signing details, 解除关联 "003" and 校验 "006" with the sign number).
 * Back reports "111" (closed). closeSDK finishes it.
 */
package hc.mhis.paic.com.essclibrary.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;

public class ESSCMainActivity extends AppCompatActivity {

    private static final String EXTRA_URL = "essc_url";

    /** The callback of the page opened last; an Intent can't carry it. */
    private static ESSCCallBack callBack;

    private Uri url;

    /** Opens the page on the main thread, whichever thread asks. */
    public static void start(final Context context, String url, ESSCCallBack back) {
        callBack = back;
        final Intent intent = new Intent(context, ESSCMainActivity.class).putExtra(EXTRA_URL, url);
        new Handler(Looper.getMainLooper()).post(() -> context.startActivity(intent));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EsscSDK.addDestoryActivity(this, "ESSCMainActivity");
        url = Uri.parse(getIntent().getStringExtra(EXTRA_URL));
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER_HORIZONTAL);
        page.setPadding(48, 96, 48, 48);
        TextView name = new TextView(this);
        name.setText(url.getLastPathSegment());
        name.setTextSize(22);
        page.addView(name);
        if ("logoutValidatePwd".equals(url.getLastPathSegment())) {
            addButton(page, "验证密码", null);
        } else {
            addButton(page, "签发", "001");
            addButton(page, "解除关联", "003");
            addButton(page, "校验", "006");
        }
        setContentView(page);
    }

    private void addButton(LinearLayout page, String text, final String actionType) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(v -> report(actionType));
        page.addView(button);
    }

    /** Hands the callback the action [actionType], or the password check's busiSeq when it is null. */
    private void report(String actionType) {
        if (callBack == null) {
            return;
        }
        try {
            JSONObject result = new JSONObject();
            if (actionType == null) {
                callBack.onSceneResult(result.put("busiSeq", url.getQueryParameter("busiSeq")).toString());
                return;
            }
            result.put("actionType", actionType).put("signNo", url.getQueryParameter("signNo"));
            if ("001".equals(actionType)) {
                for (String key : new String[]{"signDate", "validDate", "signSeq", "signLevel"}) {
                    result.put(key, url.getQueryParameter(key));
                }
            }
            callBack.onResult(result.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (callBack != null) {
            callBack.onResult("{\"actionType\":\"111\"}");
        }
    }
}
