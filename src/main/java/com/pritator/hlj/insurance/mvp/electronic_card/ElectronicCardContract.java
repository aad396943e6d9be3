/*
 * Declares model, view and presenter roles for electronic-card screens: fetching card user info
 * and saving user info. The presenter also takes a request using GetEleCardUserInfoParam and
 * receives generic success and failure callbacks, while the view receives only the result object
 * or the throwable.
 */
package com.pritator.hlj.insurance.mvp.electronic_card;

import com.pritator.hlj.base.bean.param.electronic_card.GetEleCardUserInfoParam;
import com.pritator.hlj.base.bean.param.electronic_card.SaveEsscUserInfoParam;

/**
 * 功能: 电子证照MVP接口
 */
public interface ElectronicCardContract {

    interface Model {
        void getEleCardUserInfo();

        <T> void requestSaveESSCUserInfo(SaveEsscUserInfoParam param, String url, Class<T> cls);
    }

    interface View {
        <T> void onCallSuccess(T obj);

        void onCallFail(Throwable throwable);

    }

    interface Presenter {
        void getEleCardUserInfo();

        <T> void requestGetEleCardUserInfo(GetEleCardUserInfoParam param, String url, Class<T> cls);

        <T> void onCallSuccess(T obj, Class<T> cls);

        void onCallFail(Throwable throwable);

        <T> void requestSaveESSCUserInfo(SaveEsscUserInfoParam param, String url, Class<T> cls);
    }
}
