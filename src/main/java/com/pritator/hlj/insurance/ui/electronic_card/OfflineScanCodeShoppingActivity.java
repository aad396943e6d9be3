/*
 * After the base afterOnSceneResult hook fires, asks the server for electronic card information by
 * QR code. If the reply is valid, it opens the card QR-code screen and closes itself; otherwise it
 * shows the server message in a dialog. Loading dialogs, getData and the success and failure
 * callbacks come from UrlGetBaseActivity.
 */
package com.pritator.hlj.insurance.ui.electronic_card;

import android.os.Handler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pritator.hlj.base.bean.old_age.OldAgeObjectEntity;
import com.pritator.hlj.base.utils.log.LogUtil;
import com.pritator.hlj.base.widget.TitleBar;
import com.pritator.hlj.insurance.R;
import com.pritator.hlj.insurance.ui.pension.UrlGetBaseActivity;

import org.jetbrains.annotations.NotNull;

/**
 * 线下扫码购物
 */
@Deprecated
@Route(path = "/insurance/OfflineScanCodeShoppingActivity")
public class OfflineScanCodeShoppingActivity extends UrlGetBaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_insurance_qr_code;
    }

    @Override
    public void setTitleBar(@NotNull TitleBar titleBar) {
        titleBar.setTitle(R.string.insurance_offline_scan_code_shopping);
    }


    @Override
    public void onCallFail(Throwable e) {
        super.onCallFail(e);
    }

    @Override
    protected void afterOnSceneResult() {
        showLoadingDialog();
        // The reply type is given as OldAgeObjectEntity, which afterOnCallSuccess checks with
        // instanceof before reading it.
        getData("", "/sisp/iface/elecard/getEleCardInfoByQRCode", "0", OldAgeObjectEntity.class);
    }

    @Override
    protected <T> void afterOnCallSuccess(T entity, String apiName) {
        // Dismissed before any check, so the dialog closes for every entity type.
        dismissLoadingDialog();
        if (entity instanceof OldAgeObjectEntity) {
            OldAgeObjectEntity response = (OldAgeObjectEntity) entity;

            // The outer wrapper must report success and carry nested data; otherwise the outer
            // message is shown and nothing else happens.
            if (response == null || !response.isSuccess() || response.getData() == null || response.getData().getData() == null) {
                showErrorMsgDialog(response.getMessage() + "");
                return;
            }
            // The inner code must be "0" and busSeqFlag "1". For example, code "0" with flag "0"
            // still shows the inner msg and stays on this screen.
            if (!response.getData().getCode().equals("0")
                    || !response.getData().getData().getBusSeqFlag().equals("1")) {
                showErrorMsgDialog(response.getData().getMsg() + "");
                return;
            }

            // The card screen opens after 500 ms, and this one then finishes, so going back does
            // not return here.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    ARouter.getInstance().build("/electronic/ElectronicCardCodeQRActivity").navigation();
                    myFinish();
                }
            }, 500);
        }
        // Reached for non-OldAgeObjectEntity results and after navigation is scheduled; the early
        // returns skip it.
        LogUtil.e("onCallSuccess entity");
        LogUtil.e(entity);
    }
}
