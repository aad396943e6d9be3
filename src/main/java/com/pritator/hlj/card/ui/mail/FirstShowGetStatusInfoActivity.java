/*
 * Runs a mail-status query for the logged-in user as soon as the screen opens and routes on the
 * result. A successful result shows the server message in a dialog. Code "203" opens the mail
 * notice screen, code "IFAC-EERR-301" shows a toast and closes the screen, and anything else shows
 * an error dialog. The screen itself shows only the loading dialog while it waits.
 */
package com.pritator.hlj.card.ui.mail;

import android.content.DialogInterface;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pritator.hlj.base.JinLinApp;
import com.pritator.hlj.base.bean.BaseResultEntity;
import com.pritator.hlj.base.utils.ToastUtils;
import com.pritator.hlj.card.R;
import com.pritator.hlj.card.bean.mail.ResultEntity;
import com.pritator.hlj.card.bean.param.mail.GetMailStatusInfoParam;

import org.jetbrains.annotations.Nullable;

/**
 * Description : 查询邮寄状态，未申请时进入邮寄须知页面
 */
@Route(path = "/card/FirstShowGetStatusInfoActivity", priority = 1)
public class FirstShowGetStatusInfoActivity extends BaseMailActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_other;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set by the base onCreate just above, so the request starts right away.
        if (presenter != null) {
            // Cancelling the loading dialog stops the request and closes the screen.
            showLoadingDialogCanCancelable(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    presenter.cancelMailApply();
                    //退出
                    finish();
                }
            });
            GetMailStatusInfoParam getMailStatusInfoParam = new GetMailStatusInfoParam();
            // The query is keyed by the ID number and account name held in JinLinApp.
            getMailStatusInfoParam.setSfzh(JinLinApp.getSfzh());
            getMailStatusInfoParam.setXm(JinLinApp.getAccountName());
            presenter.requestMailApply(getMailStatusInfoParam);
        }
    }

    /**
     * 获取邮寄信息失败
     *
     * @param throwable 错误
     */
    @Override
    public void onCallFail(Throwable throwable) {
        // Dismisses the loading dialog through super, then closes, since the screen has nothing
        // else to show.
        super.onCallFail(throwable);
        finish();
    }

    /**
     * 获取邮寄信息成功
     *
     * @param result 结果
     */
    @Override
    public  <T> void onCallSuccess(T result) {

        super.onCallSuccess(result);
        // Results that are not a BaseResultEntity are ignored, and the screen stays open with the
        // loading dialog already dismissed.
        if (result instanceof BaseResultEntity) {
                ResultEntity resultEntity = (ResultEntity) result;

                // Success is checked before any status code, so a successful reply never reaches
                // the "203" navigation branch.
                if (resultEntity != null && resultEntity.isSuccess()) {
                    showErrorMessageDialog(resultEntity.getMessage());
                } else if (resultEntity != null && resultEntity.getStatusCode() != null && resultEntity.getStatusCode().equals("203")){
                    //未申请
                    startMailing();
                }
                else if (resultEntity != null && resultEntity.getStatusCode() != null && resultEntity.getStatusCode().equals("IFAC-EERR-301")){
                    ToastUtils.INSTANCE.showGravityShortToast(JinLinApp.getContext(), "" + resultEntity.getMessage());
                    finish();
                }  else {
                    showErrorMessageDialog(resultEntity.getMessage());
                }
            }

    }


    /**
     * 邮寄信息获取成功
     *
     * @param message 提示
     */
    private void mailSuccess(String message) {
        ToastUtils.INSTANCE.showGravityShortToast(JinLinApp.getContext(), "" + message);
        finish();
    }

    private void startMailing() {
        // Finishing after navigation means Back from the notice screen does not return to this
        // empty screen.
        ARouter.getInstance().build("/card/MailNoticeActivity").navigation();
        finish();

    }
}
