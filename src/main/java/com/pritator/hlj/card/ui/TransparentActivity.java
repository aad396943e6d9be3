/*
 * Runs an application-eligibility check behind a translucent screen before the card application
 * form opens. onCreate shows a cancelable loading dialog, reads the cached login stored as
 * "user_info" and sends CanApply with its ID number and user name. Every result closes this
 * activity. A passed check first starts CardApplyActivity, a refused one shows the server's
 * message, and a failed request closes without any message.
 */
package com.pritator.hlj.card.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pritator.hlj.base.bean.param.register.ApplyCardParam;
import com.pritator.hlj.base.dialog.LoadingProgressDialog;
import com.pritator.hlj.base.utils.DataCache2LocalFileHelper;
import com.pritator.hlj.base.utils.ToastUtils;
import com.pritator.hlj.base.utils.log.LogUtil;
import com.pritator.hlj.card.bean.CanApplyEntity;
import com.pritator.hlj.card.mvp.CardApplyPresenter;
import com.pritator.hlj.card.mvp.ICardApplyView;
import com.pritator.hlj.login.bean.UserLoginEntity;

import org.jetbrains.annotations.NotNull;

import qiu.niorgai.StatusBarCompat;

@Route(path = "/card/TransparentActivity", priority = 1)
public class TransparentActivity extends AppCompatActivity implements ICardApplyView {
    CardApplyPresenter presenter;
    private ApplyCardParam mParam;
    private UserLoginEntity.LoginBean loginBean;
    private LoadingProgressDialog loadingProgressDialog = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.translucentStatusBar(this, true);
        presenter = new CardApplyPresenter(this);
        showLoadingDialog();
        // If no cached login is found, no request is sent and the dialog stays until the user
        // cancels it; the cancel listener then finishes the activity.
        loginBean = (UserLoginEntity.LoginBean) DataCache2LocalFileHelper.loadSerializedObject(this, "user_info");
        if (loginBean != null) {
            presenter.CanApply(loginBean.getSfzh(),loginBean.getUserName());
        }
    }

    @Override
    public void onSuccess(@NotNull CanApplyEntity data) {
        dismissLoadingDialog();
        // A null result finishes the activity without a message.
        if(data==null){
            finish();
            return;
        }
        if(data.isSuccess()){
            Log.d("可以申领","可以申领");
            Intent intent = new Intent(TransparentActivity.this, CardApplyActivity.class);
            startActivity(intent);
        }else{
            ToastUtils.INSTANCE.showGravityShortToast(this,data.getMessage());
        }
        // finish runs on both branches, so this screen never stays behind the application form.
        finish();
    }

    @Override
    public void onFail(int onFail) {
        dismissLoadingDialog();
        finish();
    }

    /**
     * Builds a new dialog on each call. The back key can cancel it but a touch outside cannot, and
     * it is shown only if the activity is not already finishing.
     */
    public void showLoadingDialog() {
        DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                LogUtil.e(">>>>>>>>>>>>>>> onCancel()");
                if (presenter != null) {
                    presenter.cancel();
                }
                finish();
            }
        };
        this.loadingProgressDialog = new LoadingProgressDialog.Builder(this)
                .setCancelable(true)
                .setCanceledOnTouchOutside(false)
                .setDialogTip("加载中")
                .setCancelListener(cancelListener)
                .build();
        if (!isFinishing()) {
            this.loadingProgressDialog.show();
        }
    }

    public void dismissLoadingDialog() {
          loadingProgressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Dismisses and releases the dialog, then cancels any pending request before the activity
        // is destroyed.
        if (loadingProgressDialog != null) {
            loadingProgressDialog.dismiss();
            loadingProgressDialog = null;
        }
        if (presenter != null) {
            presenter.cancel();
        }
        super.onDestroy();
    }
}
