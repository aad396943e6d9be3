/*
 * Sends the mailing feature's three requests through the shared OkGo request manager and hands
 * each outcome back to the presenter it was built with. Every request parses its reply as
 * ResultEntity and routes success to onCallSuccess and errors to onCallFail. The presenter
 * therefore sees one stream of results for all three endpoints, and only the mail application
 * request can be cancelled.
 */
package com.pritator.hlj.card.mvp.mail;

import com.pritator.hlj.base.listener.OkGoRequestCallback;
import com.pritator.hlj.base.utils.OkGoManager;
import com.pritator.hlj.card.bean.mail.ResultEntity;
import com.pritator.hlj.card.bean.param.mail.GetMailStatusInfoParam;
import com.pritator.hlj.card.bean.param.mail.InsertMailInfoParam;

import org.jetbrains.annotations.Nullable;

/**
 * 邮寄 MVP Model层
 */
public class LongDistanceMailingModel implements LongDistanceMailingContract.Model {

    /**
     * Set once in the constructor; every callback below reports through this reference.
     */
    private LongDistanceMailingPresenter longDistanceMailingPresenter;

    public LongDistanceMailingModel(LongDistanceMailingPresenter longDistanceMailingPresenter) {
        this.longDistanceMailingPresenter = longDistanceMailingPresenter;
    }

    @Override
    public void requestMailApply(GetMailStatusInfoParam param) {
        // Submits the status parameter to the mail application path and hands the parsed reply on
        // without inspecting its contents.
        OkGoManager.Companion.getInstance().okGoRequestManage("/sisp/iface/cssp/mailApply", param, ResultEntity.class, new OkGoRequestCallback<ResultEntity>() {
            @Override
            public void onError(@Nullable Throwable e) {
                // The error may be null, since the parameter is marked nullable, and it is passed
                // on as is.
                longDistanceMailingPresenter.onCallFail(e);
            }

            @Override
            public void onSuccess(ResultEntity entity) {
                longDistanceMailingPresenter.onCallSuccess(entity);
            }
        });
    }

    @Override
    public void requestMailStatusInfo(GetMailStatusInfoParam param) {
        OkGoManager.Companion.getInstance().okGoRequestManage("/sisp/iface/cssp/getMailStatusInfo", param, ResultEntity.class, new OkGoRequestCallback<ResultEntity>() {
            @Override
            public void onError(@Nullable Throwable e) {
                longDistanceMailingPresenter.onCallFail(e);
            }

            @Override
            public void onSuccess(ResultEntity entity) {
                longDistanceMailingPresenter.onCallSuccess(entity);
            }
        });
    }

    @Override
    public void requestInsertMailInfo(InsertMailInfoParam param) {
        OkGoManager.Companion.getInstance().okGoRequestManage("/sisp/iface/cssp/insertMailInfo", param, ResultEntity.class, new OkGoRequestCallback<ResultEntity>() {
            @Override
            public void onError(@Nullable Throwable e) {
                longDistanceMailingPresenter.onCallFail(e);
            }

            @Override
            public void onSuccess(ResultEntity entity) {
                longDistanceMailingPresenter.onCallSuccess(entity);
            }
        });
    }

    @Override
    public void cancelMailApply() {
        // Passes the same path string that requestMailApply uses; the status and insert paths are
        // not passed here.
        OkGoManager.Companion.getInstance().myCancelTag("/sisp/iface/cssp/mailApply");
    }
}
