/*
 * Callbacks for ChangePwdPresenter; onChangePwdFailed gets 1 after a failed check and 2 after a
 * failed reset.
 */
package com.pritator.hlj.mine.mvp

import com.pritator.hlj.mine.bean.MineBasicBean

interface IChangePwdView {

    fun onCheckPwdSuccess(entity: MineBasicBean)

    fun onResetPwdSuccess(entity: MineBasicBean)

    fun onChangePwdFailed(what: Int)

}
