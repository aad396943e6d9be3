/*
 * Runs the old-age requests through the shared OkGo request manager and opens the password-check
 * screen by route. Every success and error goes back to the presenter passed to the constructor,
 * which relays it to its view. Only requestData reports its apiName on success; requestDataForGet
 * and getSignNo report an empty string, so a view cannot tell their results apart by name.
 */
package com.pritator.hlj.insurance.mvp.person.old_age;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pritator.hlj.base.bean.param.electronic_card.GetEleCardUserInfoParam;
import com.pritator.hlj.base.bean.param.old_age.OldAgeParam;
import com.pritator.hlj.base.listener.OkGoRequestCallback;
import com.pritator.hlj.base.utils.OkGoManager;

import org.jetbrains.annotations.Nullable;

public class OldAgeModel implements OldAgeContract.Model {

    /**
     * Set once in the constructor; OldAgePresenter passes itself, so all callbacks return to the
     * presenter that owns this model.
     */
    private OldAgePresenter oldAgePresenter;

    public OldAgeModel(OldAgePresenter presenter) {
        oldAgePresenter = presenter;
    }

    @Override
    public void getBusiSeq() {
        // Only opens the route; nothing is requested and nothing is reported back to the
        // presenter.
        ARouter.getInstance().build("/electronic/ElectronicValidatePwdActivity")
                .navigation();
    }

    @Override
    public <T> void requestData(OldAgeParam param, String apiName, String workType, final Class<T> cls) {

        // workType and param go to the manager, and the reply is delivered typed as cls to
        // onSuccess or as the error to onError.
        OkGoManager.Companion.getInstance().okGoRequestManage(workType, param, cls, new OkGoRequestCallback<T>() {
            @Override
            public void onSuccess(T result) {
                oldAgePresenter.onCallSuccess(result, apiName, cls);
            }

            @Override
            public void onError(@Nullable Throwable e) {
                oldAgePresenter.onCallFail(e);
            }
        });
    }

    @Override
    public <T> void requestDataForGet(String workType, final Class<T> cls) {
        // No body is sent here; only workType and the result type reach the manager.
        OkGoManager.Companion.getInstance().okGoRequestManageForGet(workType, cls, new OkGoRequestCallback<T>() {
            @Override
            public void onSuccess(T result) {
                oldAgePresenter.onCallSuccess(result, "", cls);
            }

            @Override
            public void onError(@Nullable Throwable e) {
                oldAgePresenter.onCallFail(e);
            }
        });
    }

    @Override
    public <T> void getSignNo(GetEleCardUserInfoParam param, String workType, final Class<T> cls) {
        // Same path as requestData but with an electronic card parameter and no api name on
        // success.
        OkGoManager.Companion.getInstance().okGoRequestManage(workType, param, cls, new OkGoRequestCallback<T>() {
            @Override
            public void onSuccess(T result) {
                oldAgePresenter.onCallSuccess(result, "", cls);
            }

            @Override
            public void onError(@Nullable Throwable e) {
                oldAgePresenter.onCallFail(e);
            }
        });
    }

}
