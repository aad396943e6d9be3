/*
 * Declares the model, view and presenter roles for saving electronic-card user info. The presenter
 * and model both take the save request, and the presenter's success and failure callbacks mirror
 * the view's, with an added Class argument on success.
 */
package com.pritator.hlj.electronic.card.mvp.electronic_card;

import com.pritator.hlj.base.bean.param.electronic_card.SaveEsscUserInfoParam;

/**
 * Function : 电子证照契约
 */

public interface ElectronicCardContract {
    interface Presenter {
        <T> void onCallSuccess(T obj, Class<T> cls);

        void onCallFail(Throwable throwable);

        <T> void requestSaveESSCUserInfo(SaveEsscUserInfoParam param, String url, Class<T> cls);
    }

    interface Model {
        <T> void requestSaveESSCUserInfo(SaveEsscUserInfoParam param, String url, Class<T> cls);
    }

    interface View {
        <T> void onCallSuccess(T obj);

        void onCallFail(Throwable throwable);
    }
}
