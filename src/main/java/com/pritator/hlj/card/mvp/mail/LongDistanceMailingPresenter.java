/*
 * Mediates between a view and a model it creates for itself. Request methods delegate straight to
 * the model, and the model's callbacks are relayed straight to the view. The model is built with
 * this presenter in the constructor, so each presenter has exactly one model.
 */
package com.pritator.hlj.card.mvp.mail;

import com.pritator.hlj.card.bean.param.mail.GetMailStatusInfoParam;
import com.pritator.hlj.card.bean.param.mail.InsertMailInfoParam;

/**
 * 邮寄 MVP中介者
 */
public class LongDistanceMailingPresenter implements LongDistanceMailingContract.Presenter {

    private LongDistanceMailingModel model;
    private LongDistanceMailingContract.View view;

    public LongDistanceMailingPresenter(LongDistanceMailingContract.View view) {
        this.view = view;
        model = new LongDistanceMailingModel(this);
    }

    @Override
    public void onCallFail(Throwable error) {
        // The error can be null when the model passes on a null from its request callback.
        view.onCallFail(error);
    }

    @Override
    public <T> void onCallSuccess(T result) {
        view.onCallSuccess(result);
    }

    @Override
    public void requestMailApply(GetMailStatusInfoParam param) {
        model.requestMailApply(param);
    }

    @Override
    public void requestMailStatusInfo(GetMailStatusInfoParam param) {
        model.requestMailStatusInfo(param);
    }

    @Override
    public void requestInsertMailInfo(InsertMailInfoParam param) {
        model.requestInsertMailInfo(param);
    }

    @Override
    public void cancelMailApply() {
        model.cancelMailApply();
    }
}
