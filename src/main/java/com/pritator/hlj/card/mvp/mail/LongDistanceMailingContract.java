/*
 * Defines the three layers of the mailing feature: the view receives outcomes, the presenter
 * forwards requests to the model and relays its results, and the model issues the calls. Success
 * and failure carry nothing that says which request produced them, so a view that issues several
 * requests must keep track of that itself.
 */
package com.pritator.hlj.card.mvp.mail;

import com.pritator.hlj.card.bean.param.mail.GetMailStatusInfoParam;
import com.pritator.hlj.card.bean.param.mail.InsertMailInfoParam;

/**
 * 邮寄 MVP接口
 */
public interface LongDistanceMailingContract {


    interface View {

        /**
         * 调用成功（通过）
         * @param <T>
         */
        <T> void onCallSuccess(T result);

        /**
         * 调用失败（不通过）
         */
        void onCallFail(Throwable error);
    }

    interface Presenter {

        /**
         * 调用成功（通过）
         * @param <T>
         */
        <T> void onCallSuccess(T result);

        /**
         * 调用失败（不通过）
         */
        void onCallFail(Throwable error);


        void requestMailApply(GetMailStatusInfoParam param);

        void requestMailStatusInfo(GetMailStatusInfoParam param);

        void requestInsertMailInfo(InsertMailInfoParam param);

        void cancelMailApply();
    }

    interface Model {
        void requestMailApply(GetMailStatusInfoParam param);

        void requestMailStatusInfo(GetMailStatusInfoParam param);

        void requestInsertMailInfo(InsertMailInfoParam param);

        void cancelMailApply();
    }
}
