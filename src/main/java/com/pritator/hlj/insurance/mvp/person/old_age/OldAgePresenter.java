/*
 * Sits between a view and an OldAgeModel it creates itself. Request calls from the view go
 * straight to the model, and the model's success and failure callbacks come back here and are
 * passed on to the view. Subclasses reuse this whole path and override only getBusiSeq.
 */
package com.pritator.hlj.insurance.mvp.person.old_age;

import com.pritator.hlj.base.bean.param.electronic_card.GetEleCardUserInfoParam;
import com.pritator.hlj.base.bean.param.old_age.OldAgeParam;

public class OldAgePresenter implements OldAgeContract.Presenter {

    private OldAgeContract.View oldAgeView;
    private OldAgeModel oldAgeModel;

    public OldAgePresenter(OldAgeContract.View view) {
        oldAgeView = view;
        // Passing this lets the model report results back; each presenter gets its own model.
        oldAgeModel = new OldAgeModel(this);
    }

    /**
     * 网络请求成功的回调
     */
    @Override
    public <T> void onCallSuccess(T entity, String apiName, Class<T> cls) {
        // Only the entity and apiName reach the view.
        oldAgeView.onCallSuccess(entity, apiName);
    }

    /**
     * 网络请求失败的回调
     */
    @Override
    public void onCallFail(Throwable e) {
        oldAgeView.onCallFail(e);
    }


    @Override
    public void getBusiSeq() {
        // Subclasses override this to open their own route instead of the model's.
        oldAgeModel.getBusiSeq();
    }

    @Override
    public <T> void requestData(OldAgeParam param, String apiName, String workType, Class<T> cls) {
        oldAgeModel.requestData(param, apiName, workType, cls);

    }

    @Override
    public <T> void requestDataForGet(String workType, Class<T> cls) {
        oldAgeModel.requestDataForGet(workType, cls);
    }

    @Override
    public <T> void getSignNo(GetEleCardUserInfoParam param, final String workType, Class<T> cls) {
        oldAgeModel.getSignNo(param, workType, cls);
    }

}
