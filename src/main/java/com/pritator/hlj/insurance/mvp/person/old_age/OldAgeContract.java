/*
 * Groups the three roles of one request flow: a View that receives results or errors, a Presenter
 * that the view calls and that gets results back, and a Model that performs the calls. Presenter
 * and Model declare the same request methods, so the presenter can hand each call straight to the
 * model.
 */
package com.pritator.hlj.insurance.mvp.person.old_age;

import com.pritator.hlj.base.bean.param.electronic_card.GetEleCardUserInfoParam;
import com.pritator.hlj.base.bean.param.old_age.OldAgeParam;

public interface OldAgeContract {

    interface Presenter {

        <T> void onCallSuccess(T entity, String apiName, Class<T> cls);

        void onCallFail(Throwable e);

        void getBusiSeq();

        <T> void requestData(OldAgeParam param, String apiName, String url, Class<T> cls);

        <T> void requestDataForGet(String url, Class<T> cls);

        <T> void getSignNo(GetEleCardUserInfoParam param, String apiName, Class<T> cls);

    }

    interface Model {

        void getBusiSeq();

        <T> void requestData(OldAgeParam param, String apiName, String url, Class<T> cls);

        <T> void requestDataForGet(String url, Class<T> cls);

        <T> void getSignNo(GetEleCardUserInfoParam param, String apiName, Class<T> cls);

    }

    interface View {

        <T> void onCallSuccess(T entity, String apiName);

        void onCallFail(Throwable e);

    }
}
