/*
 * Parses incoming JSON into an IssueBean and dispatches on its action type. "001" saves a signing
 * record, "003" unbinds, and "006" checks the server binding and rebinds when it differs. Every
 * path needs the login bean loaded from the local cache when the builder is constructed. The save
 * and unbind replies are only logged. Rebinding is strictly ordered: record runs only inside the
 * unbind success callback.
 */
package com.pritator.hlj.electronic.card.builder;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.pritator.hlj.base.JinLinApp;
import com.pritator.hlj.base.bean.electronic_card.GetEleCardUserInfoEntity;
import com.pritator.hlj.base.bean.param.electronic_card.GetEleCardUserInfoParam;
import com.pritator.hlj.base.bean.param.electronic_card.SaveEsscUserInfoParam;
import com.pritator.hlj.base.listener.OkGoRequestCallback;
import com.pritator.hlj.base.utils.DataCache2LocalFileHelper;
import com.pritator.hlj.base.utils.OkGoManager;
import com.pritator.hlj.base.utils.log.LogUtil;
import com.pritator.hlj.base.utils.time.TimeUtil;
import com.pritator.hlj.electronic.card.bean.IssueBean;
import com.pritator.hlj.electronic.card.bean.entity.SaveESSCUserInfoEntity;
import com.pritator.hlj.electronic.card.bean.param.electronic_card.RelieveUserInfoParam;
import com.pritator.hlj.login.bean.UserLoginEntity;

import org.jetbrains.annotations.Nullable;

public final class ElectronicCardBuilder {

    private static final String TAG = "ElectronicCardBuilder";


    /**
     * Field initializers run before this body, so loginBean has already been read from the cache
     * at this point.
     */
    public ElectronicCardBuilder() {
        LogUtil.e(TAG, "ElectronicCardBuilder");
    }

    public void biz(String result) {
        LogUtil.e(TAG, "biz1");
        LogUtil.e("p0");
        LogUtil.e(result);


        IssueBean bean = null;



        try {
            // Malformed JSON is logged and swallowed, leaving bean null so the next check returns.
            bean = JSONObject.parseObject(result, IssueBean.class);
        } catch (Exception e) {
            LogUtil.e(TAG,e);

        }

        // A missing action type does nothing. Unknown codes, including an empty string, also match
        // no case and are dropped silently.
        if (bean == null || bean.getActionType() == null) {
            return;
        }

        LogUtil.e(TAG, "biz2");
        switch (bean.getActionType()) {

            case "001":
                record(bean);
                break;
            case "003":
                unBind(bean);
                break;
            case "006":
                onCheck(bean);
                break;
        }
    }

    /**
     * Loaded once per instance, so a later login or logout is not seen. If nothing is cached it is
     * null and every action returns immediately.
     */
    private UserLoginEntity.LoginBean loginBean = (UserLoginEntity.LoginBean) DataCache2LocalFileHelper.loadSerializedObject(JinLinApp.getContext(),"user_info");

    private final void record(final IssueBean bean) {
        if (loginBean==null){
            return;

        }
        LogUtil.e(TAG, "record");
        // Each empty field is replaced with today's date as a yyyy-MM-dd string. The action type
        // is never empty here. When reached through unBindAndRecord it still holds "006", and that
        // is the value sent.
        bean.setSignDate(TextUtils.isEmpty(bean.getSignDate()) ? TimeUtil.getCurrentDateAccordingToFormat("yyyy-MM-dd") : bean.getSignDate());
        bean.setValidDate(TextUtils.isEmpty(bean.getValidDate()) ? TimeUtil.getCurrentDateAccordingToFormat("yyyy-MM-dd") : bean.getValidDate());
        bean.setSignSeq(TextUtils.isEmpty(bean.getSignSeq()) ? TimeUtil.getCurrentDateAccordingToFormat("yyyy-MM-dd") : bean.getSignSeq());
        bean.setSignLevel(TextUtils.isEmpty(bean.getSignLevel()) ? TimeUtil.getCurrentDateAccordingToFormat("yyyy-MM-dd") : bean.getSignLevel());
        bean.setActionType(TextUtils.isEmpty(bean.getActionType()) ? TimeUtil.getCurrentDateAccordingToFormat("yyyy-MM-dd") : bean.getActionType());



        SaveEsscUserInfoParam param = new SaveEsscUserInfoParam();
        param.setActionType(bean.getActionType());
        // ID number, phone and name come from the cached login, while the signing details come
        // from the incoming message.
        param.setEsscNo(loginBean.getSfzh());
        param.setMobile(loginBean.getPhone());
        param.setName(loginBean.getAccountName());
        param.setSignDate(bean.getSignDate());
        param.setSignLevel(bean.getSignLevel());
        param.setSignSeq(bean.getSignSeq());
        param.setValidDate(bean.getValidDate());
        param.setSignNo(bean.getSignNo());

        // Only logged on either outcome; the caller gets no result back.
        OkGoManager.Companion.getInstance().okGoRequestManage("/sisp/iface/elecard/saveESSCUserInfo", param, SaveESSCUserInfoEntity.class, new OkGoRequestCallback<SaveESSCUserInfoEntity>() {
            @Override
            public void onError(@Nullable Throwable throwable) {
                LogUtil.e(TAG,throwable);
            }

            @Override
            public void onSuccess(SaveESSCUserInfoEntity saveESSCUserInfoEntity) {
                LogUtil.e(TAG,saveESSCUserInfoEntity);
            }
        });
    }

    private final void unBind(IssueBean bean) {
        if (loginBean==null){
            return;

        }
        LogUtil.e(TAG, "unBind");

        RelieveUserInfoParam param = new RelieveUserInfoParam();
        // Concatenating with "" turns a null ID or sign number into the text "null" instead of
        // passing null.
        param.setEsscNo(""+loginBean.getSfzh());
        param.setSignNo("" + bean.getSignNo());

        OkGoManager.Companion.getInstance().okGoRequestManage("/sisp/iface/elecard/relieveUserInfo", param, SaveESSCUserInfoEntity.class, new OkGoRequestCallback<SaveESSCUserInfoEntity>() {
            @Override
            public void onError(@Nullable Throwable throwable) {
                LogUtil.e(TAG,throwable);
            }

            @Override
            public void onSuccess(SaveESSCUserInfoEntity saveESSCUserInfoEntity) {
                LogUtil.e(TAG,saveESSCUserInfoEntity);
            }
        });


    }

    private final void onCheck(final  IssueBean bean) {
        if (loginBean==null){
            return;

        }
        // An empty cached ID number stops the check before any request is sent.
        if (TextUtils.isEmpty(loginBean.getSfzh())) {
            return;
        }

        LogUtil.e(TAG, "onCheck");
        GetEleCardUserInfoParam param = new GetEleCardUserInfoParam();
        param.setEsscNo("" + loginBean.getSfzh());//身份证号


        OkGoManager.Companion.getInstance().okGoRequestManage("/sisp/iface/elecard/getEleCardUserInfo", param, GetEleCardUserInfoEntity.class, new OkGoRequestCallback<GetEleCardUserInfoEntity>() {
            @Override
            public void onError(@Nullable Throwable throwable) {
                LogUtil.e(TAG,throwable);
            }

            @Override
            public void onSuccess(GetEleCardUserInfoEntity getEleCardUserInfoEntity) {

                // A non-success reply triggers a rebind, but only if the message carries a sign
                // number.
                if (getEleCardUserInfoEntity!=null&&!getEleCardUserInfoEntity.isSuccess() ){
                    if (bean==null||TextUtils.isEmpty(bean.getSignNo())){
                        return;
                    }
                    //先 解绑
                    //再绑定
                    LogUtil.e("record 1");
                    unBindAndRecord(bean);

                }else {
                    // On success, the server's sign number is compared with the message's. If both
                    // are "A1", nothing happens. If the server holds "B2" and the message "A1",
                    // the user is unbound and then recorded with "A1".
                    if (getEleCardUserInfoEntity!=null&&getEleCardUserInfoEntity.isSuccess()&&getEleCardUserInfoEntity.getData()!=null&&getEleCardUserInfoEntity.getData().getSignNo()!=null){

                        if (bean==null||TextUtils.isEmpty(bean.getSignNo())){
                            return;
                        }

                        if (bean.getSignNo().equals(getEleCardUserInfoEntity.getData().getSignNo())){
                            return;

                        }else {
                            LogUtil.e("record 2");
                            unBindAndRecord(bean);
                        }
                    }else {
                        // A successful reply with no data or no sign number changes nothing.
                        return;

                    }
                }

            }
        });

    }

    /**
     * Unbinds using the message's sign number and saves the record only after the unbind succeeds.
     * If the unbind fails, record never runs and the error is only logged.
     */
    private final void unBindAndRecord(final IssueBean bean) {

        if (loginBean==null){
            return;

        }
        LogUtil.e(TAG, "unBind");

        RelieveUserInfoParam param = new RelieveUserInfoParam();
        param.setEsscNo(""+loginBean.getSfzh());
        param.setSignNo("" + bean.getSignNo());

        OkGoManager.Companion.getInstance().okGoRequestManage("/sisp/iface/elecard/relieveUserInfo", param, SaveESSCUserInfoEntity.class, new OkGoRequestCallback<SaveESSCUserInfoEntity>() {
            @Override
            public void onError(@Nullable Throwable throwable) {
                LogUtil.e(TAG,"unBindAndRecord 1");
                LogUtil.e(TAG,throwable);

            }

            @Override
            public void onSuccess(SaveESSCUserInfoEntity saveESSCUserInfoEntity) {
                LogUtil.e(TAG,"unBindAndRecord 2");
                LogUtil.e(TAG,saveESSCUserInfoEntity);
                record(bean);

            }
        });


    }
}
