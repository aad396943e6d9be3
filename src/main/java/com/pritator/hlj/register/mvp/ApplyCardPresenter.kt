/*
 * Looks up service districts by parent id and loads dictionary groups for the first
 * card-application form, passing results to one IApplyCardInfomationView. queryServiceBank and
 * getAllDictionary build query strings for okGoRequestManageForGet2, while getAllDictionary2 sends
 * a parameter object with an area through okGoRequestManage. Both dictionary methods report to the
 * same onALLDicSuccess and onAllDicFailed, so a view that calls both cannot tell which request a
 * result belongs to.
 */
package com.pritator.hlj.register.mvp

import com.pritator.hlj.base.listener.OkGoRequestCallback
import com.pritator.hlj.base.utils.OkGoManager
import com.pritator.hlj.register.bean.AllDictionaryEntity
import com.pritator.hlj.register.bean.ApplyInformationEntity
import com.pritator.hlj.register.bean.param.AalldictionaryParam

class ApplyCardPresenter(var applyCardView: IApplyCardInfomationView) {
    //服务网点
    fun queryServiceBank(parentId: String) {
        // parentId is concatenated into the URL as given, so an empty id yields a request ending
        // in parentId=.
        OkGoManager.getInstance().okGoRequestManageForGet2(
                "applycard-service/common/findDistrict?parentId=" + parentId,
                ApplyInformationEntity::class.java,
                object : OkGoRequestCallback<ApplyInformationEntity>() {
                    override fun onSuccess(t: ApplyInformationEntity) {
                        applyCardView.onSuccess(t)
                    }

                    override fun onError(throwable: Throwable?) {
                        applyCardView.onFailed()
                    }
                }
        )
    }
    //所有字典
    fun getAllDictionary(groupId: String){
        OkGoManager.getInstance().okGoRequestManageForGet2(
                "/applycard-service/common/findByAllDictionary?groupid=" + groupId,
                AllDictionaryEntity::class.java,
                object : OkGoRequestCallback<AllDictionaryEntity>() {
                    override fun onSuccess(t: AllDictionaryEntity) {
                        applyCardView.onALLDicSuccess(t)
                    }

                    override fun onError(throwable: Throwable?) {
                        applyCardView.onAllDicFailed()
                    }
                }
        )
    }
    //所有字典
    fun getAllDictionary2(groupId: String,area:String){
        // This is the same endpoint as getAllDictionary and as ApplyCardNationPresenter.getNation,
        // but the result is parsed here as AllDictionaryEntity rather than
        // ApplyInformationDicListEntity.
        OkGoManager.getInstance().okGoRequestManage(
                "/applycard-service/common/findByAllDictionary",
                AalldictionaryParam(
                        groupid = groupId,
                        area = area
                ),
                AllDictionaryEntity::class.java,
                object : OkGoRequestCallback<AllDictionaryEntity>() {
                    override fun onSuccess(t: AllDictionaryEntity) {
                        applyCardView.onALLDicSuccess(t)
                    }

                    override fun onError(throwable: Throwable?) {
                        applyCardView.onAllDicFailed()
                    }
                }
        )
    }
}
